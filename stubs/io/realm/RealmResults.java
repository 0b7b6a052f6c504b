// Stand-in for Realm Java's RealmResults (io.realm:realm-android-library): the live result of a
// query. It follows writes made on its own thread at once and other threads' writes on its looper,
// where it also tells its change listeners and Flowable subscribers when its rows or what they link to changed.
package io.realm;

import android.os.Looper;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final RealmQuery<E> query;
    private final List<Object[]> sorts;
    private List<E> rows;
    final Thread thread = Thread.currentThread();
    final Looper looper = RealmStore.looper();
    volatile boolean dirty;
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private volatile List<Object> seen;

    RealmResults(RealmQuery<E> query, List<Object[]> sorts) {
        this.query = query;
        this.sorts = sorts;
        this.rows = query.evaluate(sorts);
        query.db.register(this);
    }

    private List<E> rows() {
        if (dirty) {
            dirty = false;
            rows = query.evaluate(sorts);
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    boolean hasListeners() {
        return !listeners.isEmpty();
    }

    /** On this results' looper after a write: tells the listeners only when what they watch changed. */
    void changed() {
        dirty = true;
        List<Object> now = query.db.state(rows());
        if (now.equals(seen)) return;
        seen = now;
        for (Runnable listener : listeners) listener.run();
    }

    private void listen(Runnable listener) {
        if (listeners.isEmpty()) seen = query.db.state(rows());
        listeners.add(listener);
    }

    @Override
    public RealmResults<E> sort(String field) {
        List<Object[]> more = new ArrayList<>(sorts);
        more.add(new Object[]{field, Sort.ASCENDING});
        return new RealmResults<>(query, more);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.db, query.type, new ArrayList<>(rows()));
    }

    public boolean deleteAllFromRealm() {
        List<E> gone = new ArrayList<>(rows());
        // This works outside a transaction here, where Realm throws.
        for (E row : gone) query.db.delete((RealmObject) row);
        query.db.committed();
        return !gone.isEmpty();
    }

    public void addChangeListener(final OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        // On a thread with no looper this listener never fires and nothing throws, where Realm
        // throws.
        listen(() -> listener.onChange(this, new OrderedCollectionChangeSet() { }));
    }

    /** Emits these results now and again after each write that changes them. */
    public Flowable<RealmResults<E>> asFlowable() {
        return Flowable.create((FlowableEmitter<RealmResults<E>> emitter) -> {
            Runnable listener = () -> emitter.onNext(this);
            listen(listener);
            emitter.setCancellable(() -> listeners.remove(listener));
            emitter.onNext(this);
        }, BackpressureStrategy.LATEST);
    }
}
