/*
 * An RxJava consumer that passes each emitted stream list to ContentRepository.saveStreamsIn on
 * the shared repository instance, tagged "movie".
 */
package app.api;

import app.model.LiveStream;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SaveMovieStreams<T> implements Consumer<List<LiveStream>> {
    public final static SaveMovieStreams instance = new SaveMovieStreams();

    @Override
    public final void accept(List<LiveStream> list) {
        ContentRepository.saveStreamsIn(ContentRepository.instance, list, "movie");
    }
}
