/*
 * Stateless fallback passed to getPosition's helper call. For any non-null Throwable it returns a
 * position of 0; the Object overload casts and delegates.
 */
package com.meltaren.player;

final class PositionFallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final PositionFallback INSTANCE = new PositionFallback();

    PositionFallback() {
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
