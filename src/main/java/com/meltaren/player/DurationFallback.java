package com.meltaren.player;

/**
 * Error fallback for getDuration: any thrown exception yields a length of 0.
 */
final class DurationFallback extends h.f.b.j_2 implements h.f.a.b_2 {
    public static final DurationFallback INSTANCE = new DurationFallback();

    DurationFallback() {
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
