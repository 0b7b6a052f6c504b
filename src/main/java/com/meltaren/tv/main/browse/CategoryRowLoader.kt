/*
 * Consumes a Realm result set of categories and builds one browse row per new category. For each
 * category whose id is not yet a key in the owner's category adapter map, it creates a card
 * adapter and stores it under that id. It then appends a ListRow to the owner's main adapter,
 * using the same id for the row and its header and the category name as the header text. Because
 * the map records which ids already have rows, a later emission adds rows only for categories that
 * appeared since.
 */
package com.meltaren.tv.main.browse

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ArrayObjectAdapter
import app.model.Category
import com.meltaren.tv.main.CardPresenter
import com.meltaren.tv.main.Section
import io.realm.RealmResults

/**
 * Adds a row for each category that has none yet.
 */
internal class CategoryRowLoader(private val owner: MainBrowseFragment) : io.reactivex.functions.Consumer<RealmResults<Category>> {

    override fun accept(categories: RealmResults<Category>?) {
        // A null argument fails this check, so nothing is added.
        if (categories is RealmResults<*>) {
            for (category in categories) {
                if (!MainBrowseFragment.`access$getCategoryAdapters$p`(owner).containsKey(category.getCategoryIdValue())) {
                    val adapters = MainBrowseFragment.`access$getCategoryAdapters$p`(owner)

                    // create category row adapter
                    adapters[category.getCategoryIdValue()] = ArrayObjectAdapter(CardPresenter().apply {
                        // Only LIVE mode gives cards the favorite menu handler as their long-click
                        // action; other modes leave it unset.
                        if (owner.getMode() == Section.LIVE)
                            this.cardLongClickAction = MainFavoriteMenuHandler.INSTANCE as (Any, androidx.leanback.widget.Presenter.ViewHolder) -> Unit
                    })

                    // add category row object
                    MainBrowseFragment.`access$getMainAdapter$p`(owner).add(
                            ListRow(category.getCategoryIdValue().toLong(),
                                    HeaderItem(category.getCategoryIdValue().toLong(),
                                            category.getCategoryNameValue()),
                                    MainBrowseFragment.`access$getCategoryAdapters$p`(owner)[category.getCategoryIdValue()]
                            )
                    )
                }
            }
        }
    }
}
