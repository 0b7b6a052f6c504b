/*
 * Shared helpers: the current epoch time in milliseconds, Joda-Time formatting of such a value,
 * and running a caller's change to a Realm object inside a default-Realm write transaction.
 */
package app.cache;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import io.realm.Realm;
import io.realm.RealmObject;

import org.joda.time.format.DateTimeFormat;

public final class CacheHelpersKt {
    public static final long nowMillis() {
        return System.currentTimeMillis();
    }

    public static final String formatTime(long millis, String pattern) {
        Intrinsics.checkParameterIsNotNull(pattern, "pattern");
        // No zone is set on the formatter, so the JVM default zone applies: formatTime(0, "yyyy")
        // gives 1970 at or east of UTC but 1969 west of it.
        String formatted = DateTimeFormat.forPattern(pattern).print(millis);
        Intrinsics.checkExpressionValueIsNotNull(formatted, "DateTimeFormat.forPattern(pattern).print(this)");
        return formatted;
    }

    public static final void updateRealm(final RealmObject realmObject, final Function2<? super Realm, ? super RealmObject, Unit> updateBlock) {
        Intrinsics.checkParameterIsNotNull(realmObject, "receiver$0");
        Intrinsics.checkParameterIsNotNull(updateBlock, "updateBlock");
        Realm realm = Realm.getDefaultInstance();
        Throwable thrown = null;

        try {
            // updateBlock receives the opened Realm and this object; Realm commits if the block
            // returns and rolls back if it throws.
            realm.executeTransaction(new UpdateTransaction(realmObject, updateBlock));
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            kotlin.io.CloseableKt.closeFinally(realm, thrown);
        }

    }
}
