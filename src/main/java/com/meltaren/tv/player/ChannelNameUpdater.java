/*
 * Runnable that writes a fixed channel name into the channel name TextView of a MediaInfoView,
 * which it finds through the view's cache.
 */
package com.meltaren.tv.player;

import android.widget.TextView;

import com.meltaren.IdResources;

final class ChannelNameUpdater implements Runnable {
    ChannelNameUpdater(MediaInfoView mediaInfoView, String channelName) {
        this.view = mediaInfoView;
        this.channelName = channelName;
    }

    public final void run() {
        TextView textView = (TextView) this.view.findCachedView(IdResources.txtChannelName);
        // A missing TextView fails here with a named check, not later on setText.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(textView, "txtChannelName");
        textView.setText(this.channelName);
    }

    final MediaInfoView view;
    final String channelName;
}
