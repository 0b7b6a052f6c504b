/*
 * Takes each emission of today's events and puts it in place of the reminder fragment's adapter
 * data; adapterOf gives it the fragment's private, lazily built adapter.
 */
package com.meltaren.mobile.schedule;

import app.model.EpgProgram;

import io.reactivex.functions.Consumer;
import io.realm.RealmResults;

final class PpvListConsumer<T> implements Consumer<RealmResults<EpgProgram>> {
    final PpvReminderFragment parent;

    @Override
    public final void accept(RealmResults<EpgProgram> results) {
        PpvReminderFragment.adapterOf(parent).updateData(results);
    }

    PpvListConsumer(PpvReminderFragment ppvReminderFragment) {
        this.parent = ppvReminderFragment;
    }
}
