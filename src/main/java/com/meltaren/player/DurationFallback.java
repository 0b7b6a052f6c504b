/*
 * Stateless fallback passed to getDuration's helper call. For any non-null Throwable it returns a
 * length of 0; the Object overload casts its argument and delegates.
 */
package com.meltaren.player;

final class DurationFallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final DurationFallback INSTANCE = new DurationFallback();

    DurationFallback() {
        super(1);
    }

    @Override
    public Object invoke(Object error) {
        return invoke((Throwable) error);
    }

    public final long invoke(Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return 0;
    }
}
