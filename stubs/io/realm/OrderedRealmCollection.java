// Stand-in for Realm Java's OrderedRealmCollection (io.realm:realm-android-library).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    RealmResults<E> sort(String field);
}
