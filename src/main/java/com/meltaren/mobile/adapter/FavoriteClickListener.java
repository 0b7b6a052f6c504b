package com.meltaren.mobile.adapter;

import android.view.View;

import app.api.ContentRepository;
import app.model.LiveStream;
import kotlin.jvm.internal.Intrinsics;

final class FavoriteClickListener implements View.OnClickListener {

    final FavoriteButtonBinder parent;

    FavoriteClickListener(FavoriteButtonBinder parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View it) {
        ContentRepository repository = ContentRepository.instance;
        LiveStream stream = this.parent.channel;
        Intrinsics.checkExpressionValueIsNotNull(stream, "data");
        // Every click flips the stream's favourite flag; the filled or empty icon updates only when
        // the row is rebound.
        repository.toggleFavorite(stream);
    }
}
