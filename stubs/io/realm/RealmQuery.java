// Stand-in for Realm Java's RealmQuery (io.realm:realm-android-library): conditions on fields by name
// (dotted link paths match if any linked object does), groups with OR, sorting, and the finders.
package io.realm;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class RealmQuery<E> {
    final RealmStore db;
    final Class<E> type;
    /** Rows to search in (a RealmResults' rows for results.where()), or null for the whole table. */
    final List<E> base;
    /** Each group is an OR of branches, each branch an AND of conditions. */
    private final List<List<List<Predicate<Object>>>> groups = new ArrayList<>();
    final List<Object[]> sorts = new ArrayList<>();

    RealmQuery(RealmStore db, Class<E> type, List<E> base) {
        this.db = db;
        this.type = type;
        this.base = base;
        beginGroup();
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.get(groups.size() - 1);
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> any(String field, Predicate<Object> test) {
        return add(row -> {
            for (Object v : db.values(row, field)) if (test.test(v)) return true;
            return false;
        });
    }

    private static boolean matches(List<List<Predicate<Object>>> group, Object row) {
        for (List<Predicate<Object>> branch : group) {
            boolean all = true;
            for (Predicate<Object> p : branch) all &= p.test(row);
            if (all) return true;
        }
        return false;
    }

    private static int compare(Object value, Number bound) {
        if (!(value instanceof Number)) return value == null ? Integer.MIN_VALUE : 0;
        return Long.compare(((Number) value).longValue(), bound.longValue());
    }

    private static boolean same(Object value, Object wanted) {
        if (value instanceof Number && wanted instanceof Number) {
            return ((Number) value).longValue() == ((Number) wanted).longValue();
        }
        return value == null ? wanted == null : value.equals(wanted);
    }

    private static String fold(Object s, Case casing) {
        String text = s == null ? null : s.toString();
        return text != null && casing == Case.INSENSITIVE ? text.toLowerCase(Locale.ROOT) : text;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equalTo(field, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String field, String value, Case casing) {
        String wanted = fold(value, casing);
        return any(field, v -> wanted == null ? v == null : wanted.equals(fold(v, casing)));
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return any(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return any(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return any(field, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return add(row -> {
            for (Object v : db.values(row, field)) if (same(v, value)) return false;
            return true;
        });
    }

    public RealmQuery<E> contains(String field, String value, Case casing) {
        String wanted = fold(value, casing);
        return any(field, v -> v != null && fold(v, casing).contains(wanted));
    }

    public RealmQuery<E> greaterThan(String field, int value) {
        // A row whose field holds no number simply fails to match here, whereas Realm throws when
        // the field is not numeric.
        return any(field, v -> v instanceof Number && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return any(field, v -> v instanceof Number && compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return any(field, v -> v instanceof Number && compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String field, int value) {
        return any(field, v -> v instanceof Number && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return any(field, v -> v instanceof Number && compare(v, value) < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return any(field, v -> v instanceof Number && compare(v, value) <= 0);
    }

    public RealmQuery<E> between(String field, long from, long to) {
        return any(field, v -> v instanceof Number && compare(v, from) >= 0 && compare(v, to) <= 0);
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.add(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        List<List<Predicate<Object>>> group = groups.remove(groups.size() - 1);
        return add(row -> matches(group, row));
    }

    public RealmQuery<E> or() {
        groups.get(groups.size() - 1).add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> sort(String field) {
        return sort(field, Sort.ASCENDING);
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sorts.add(new Object[]{field, order});
        return this;
    }

    /** Runs the query now: matching rows, then each sort in turn (the last one decides first). */
    List<E> evaluate(List<Object[]> moreSorts) {
        List<List<Predicate<Object>>> root = groups.get(0);
        synchronized (db) {
            List<E> rows = new ArrayList<>();
            for (Object row : base != null ? new ArrayList<Object>(base) : db.snapshot(type)) {
                if (db.isManaged((RealmObject) row) && matches(root, row)) rows.add((E) row);
            }
            List<Object[]> all = new ArrayList<>(sorts);
            all.addAll(moreSorts);
            for (Object[] sort : all) {
                String field = (String) sort[0];
                Comparator<E> order = Comparator.comparing(row -> (Comparable) RealmStore.get(row, RealmStore.field(row.getClass(), field)),
                        Comparator.nullsFirst(Comparator.naturalOrder()));
                rows.sort(sort[1] == Sort.DESCENDING ? order.reversed() : order);
            }
            return rows;
        }
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this, new ArrayList<>());
    }

    public RealmResults<E> findAllAsync() {
        // Evaluates the rows at once, as findAll does, whereas Realm's async results start empty
        // and load later.
        return new RealmResults<>(this, new ArrayList<>());
    }

    public E findFirst() {
        List<E> rows = evaluate(new ArrayList<>());
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate(new ArrayList<>()).size();
    }
}
