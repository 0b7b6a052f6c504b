/*
 * Runnable that uses Glide to load the image at a fixed URL into the channel icon ImageView of a
 * MediaInfoView, finding that ImageView through the view's cache each time it runs.
 */
package com.meltaren.tv.player;

import android.widget.ImageView;

import com.meltaren.IdResources;

final class ChannelIconLoader implements Runnable {
    ChannelIconLoader(MediaInfoView mediaInfoView, String iconUrl) {
        this.view = mediaInfoView;
        this.iconUrl = iconUrl;
    }

    public final void run() {
        com.bumptech.glide.Glide.with(this.view).load(this.iconUrl).into((ImageView) this.view.findCachedView(IdResources.imgChannelIcon));
    }

    final MediaInfoView view;
    final String iconUrl;
}
