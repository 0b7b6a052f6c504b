package com.meltaren.tv.reminder;

import android.content.Intent;
import android.view.View;

import app.core.base.model.Channel;
import app.core.base.model.Event;

import com.meltaren.tv.player.LivePlayerActivity;

final class PpvClickListener implements View.OnClickListener {

    final PpvItemBinder holder;
    final Event channel;

    PpvClickListener(PpvItemBinder holder, Event channel) {
        this.holder = holder;
        this.channel = channel;
    }

    @Override
    public final void onClick(View it) {
        // The fragment's pa() runs before the player is launched.
        holder.parent.fragment.pa();
        Intent intent = new Intent(holder.parent.fragment.p(), LivePlayerActivity.class);
        Channel eventChannel = channel.getChannel();
        // The stream id is boxed, so an event without a channel yields a null extra rather than a
        // default id.
        intent.putExtra("stream", eventChannel != null ? Integer.valueOf(eventChannel.getStreamId()) : null);
        holder.parent.fragment.a(intent);
    }
}
