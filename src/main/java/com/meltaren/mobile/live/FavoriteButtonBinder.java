/*
 * Shows a row's favourite button as a filled or outlined heart, chosen from the stream's
 * isSelected flag, and sends taps to FavoriteClickListener.
 */
package com.meltaren.mobile.live;

import android.view.View;
import android.widget.ImageView;

import app.model.LiveStream;

import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

final class FavoriteButtonBinder<V extends View> implements IViewInjector.Action {
    final LiveStream channel;

    @Override
    public void action(View view) {
        bindFavorite((ImageView) view);
    }

    public final void bindFavorite(ImageView imageView) {
        MiscUtilsKt.show(imageView);
        // Both branches set an image, so a recycled row never keeps the previous stream's heart.
        if (channel.isSelected()) {
            imageView.setImageResource(R.drawable.ic_favorite_filled);
        } else {
            imageView.setImageResource(R.drawable.ic_favorite_border);
        }
        imageView.setOnClickListener(new FavoriteClickListener(this));
    }

    FavoriteButtonBinder(LiveStream liveStream) {
        this.channel = liveStream;
    }
}
