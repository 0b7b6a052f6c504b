package app.api;

import app.model.VodItem;

import f.b.d.e_2;

import java.util.List;

/**
 * Stores fetched series items in the content repository.
 */
final class SaveChannelList<T> implements e_2<List<VodItem>> {
    public final static SaveChannelList instance = new SaveChannelList();

    @Override
    public final void accept(List<VodItem> list) {
        ContentRepository.access$saveSeries(ContentRepository.INSTANCE, list);
    }
}
