package com.meltaren.tv.reminder;

import app.core.base.model.Event;

import io.realm.W;

final class PpvListConsumer<T> implements f.b.d.e_2<W<Event>> {

    final PpvReminderFragment fragment;

    PpvListConsumer(PpvReminderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Feeds each emitted list to the adapter. The first emission also builds the adapter.
     */
    @Override public final void accept(W<Event> channels) {
        PpvReminderFragment.adapterOf(fragment).a(channels);
    }
}
