package com.meltaren.mobile.live;

import androidx.recyclerview.widget.RecyclerView;

import app.model.EpgProgram;

import com.meltaren.IdResources;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Puts loaded programs into the adapter and then scrolls to the program airing now.
 */
final class ResultsConsumer<T> implements Consumer<RealmResults<EpgProgram>> {
    final EpgFragment activity;

    @Override
    public final void accept(RealmResults<EpgProgram> t) {
        EpgFragment.getAdapterOf(this.activity).updateData(t);
        Intrinsics.checkExpressionValueIsNotNull(t, "it");
        Iterator<EpgProgram> it = t.iterator();
        // index of the program airing now, -1 if there is none
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                // With no program airing now, -1 is passed on as the scroll position.
                i = -1;
                break;
            }
            if (it.next().isAiringNow()) {
                break;
            }
            i++;
        }
        ((RecyclerView) this.activity.findCachedView(IdResources.recyclerView)).postDelayed(new ScrollToItemRunnable(this, i), 200L);
    }

    ResultsConsumer(EpgFragment activity) {
        this.activity = activity;
    }
}
