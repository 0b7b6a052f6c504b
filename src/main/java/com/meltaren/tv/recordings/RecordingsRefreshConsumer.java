/*
 * Success callback of a load; it sets the freshly filled main adapter on the fragment so the rows
 * show.
 */
package com.meltaren.tv.recordings;

import kotlin.Unit;

final class RecordingsRefreshConsumer implements io.reactivex.functions.Consumer<Unit> {

    final RecordingsFragment fragment;

    RecordingsRefreshConsumer(RecordingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void accept(Unit unit) {
        fragment.setAdapter(RecordingsFragment.mainAdapterOf(fragment));
    }
}
