/*
 * Scrolls the search list so the given position sits 20 pixels below its top edge.
 */
package com.meltaren.mobile.adapter

import androidx.recyclerview.widget.LinearLayoutManager

internal class ScrollToPositionRunnable(private val fragment: SearchFragment, private val position: Int) : Runnable {
	override fun run() {
		(fragment.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 20)
	}
}
