package com.meltaren.tv.main.browse

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.d_2
import app.model.Category
import com.meltaren.tv.main.CardPresenter
import com.meltaren.tv.main.Section
import io.realm.W

/**
 * Adds a row for each category that has none yet.
 */
internal class CategoryRowLoader<T>(private val owner: MainBrowseFragment) : f.b.d.e_2<W<Category>> {

    override fun accept(t: W<Category>?) {
        if (t is W<*>) {
            for (category in t) {
                // Skips categories that already have an adapter, so repeated emissions never add
                // duplicate rows.
                if (!MainBrowseFragment.getCategoryAdapters(owner).containsKey(category.getCategoryIdValue())) {
                    val adapters = MainBrowseFragment.getCategoryAdapters(owner)

                    // create category row adapter
                    adapters[category.getCategoryIdValue()] = d_2(CardPresenter().apply {
                        // Only live categories get the long-click favourite action; other sections
                        // get plain cards.
                        if (owner.getMode() == Section.LIVE)
                            this.setCardLongClickAction(MainFavoriteMenuHandler.instance)
                    })

                    // add category row object
                    MainBrowseFragment.getMainAdapter3(owner).a(
                            ListRow(category.getCategoryIdValue().toLong(),
                                    HeaderItem(category.getCategoryIdValue().toLong(),
                                            category.getCategoryNameValue()),
                                    MainBrowseFragment.getCategoryAdapters(owner)[category.getCategoryIdValue()]
                            )
                    )
                }
            }
        }
    }
}
