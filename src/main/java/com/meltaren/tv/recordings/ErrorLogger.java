package com.meltaren.tv.recordings;

final class ErrorLogger<T> implements f.b.d.e_2<Throwable> {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    /**
     * Load failures are printed and otherwise ignored; nothing retries.
     */
    @Override public final void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
