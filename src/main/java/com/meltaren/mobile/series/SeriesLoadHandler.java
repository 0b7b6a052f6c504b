package com.meltaren.mobile.series;

import app.model.Episode;
import com.gmediaplayer.core.MediaSource;
import com.meltaren.mobile.VodPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Callback run with the loaded episode; it stores the episode, points the player at its stream and
 * shows its title.
 */
final class SeriesLoadHandler extends Lambda implements Function1 {
    final SeriesPlayerActivity activity;

    public final void onSeriesLoaded(final Episode episode) {
        SeriesPlayerActivity.setPlayer(this.activity, episode);
        VodPlayerActivity activity = this.activity;
        MediaSource source = new MediaSource();
        Episode player = SeriesPlayerActivity.getPlayer(this.activity);
        // A null episode leaves the source URL null instead of throwing; the URL is built from the
        // user and server info read off the activity.
        source.setUrl(player != null ? player.buildStreamUrl(SeriesPlayerActivity.getUserInfo(this.activity), SeriesPlayerActivity.getServerInfo(this.activity)) : null);
        activity.play(source);
        SeriesPlayerActivity seriesActivity = this.activity;
        Episode current = SeriesPlayerActivity.getPlayer(seriesActivity);
        // Falls back to an empty title when there is no episode or it has no title, so
        // setVideoTitle never gets null.
        String str = "";
        if (current != null) {
            final String title = current.getTitle();
            if (title != null) {
                str = title;
            }
        }
        seriesActivity.setVideoTitle(str);
    }

    SeriesLoadHandler(final SeriesPlayerActivity seriesPlayerActivity) {
        super(1);
        this.activity = seriesPlayerActivity;
    }

    @Override
    public Object invoke(Object o) {
        onSeriesLoaded((Episode) o);
        return Unit.INSTANCE;
    }
}
