/*
 * An RxJava consumer that passes each emitted stream list to ContentRepository.saveStreamsIn on
 * the shared repository instance, tagged "live".
 */
package app.api;

import app.model.LiveStream;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SaveLiveStreams<T> implements Consumer<List<LiveStream>> {
    public final static SaveLiveStreams instance = new SaveLiveStreams();

    @Override
    public final void accept(List<LiveStream> list) {
        ContentRepository.saveStreamsIn(ContentRepository.instance, list, "live");
    }
}
