/*
 * Rx consumer that copies the movie metadata of an InfoResponse into five text views: release
 * date, plot, genre, cast and director. When the response carries no VodInfo, every view keeps its
 * current text.
 */
package com.meltaren.tv.detail;

import android.widget.TextView;

import app.api.InfoResponse;
import app.model.VodInfo;

import io.reactivex.functions.Consumer;

final class MovieInfoBinder implements Consumer<InfoResponse> {
    final TextView yearView;
    final TextView descriptionView;
    final TextView genresView;
    final TextView starringView;
    final TextView directorView;

    @Override
    public final void accept(InfoResponse resp) {
        // setText must run on the UI thread, so the stream feeding this consumer has to observe on
        // the main thread.
        VodInfo info = resp.getInfo();
        if (info != null) {
            TextView textView = this.yearView;
            // The year view receives the full release date string as given.
            textView.setText(info.getReleasedate());
            textView = this.descriptionView;
            textView.setText(info.getPlot());
            textView = this.genresView;
            textView.setText(info.getGenre());
            textView = this.starringView;
            textView.setText(info.getCast());
            textView = this.directorView;
            textView.setText(info.getDirector());
        }
    }

    MovieInfoBinder(TextView yearView, TextView descriptionView, TextView genresView, TextView starringView, TextView directorView) {
        this.yearView = yearView;
        this.descriptionView = descriptionView;
        this.genresView = genresView;
        this.starringView = starringView;
        this.directorView = directorView;
    }
}
