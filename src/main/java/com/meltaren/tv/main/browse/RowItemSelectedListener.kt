package com.meltaren.tv.main.browse

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter

/**
 * Item selection updater.
 */
internal class RowItemSelectedListener<T>(private val owner: MainBrowseFragment) : androidx.leanback.widget.p<Any> {

    override fun a(itemViewHolder: Presenter.ViewHolder?, item: Any?,
                            rowViewHolder: RowPresenter.ViewHolder?, row: Any?) {
        // Records the focused row before the channel so both indexes describe the same selection.
        MainBrowseFragment.setSelectedCategoryIndex(owner, owner.getSelectedRowPosition())

        val rowCat = row as ListRow
        // Looks up the adapter by the row id, which is the category id set when the row was built.
        val adapter = MainBrowseFragment.getCategoryAdapters(owner)[rowCat.id.toInt()]
        MainBrowseFragment.setSelectedChannelIndex(owner, adapter?.b(item) ?: 0)
    }
}
