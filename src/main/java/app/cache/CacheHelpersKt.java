package app.cache;

import h.f.a.c_2;
import h.f.b.i_2;
import h.m_2;

import io.realm.H;
import io.realm.T;

import org.joda.time.format.DateTimeFormat;

public final class CacheHelpersKt {
    public static final long nowMillis() {
        return System.currentTimeMillis();
    }

    public static final String formatTime(long $this$format, String pattern) {
        i_2.b(pattern, "pattern");
        String formatted = DateTimeFormat.forPattern(pattern).print($this$format);
        i_2.a((Object) formatted, "DateTimeFormat.forPattern(pattern).print(this)");
        return formatted;
    }

    public static final void updateRealm(final T $this$updateRealm, final c_2<? super H, ? super T, m_2> updateBlock) {
        i_2.b($this$updateRealm, "receiver$0");
        i_2.b(updateBlock, "updateBlock");
        H realm = H.y();
        Throwable thrown = (Throwable)null;

        try {
            H it = realm;
            it.a((H.a_2)(new UpdateTransaction($this$updateRealm, updateBlock)));
            m_2 unit = m_2.a;
        } catch (Throwable e) {
            thrown = e;
            throw e;
        } finally {
            h.e.b_2.a(realm, thrown);
        }

    }
}
