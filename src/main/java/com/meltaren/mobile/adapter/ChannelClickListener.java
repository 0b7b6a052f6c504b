/*
 * Starts MobileLiveActivity when a channel row is tapped, passing that channel's stream id and
 * category id as the stream and category extras.
 */
package com.meltaren.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.model.LiveStream;
import com.meltaren.mobile.live.MobileLiveActivity;

final class ChannelClickListener implements View.OnClickListener {

    final ChannelItemBinder parent;
    final LiveStream channel;

    ChannelClickListener(ChannelItemBinder parent, LiveStream channel) {
        this.parent = parent;
        this.channel = channel;
    }

    @Override
    public final void onClick(View view) {
        // Nothing is started when the fragment is detached and has no context.
        Context context = this.parent.parent.fragment.getContext();
        // The context comes from the search fragment, reached through the item binder and the
        // adapter factory.
        if (context != null) {
            Intent intent = new Intent(context, MobileLiveActivity.class);
            intent.putExtra("stream", this.channel.getStreamId());
            intent.putExtra("category", this.channel.getCategoryId());
            context.startActivity(intent);
        }

    }
}
