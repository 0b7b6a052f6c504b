/*
 * Pushes each emitted event list into the fragment's adapter through updateData; the first call
 * builds that adapter.
 */
package com.meltaren.tv.reminder;

import app.model.EpgProgram;

import io.realm.RealmResults;

final class PpvListConsumer implements io.reactivex.functions.Consumer<RealmResults<EpgProgram>> {

    final PpvReminderFragment fragment;

    PpvListConsumer(PpvReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void accept(RealmResults<EpgProgram> channels) {
        PpvReminderFragment.adapterOf(fragment).updateData(channels);
    }
}
