package com.meltaren.mobile.live;

import android.view.View;

import app.api.ContentRepository;
import app.model.LiveStream;

/**
 * Every tap flips the row's stream favourite flag. The heart icon only changes when the row is bound again.
 */
final class FavoriteClickListener implements View.OnClickListener {
    final FavoriteButtonBinder binder;

    @Override
    public final void onClick(View view) {
        ContentRepository contentRepository = ContentRepository.instance;
        LiveStream liveStream = this.binder.channel;
        contentRepository.toggleFavorite(liveStream);
    }

    FavoriteClickListener(FavoriteButtonBinder favoriteButtonBinder) {
        this.binder = favoriteButtonBinder;
    }
}
