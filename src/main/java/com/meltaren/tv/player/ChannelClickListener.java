/*
 * Click handler for one channel row. It passes the stream id of its LiveStream to the adapter's
 * onItemClick callback, which it reaches through the row's view holder.
 */
package com.meltaren.tv.player;

import android.view.View;

import app.model.LiveStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ChannelClickListener implements View.OnClickListener {

    final ChannelAdapter.ChannelViewHolder holder;

    final LiveStream stream;

    ChannelClickListener(ChannelAdapter.ChannelViewHolder channelViewHolder, LiveStream liveStream) {
        holder = channelViewHolder;
        stream = liveStream;
    }

    @Override
    public final void onClick(View view) {
        Function1<Integer, Unit> onItemClick = holder.adapter.getOnItemClick();
        // With no callback set, the click does nothing.
        if (onItemClick != null) {
            onItemClick.invoke(Integer.valueOf(stream.getStreamId()));
        }
    }
}
