package com.meltaren.tv.detail;

import android.content.Intent;

import androidx.leanback.widget.Na;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.o;

import app.model.Episode;

import com.meltaren.tv.player.SeriesPlayerActivity;

/**
 * Starts playback for clicked episodes; clicks on any other item, including the header entry, do
 * nothing.
 */
final class SeriesItemClickListener implements o<Object> {
    final SeriesDetailsFragment fragment;

    @Override
    public final void a(Presenter.ViewHolder itemViewHolder, Object item, Na.b_2 rowViewHolder, Object row) {
        if (item instanceof Episode) {
            Intent intent = new Intent(this.fragment.p(), SeriesPlayerActivity.class);
            // The stream URL is built from the cached user and server, so both must be in AppCache
            // before the first click.
            intent.putExtra("series", ((Episode)item).buildStreamUrl(SeriesDetailsFragment.getUserOf(this.fragment), SeriesDetailsFragment.getServerOf(this.fragment)));
            intent.putExtra("title", ((Episode)item).getTitle());
            this.fragment.a(intent);
        }
    }

    SeriesItemClickListener(SeriesDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
