/*
 * Leanback presenter for episode cards in the season rows that SeriesDataConsumer builds. It
 * inflates the episode_card layout once per view holder and, on bind, fills the title from the
 * Episode and the running time and plot from its VodInfo.
 */
package com.meltaren.tv.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.meltaren.IdResources;
import com.meltaren2.R;

import app.model.Episode;
import app.model.VodInfo;

public final class EpisodePresenter extends Presenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        Presenter.ViewHolder cardViewHolder;

		// The inflater takes its context from the parent row so the card picks up that row's
		// theme.
		LayoutInflater inflater = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null);

        // attachToRoot is false because the row's list adds the card view itself.
        View cardView = inflater.inflate(R.layout.episode_card, viewGroup, false);

        cardViewHolder = new Presenter.ViewHolder(cardView);

        View view = cardViewHolder.view;
        if (view != null) {
            // The shared no-op listener replaces any focus listener the layout might carry.
            view.setOnFocusChangeListener(EmptyFocusListener.INSTANCE);
        }
        return cardViewHolder;
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {

        View view = viewHolder != null ? viewHolder.view : null;
        // Items that are not Episode, or a missing view, leave the card untouched.
        if (view != null && item instanceof Episode) {
            TextView title = (TextView) view.findViewById(IdResources.txtTitle);
            Episode episode = (Episode) item;
            title.setText(episode.getTitle());

            VodInfo info = episode.getInfo();

            // Without VodInfo only the title is written.
            if (info != null) {
                TextView runningTime = (TextView) view.findViewById(IdResources.txtRunningTime);
                runningTime.setText(info.getDuration());

                TextView plot = (TextView) view.findViewById(IdResources.txtPlot);
                plot.setText(info.getPlot());

            }
        }
    }

    /**
     * Bind sets only text, so there is nothing to release.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}
