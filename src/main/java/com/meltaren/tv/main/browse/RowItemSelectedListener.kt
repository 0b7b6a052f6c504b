/*
 * On each selection, records the fragment's selected row position as the category index. It finds
 * the row's adapter through the row id and records the item's index in that adapter as the channel
 * index.
 */
package com.meltaren.tv.main.browse

import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowPresenter

/**
 * Item selection updater.
 */
internal class RowItemSelectedListener(private val owner: MainBrowseFragment) : androidx.leanback.widget.BaseOnItemViewSelectedListener<Any> {

    override fun onItemSelected(itemViewHolder: Presenter.ViewHolder?, item: Any?,
                            rowViewHolder: RowPresenter.ViewHolder?, row: Any?) {
        MainBrowseFragment.`access$setSelectedCategoryIndex$p`(owner, owner.selectedPosition)

        // Throws if a row other than a ListRow is selected.
        val rowCat = row as ListRow
        val adapter = MainBrowseFragment.`access$getCategoryAdapters$p`(owner)[rowCat.id.toInt()]
        // Falls back to 0 when no adapter is mapped to the row id.
        MainBrowseFragment.`access$setSelectedChannelIndex$p`(owner, adapter?.indexOf(item) ?: 0)
    }
}
