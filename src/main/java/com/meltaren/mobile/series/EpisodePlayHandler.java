/*
 * Starts playback of an episode that is passed in as a single-argument function. The episode is
 * first stored on the activity and then read back from the activity. The stream URL comes from
 * that stored episode, built from the user and server info the activity holds. If no episode is
 * stored, the URL is null. After play is called, the title is set, falling back to an empty string
 * when the episode or its title is null.
 */
package com.meltaren.mobile.series;

import app.model.Episode;
import com.gmediaplayer.core.MediaSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class EpisodePlayHandler extends Lambda implements Function1 {
    final SeriesPlayerActivity activity;

    public final void playEpisode(final Episode episode) {
        SeriesPlayerActivity.setEpisode(this.activity, episode);
        MediaSource source = new MediaSource();
        Episode playing = SeriesPlayerActivity.getEpisode(this.activity);
        source.setUrl(playing != null ? playing.buildStreamUrl(SeriesPlayerActivity.getUserInfo(this.activity), SeriesPlayerActivity.getServerInfo(this.activity)) : null);
        this.activity.play(source);
        Episode current = SeriesPlayerActivity.getEpisode(this.activity);
        String videoTitle = "";
        if (current != null) {
            final String title = current.getTitle();
            if (title != null) {
                videoTitle = title;
            }
        }
        this.activity.setVideoTitle(videoTitle);
    }

    EpisodePlayHandler(final SeriesPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object episode) {
        playEpisode((Episode) episode);
        return Unit.INSTANCE;
    }
}
