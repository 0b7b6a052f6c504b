package app.api;

import app.model.VodItem;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Stores fetched series items in the content repository.
 */
final class SaveChannelList<T> implements Consumer<List<VodItem>> {
    public final static SaveChannelList instance = new SaveChannelList();

    @Override
    public final void accept(List<VodItem> list) {
        ContentRepository.access$saveSeries(ContentRepository.instance, list);
    }
}
