/*
 * Opens MobileLiveActivity for the tapped program's channel, after first dismissing the dialog
 * that hosts the list.
 */
package com.meltaren.mobile.schedule;

import android.content.Intent;
import android.view.View;

import app.model.EpgProgram;
import app.model.LiveStream;

import com.meltaren.mobile.live.MobileLiveActivity;

final class PpvItemClickListener implements View.OnClickListener {
    final PpvItemBinder binder;
    final EpgProgram item;

    @Override
    public final void onClick(View view) {
        binder.factory.parent.dismiss();
        Intent intent = new Intent(binder.factory.parent.getContext(), MobileLiveActivity.class);
        LiveStream channel = item.getChannel();
        // The Integer goes in as a Serializable extra under "stream"; when the program has no
        // channel the stored value is null.
        intent.putExtra("stream", channel != null ? Integer.valueOf(channel.getStreamId()) : null);
        binder.factory.parent.startActivity(intent);
    }

    PpvItemClickListener(PpvItemBinder binder, EpgProgram item) {
        this.binder = binder;
        this.item = item;
    }
}
