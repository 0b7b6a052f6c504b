package app.api;

import app.model.LiveStream;

import f.b.d.e_2;

import java.util.List;

/**
 * Stores fetched streams under the "live" type.
 */
final class SaveLiveStreams<T> implements e_2<List<LiveStream>> {
    public final static SaveLiveStreams instance = new SaveLiveStreams();

    @Override
    public final void accept(List<LiveStream> list) {
        ContentRepository.access$saveStreams(ContentRepository.INSTANCE, list, "live");
    }
}
