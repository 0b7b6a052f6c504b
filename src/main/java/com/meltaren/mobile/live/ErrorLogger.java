/*
 * Kotlin one-argument function that prints a throwable's stack trace and returns Unit.
 * RecordMenuItemListener passes its shared instance as the error handler when scheduling a
 * recording.
 */
package com.meltaren.mobile.live;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorLogger extends Lambda implements Function1 {
    public static final ErrorLogger INSTANCE = new ErrorLogger();

    @Override
    public Object invoke(Object obj) {
        logError((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable it) {
        // A null throwable fails here rather than inside printStackTrace.
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.printStackTrace();
    }

    ErrorLogger() {
        super(1);
    }
}
