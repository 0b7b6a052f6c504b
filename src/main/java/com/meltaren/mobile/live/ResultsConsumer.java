/*
 * Receives each new list of guide programs, hands it to the fragment's adapter and scrolls the
 * list to the program airing now. The scroll is posted 200 ms later through ScrollToItemRunnable.
 */
package com.meltaren.mobile.live;

import androidx.recyclerview.widget.RecyclerView;

import app.model.EpgProgram;

import com.meltaren.IdResources;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

final class ResultsConsumer<T> implements Consumer<RealmResults<EpgProgram>> {
    final EpgFragment fragment;

    @Override
    public final void accept(RealmResults<EpgProgram> results) {
        // The adapter gets the data before the scan, so the later scroll targets rows it already
        // holds.
        EpgFragment.getAdapterOf(this.fragment).updateData(results);
        Intrinsics.checkExpressionValueIsNotNull(results, "it");
        Iterator<EpgProgram> iterator = results.iterator();
        // index of the program airing now, -1 if there is none
        int position = 0;
        // Counts the programs before the first one airing now: if the third is airing, position
        // ends at 2. If none is airing, the loop runs out and sets -1.
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            if (iterator.next().isAiringNow()) {
                break;
            }
            position++;
        }
        ((RecyclerView) this.fragment.findCachedView(IdResources.recyclerView)).postDelayed(new ScrollToItemRunnable(this, position), 200L);
    }

    ResultsConsumer(EpgFragment fragment) {
        this.fragment = fragment;
    }
}
