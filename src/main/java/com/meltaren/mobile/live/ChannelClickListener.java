package com.meltaren.mobile.live;

import android.view.View;

import app.model.LiveStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the tapped stream's id, not its row position, to onStreamSelected. The callback is read
 * at click time, so one set after binding still works. Clicks are ignored when no callback is set.
 */
final class ChannelClickListener implements View.OnClickListener {
    final ChannelItemBinder binder;
    final LiveStream channel;

    @Override
    public final void onClick(View view) {
        Function1<Integer, Unit> onStreamSelected = this.binder.adapterFactory.fragment.getOnStreamSelected();
        if (onStreamSelected != null) {
            onStreamSelected.invoke(channel.getStreamId());
        }
    }

    ChannelClickListener(ChannelItemBinder channelItemBinder, LiveStream liveStream) {
        this.binder = channelItemBinder;
        this.channel = liveStream;
    }
}
