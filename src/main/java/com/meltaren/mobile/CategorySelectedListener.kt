/*
 * Turns a spinner category choice into a content screen. The activity's current navigation mode
 * decides which category list the spinner position indexes and which fragment type is built from
 * that category's id. The new fragment is stored as the activity's currentFragment and swapped
 * into R.id.content.
 */
package com.meltaren.mobile

import android.view.View
import android.widget.AdapterView
import com.meltaren.mobile.adapter.SearchFragment
import com.meltaren.mobile.movie.MovieListFragment
import com.meltaren.mobile.series.SeriesFragment
import com.meltaren2.R

class CategorySelectedListener(private val activity: MainActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val selectedNavId = activity.selectedNavId
        // Any selectedNavId other than live, movies or TV shows falls through every branch, and
        // nothing is replaced.
        if (selectedNavId != R.id.nav_live) {
            if (selectedNavId != R.id.nav_movies) {
                if (selectedNavId == R.id.nav_tv_shows) {
                    // The position is valid here because MainActivity rebuilds the spinner adapter
                    // from seriesItems when the TV shows mode is chosen.
                    activity.currentFragment = (SeriesFragment::Companion).get().newInstance(activity.seriesItems[position].getCategoryIdValue())
                    activity.supportFragmentManager.beginTransaction().replace(com.meltaren2.R.id.content, activity.currentFragment as SeriesFragment).commit()
                }
            } else {
                activity.currentFragment = MovieListFragment.factory.create(activity.movieItems[position].getCategoryIdValue())
                activity.supportFragmentManager.beginTransaction().replace(com.meltaren2.R.id.content, activity.currentFragment as MovieListFragment).commit()
            }
        } else {
            activity.currentFragment = SearchFragment.newInstance(activity.liveItems[position].getCategoryIdValue())
            activity.supportFragmentManager.beginTransaction().replace(com.meltaren2.R.id.content, activity.currentFragment as SearchFragment).commit()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // No operation
    }
}
