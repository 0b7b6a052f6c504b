/*
 * An RxJava consumer that passes each emitted series list to ContentRepository.saveSeriesIn on the
 * shared repository instance.
 */
package app.api;

import app.model.VodItem;

import io.reactivex.functions.Consumer;

import java.util.List;

final class SaveSeries<T> implements Consumer<List<VodItem>> {
    public final static SaveSeries instance = new SaveSeries();

    @Override
    public final void accept(List<VodItem> list) {
        ContentRepository.saveSeriesIn(ContentRepository.instance, list);
    }
}
