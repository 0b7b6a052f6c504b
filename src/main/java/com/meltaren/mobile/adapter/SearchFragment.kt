/*
 * Shows the live search results for one category in a grid whose column count follows the screen
 * orientation. Every query change or submit stores the query and runs a new search. Each search
 * disposes the previous subscription first, so only the latest query's results reach
 * ChannelListUpdater, and errors go to ErrorLogger. On rotation the first visible position is
 * read, the grid is rebuilt and that position is scrolled back into view once the new layout is
 * posted.
 */
package com.meltaren.mobile.adapter

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ContentRepository
import app.api.SortOrder
import com.meltaren.mobile.SearchableFragment
import com.meltaren2.R
import io.reactivex.disposables.Disposable
import androidx.recyclerview.widget.RecyclerView
import net.idik.lib.slimadapter.SlimAdapter

class SearchFragment: Fragment(), SearchableFragment {
	private var searchDisposable: Disposable? = null
	private var query: String = ""
	private var spanCount: Int = 1
	/**
	 * Built once, on first read, by ChannelAdapterFactory.
	 */
	val adapter: SlimAdapter by lazy<SlimAdapter>(ChannelAdapterFactory(this))
	/**
	 * Looked up on each access; it throws if read while the fragment has no view.
	 */
	internal val recyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recyclerView)!!
	/**
	 * Stays -1 unless newInstance sets it, and is passed to the search as a Long.
	 */
	private var categoryId: Int = -1

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
			inflater.inflate(R.layout.fragment_main, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		recyclerView.adapter = adapter
		// One column in portrait, two otherwise
		spanCount = if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) 2 else 1
		recyclerView.layoutManager = GridLayoutManager(context, spanCount)
		search()
	}

	override fun onQueryChanged(query: String) {
		this.query = query
		search()
	}

	override fun onQuerySubmitted(query: String) {
		this.query = query
		search()
	}

	private fun search() {
		// Disposing first stops results of an older query from arriving after a newer query has
		// been issued.
		searchDisposable?.dispose()

		searchDisposable = ContentRepository.instance
								   .searchLiveByName(query, categoryId.toLong(), false, SortOrder.DEFAULT)
								   .subscribe(ChannelListUpdater<Any>(this), ErrorLogger.INSTANCE)
	}

	override fun onDestroyView() {
		searchDisposable?.dispose()

		super.onDestroyView()
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		// GridLayoutManager extends LinearLayoutManager, so the cast holds for the managers set
		// here.
		val scrollPos = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

		spanCount = if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) 1 else 2

		// The position is read before this line because the new manager starts without the old
		// scroll state.
		recyclerView.layoutManager = GridLayoutManager(context, spanCount)

		super.onConfigurationChanged(newConfig)

		// Restore the previous scroll position once the new layout manager is in place
		recyclerView.post(ScrollToPositionRunnable(this, scrollPos))
	}

	companion object {
		/**
		 * The category is set on the new instance before it is returned to the caller.
		 */
		fun newInstance(categoryId: Int): SearchFragment = SearchFragment().apply {
			this.categoryId = categoryId
		}
	}
}
