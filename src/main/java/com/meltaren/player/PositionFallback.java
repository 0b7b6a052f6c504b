package com.meltaren.player;

/**
 * Error fallback for getPosition: any thrown exception yields 0.
 */
final class PositionFallback extends h.f.b.j_2 implements h.f.a.b_2 {
    public static final PositionFallback INSTANCE = new PositionFallback();

    PositionFallback() {
        super(1);
    }

    @Override
    public Object a(Object o) {
        return invoke((Throwable) o);
    }

    public final long invoke(Throwable it) {
        h.f.b.i_2.b(it, "it");
        return 0;
    }
}
