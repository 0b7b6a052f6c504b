/*
 * Item click listener for the series details rows that starts SeriesPlayerActivity for a clicked
 * episode. It passes the episode's stream URL, built from the cached user and server info, as
 * "series" and the episode title as "title".
 */
package com.meltaren.tv.detail;

import android.content.Intent;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;

import app.model.Episode;

import com.meltaren.tv.player.SeriesPlayerActivity;

final class SeriesItemClickListener implements BaseOnItemViewClickedListener<Object> {
    final SeriesDetailsFragment fragment;

    @Override
    public final void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item, RowPresenter.ViewHolder rowViewHolder, Object row) {
        // Clicks on the series entry in the detail row, or on any non-episode item, do nothing.
        if (item instanceof Episode) {
            Intent intent = new Intent(this.fragment.getContext(), SeriesPlayerActivity.class);
            // The URL is built at click time from the fragment's lazily cached user and server
            // info.
            intent.putExtra("series", ((Episode)item).buildStreamUrl(SeriesDetailsFragment.getUserOf(this.fragment), SeriesDetailsFragment.getServerOf(this.fragment)));
            intent.putExtra("title", ((Episode)item).getTitle());
            this.fragment.startActivity(intent);
        }
    }

    SeriesItemClickListener(SeriesDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
