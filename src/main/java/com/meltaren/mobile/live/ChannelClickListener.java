package com.meltaren.mobile.live;

import android.view.View;

import app.model.LiveStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the tapped stream's id, not its row position, to onPositionSelected. The callback is read
 * at click time, so one set after binding still works. Clicks are ignored when no callback is set.
 */
final class ChannelClickListener implements View.OnClickListener {
    final ChannelItemBinder binder;
    final LiveStream program;

    @Override
    public final void onClick(View view) {
        Function1<Integer, Unit> onPositionSelected = this.binder.adapterFactory.fragment.getOnPositionSelected();
        if (onPositionSelected != null) {
            Unit result = onPositionSelected.invoke(program.getStreamId());
        }
    }

    ChannelClickListener(ChannelItemBinder channelItemBinder, LiveStream liveStream) {
        this.binder = channelItemBinder;
        this.program = liveStream;
    }
}
