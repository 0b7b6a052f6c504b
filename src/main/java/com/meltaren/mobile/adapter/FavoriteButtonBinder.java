/*
 * Shows the favourite button on a channel row, picks the filled or outline icon from the channel's
 * selected flag at bind time, and attaches a click listener for that channel.
 */
package com.meltaren.mobile.adapter;

import android.view.View;
import android.widget.ImageView;

import app.model.LiveStream;
import com.meltaren.utils.MiscUtilsKt;
import com.meltaren2.R;
import kotlin.jvm.internal.Intrinsics;

final class FavoriteButtonBinder<V extends View> implements net.idik.lib.slimadapter.viewinjector.IViewInjector.Action {

    final LiveStream channel;

    @Override
    public void action(View it) {
        this.bindFavorite((ImageView)it);
    }

    public final void bindFavorite(ImageView it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        MiscUtilsKt.show(it);
        if (this.channel.isSelected()) {
            it.setImageResource(R.drawable.ic_favorite_filled);
        } else {
            it.setImageResource(R.drawable.ic_favorite_border);
        }

        // A new listener is set on every bind, replacing the one from the row's previous channel.
        it.setOnClickListener(new FavoriteClickListener(this));
    }

    FavoriteButtonBinder(LiveStream channel) {
        this.channel = channel;
    }
}
