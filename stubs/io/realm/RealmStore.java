// Stand-in for Realm Java (io.realm:realm-android-library), whose native core cannot load on a JVM.
// The in-memory store behind Realm: one table of live objects per model class, upsert by @PrimaryKey,
// field lookup by Java name or @RealmField name, link paths, change notification after a write that
// changes a results' rows, their fields or the objects they link to.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmField;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class RealmStore {
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private final List<WeakReference<RealmResults<?>>> results = new ArrayList<>();
    private final java.util.Set<RealmObject> deleted = Collections.newSetFromMap(new java.util.WeakHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    synchronized List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, k -> new ArrayList<>());
    }

    synchronized List<RealmObject> snapshot(Class<?> type) {
        return new ArrayList<>(table(type));
    }

    // ---- fields ----------------------------------------------------------------------------

    /** Persisted and linking fields of a model class, from the class up to RealmObject. */
    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, modelClass -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> cls = modelClass; cls != null && cls != RealmObject.class && cls != Object.class; cls = cls.getSuperclass()) {
                for (Field f : cls.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return list;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) {
            RealmField rf = f.getAnnotation(RealmField.class);
            if (f.getName().equals(name) || (rf != null && rf.value().equals(name))) return f;
        }
        throw new IllegalArgumentException("Invalid field name '" + name + "' in " + type.getSimpleName());
    }

    static boolean persisted(Field f) {
        return f.getAnnotation(Ignore.class) == null && f.getAnnotation(LinkingObjects.class) == null
                && !Modifier.isTransient(f.getModifiers());
    }

    static Object get(Object o, Field f) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object o, Field f, Object v) {
        try {
            f.set(o, v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static Field primaryKey(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.getAnnotation(PrimaryKey.class) != null) return f;
        }
        return null;
    }

    /** Values reached by a dotted path; to-many links give every element ("any" semantics). */
    synchronized List<Object> values(Object obj, String path) {
        List<Object> current = Collections.singletonList(obj);
        for (String name : path.split("\\.")) {
            List<Object> next = new ArrayList<>();
            for (Object o : current) {
                if (o == null) continue;
                Field f = field(o.getClass(), name);
                LinkingObjects backlink = f.getAnnotation(LinkingObjects.class);
                if (backlink != null) {
                    Class<?> source = (Class<?>) ((ParameterizedType) f.getGenericType()).getActualTypeArguments()[0];
                    Field link = field(source, backlink.value());
                    for (RealmObject candidate : table(source)) {
                        Object v = get(candidate, link);
                        if (v == o || (v instanceof Collection && containsSame((Collection<?>) v, o))) next.add(candidate);
                    }
                    continue;
                }
                Object v = get(o, f);
                if (v instanceof Collection) next.addAll((Collection<?>) v);
                else next.add(v);
            }
            current = next;
        }
        return current;
    }

    private static boolean containsSame(Collection<?> c, Object o) {
        for (Object e : c) if (e == o) return true;
        return false;
    }

    // ---- writes ----------------------------------------------------------------------------

    synchronized boolean isManaged(RealmObject o) {
        List<RealmObject> rows = tables.get(o.getClass());
        return rows != null && containsSame(rows, o);
    }

    /** Adds a copy of the object, or updates the stored row with the same primary key. */
    synchronized <E extends RealmObject> E upsert(E object) {
        if (isManaged(object)) return object;
        Field pk = primaryKey(object.getClass());
        if (pk != null) {
            Object key = get(object, pk);
            for (RealmObject row : table(object.getClass())) {
                // A null key never matches here, so each upsert of an object with a null primary
                // key adds another row, whereas Realm treats null as a single key value.
                if (key != null && key.equals(get(row, pk))) {
                    copyFields(object, row);
                    return (E) row;
                }
            }
        }
        return insert(object);
    }

    synchronized <E extends RealmObject> E insert(E object) {
        E row = newInstance(object);
        copyFields(object, row);
        table(object.getClass()).add(row);
        return row;
    }

    synchronized void delete(RealmObject row) {
        List<RealmObject> rows = tables.get(row.getClass());
        if (rows == null) return;
        for (Iterator<RealmObject> it = rows.iterator(); it.hasNext(); ) {
            if (it.next() == row) it.remove();
        }
        deleted.add(row);
        unlink(Collections.singleton(row));
    }

    synchronized void deleteClass(Class<?> type) {
        List<RealmObject> rows = tables.remove(type);
        if (rows != null) {
            deleted.addAll(rows);
            unlink(rows);
        }
    }

    synchronized void deleteAll() {
        for (List<RealmObject> rows : tables.values()) deleted.addAll(rows);
        tables.clear();
    }

    synchronized boolean deleted(RealmObject o) {
        return deleted.contains(o);
    }

    /** Links to deleted rows disappear, as Realm drops them. */
    private void unlink(Collection<RealmObject> gone) {
        if (gone.isEmpty()) return;
        Map<Object, Boolean> set = new IdentityHashMap<>();
        for (RealmObject o : gone) set.put(o, true);
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject row : rows) {
                for (Field f : fields(row.getClass())) {
                    if (!persisted(f)) continue;
                    Object v = get(row, f);
                    if (v instanceof RealmList) ((RealmList<?>) v).removeIf(set::containsKey);
                    else if (v != null && set.containsKey(v)) set(row, f, null);
                }
            }
        }
    }

    private static <E> E newInstance(E like) {
        try {
            java.lang.reflect.Constructor<?> c = like.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return (E) c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Realm needs a no-argument constructor in " + like.getClass(), e);
        }
    }

    private static void copyFields(Object from, Object to) {
        for (Field f : fields(from.getClass())) {
            if (!persisted(f)) continue;
            // A linked object is kept by reference and is not added to its own table, whereas
            // Realm also stores every object that a stored object links to.
            Object v = get(from, f);
            if (v instanceof RealmList) v = new RealmList<>((RealmList<?>) v);
            set(to, f, v);
        }
    }

    /** A detached copy; linked objects are copied too. */
    static <E> E detach(E object, Map<Object, Object> done) {
        if (object == null) return null;
        Object seen = done.get(object);
        if (seen != null) return (E) seen;
        E copy = newInstance(object);
        done.put(object, copy);
        for (Field f : fields(object.getClass())) {
            if (!persisted(f)) continue;
            Object v = get(object, f);
            if (v instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object e : (RealmList<?>) v) list.add(e instanceof RealmObject ? detach(e, done) : e);
                v = list;
            } else if (v instanceof RealmObject) {
                v = detach(v, done);
            }
            set(copy, f, v);
        }
        return copy;
    }

    // ---- notifications ---------------------------------------------------------------------

    synchronized void register(RealmResults<?> r) {
        results.add(new WeakReference<>(r));
    }

    /** After a write: results of the writing thread see it at once, others on their looper. */
    void committed() {
        List<RealmResults<?>> live = new ArrayList<>();
        synchronized (this) {
            for (Iterator<WeakReference<RealmResults<?>>> it = results.iterator(); it.hasNext(); ) {
                RealmResults<?> r = it.next().get();
                if (r == null) it.remove();
                else live.add(r);
            }
        }
        Thread me = Thread.currentThread();
        for (RealmResults<?> r : live) {
            if (r.thread == me) r.dirty = true;
            if (r.looper != null && r.hasListeners()) new Handler(r.looper).post(r::changed);
            else if (r.looper != null) new Handler(r.looper).post(() -> r.dirty = true);
        }
    }

    /** What a results' listeners watch: its rows in order, their fields, and the objects they link to, one level deep. */
    synchronized List<Object> state(List<?> rows) {
        List<Object> state = new ArrayList<>();
        for (Object row : rows) state.add(state(row, true));
        return state;
    }

    private List<Object> state(Object o, boolean links) {
        List<Object> state = new ArrayList<>();
        state.add(new Same(o));
        for (Field f : fields(o.getClass())) {
            if (persisted(f)) state.add(value(get(o, f), links));
            else if (links && f.getAnnotation(LinkingObjects.class) != null) state.add(value(values(o, f.getName()), true));
        }
        return state;
    }

    private Object value(Object v, boolean links) {
        if (v instanceof RealmObject) return links ? state(v, false) : new Same(v);
        if (!(v instanceof Collection)) return v;
        List<Object> list = new ArrayList<>();
        for (Object e : (Collection<?>) v) list.add(value(e, links));
        return list;
    }

    /** An object compared by identity, as a row is the same row whatever its fields hold. */
    private static final class Same {
        private final Object object;

        Same(Object object) {
            this.object = object;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Same && ((Same) other).object == object;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(object);
        }
    }

    static Looper looper() {
        return Looper.myLooper();
    }

    static Map<Object, Object> identityMap() {
        return new IdentityHashMap<>();
    }
}
