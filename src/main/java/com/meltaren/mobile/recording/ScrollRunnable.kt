/*
 * Restores the list position after RecordingFragment swaps layout managers. It is posted so that
 * it runs after the new manager has laid out, then it scrolls back to the remembered item.
 */
package com.meltaren.mobile.recording

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltaren.IdResources

internal class ScrollRunnable(
    private val fragment: RecordingFragment,
    private val firstPosition: Int
) : Runnable {

    override fun run() {
        val recyclerView = fragment.requireView().findViewById<RecyclerView>(IdResources.recyclerView)!!
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Places that item 20 pixels from the top edge rather than flush with it.
        layoutManager.scrollToPositionWithOffset(firstPosition, 20)
    }
}
