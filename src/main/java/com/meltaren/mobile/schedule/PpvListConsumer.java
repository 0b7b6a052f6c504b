package com.meltaren.mobile.schedule;

import app.model.EpgProgram;

import io.reactivex.functions.Consumer;
import io.realm.W;

/**
 * Each emission replaces the whole adapter list. This continues until the subscription is
 * disposed.
 */
final class PpvListConsumer<T> implements Consumer<W<EpgProgram>> {
    final PpvReminderFragment parent;

    @Override
    public final void accept(W<EpgProgram> w) {
        PpvReminderFragment.adapterOf(parent).updateData(w);
    }

    PpvListConsumer(PpvReminderFragment ppvReminderFragment) {
        this.parent = ppvReminderFragment;
    }
}
