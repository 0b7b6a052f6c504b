/*
 * Opens the live player on the clicked event's channel after dismissing the reminder dialog.
 */
package com.meltaren.tv.reminder;

import android.content.Intent;
import android.view.View;

import app.model.LiveStream;
import app.model.EpgProgram;

import com.meltaren.tv.player.LivePlayerActivity;

final class PpvClickListener implements View.OnClickListener {

    final PpvItemBinder holder;
    /**
     * The event bound to this row; PpvItemBinder creates a new listener on every bind.
     */
    final EpgProgram event;

    PpvClickListener(PpvItemBinder holder, EpgProgram event) {
        this.holder = holder;
        this.event = event;
    }

    @Override
    public final void onClick(View it) {
        // The fragment is dismissed before the player is launched.
        holder.parent.fragment.dismiss();
        Intent intent = new Intent(holder.parent.fragment.getContext(), LivePlayerActivity.class);
        LiveStream eventChannel = event.getChannel();
        // The stream id is boxed, so an event with no channel puts a null Integer extra.
        intent.putExtra("stream", eventChannel != null ? Integer.valueOf(eventChannel.getStreamId()) : null);
        // The activity is started through the fragment, the same fragment that supplied the
        // context above.
        holder.parent.fragment.startActivity(intent);
    }
}
