/*
 * Provides static helpers in Kotlin extension style: view visibility toggles, size and duration
 * formatting, file and digit checks, a try/catch/finally wrapper, launching a recording player,
 * HTML parsing that depends on the API level, disposable tracking and digit-key mapping. The
 * helpers share no state and can be called in any order.
 */
package com.meltaren.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.View;

import app.model.EpgProgram;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Arrays;

public final class MiscUtilsKt {
    public static final void hide(View view) {
        Intrinsics.checkParameterIsNotNull(view, "receiver$0");
        // GONE also removes the view from layout. isVisible returns false for both GONE and
        // INVISIBLE.
        view.setVisibility(View.GONE);
    }

    public static final boolean isVisible(View view) {
        Intrinsics.checkParameterIsNotNull(view, "receiver$0");
        return view.getVisibility() == View.VISIBLE;
    }

    public static final void show(View view) {
        Intrinsics.checkParameterIsNotNull(view, "receiver$0");
        view.setVisibility(View.VISIBLE);
    }

    public static final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static final String formatSizeMb(long bytes) {
        long kb = 1024;
        // Integer division truncates. For example, 1,572,864 bytes becomes 1536 KB and then 1 MB.
        // Anything under 1,048,576 bytes shows "0 MB".
        long mb = bytes / kb / kb;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(mb));
        stringBuilder.append(" MB");
        return stringBuilder.toString();
    }

    public static final boolean fileExists(String path) {
        boolean exists;
        Intrinsics.checkParameterIsNotNull(path, "receiver$0");
        try {
            File file = new File(path);
            // A directory at the path gives false, and any exception thrown while checking also
            // gives false.
            exists = file.exists() && file.isFile();
        } catch (Throwable th) {
            exists = false;
        }
        return exists;
    }

    public static final String formatDuration(long millis) {
        // Example: 3,725,000 ms is 3725 s, giving 5 seconds, 62 minutes mod 60 = 2, and 1 hour, so
        // the result is "01:02:05". Hours are not wrapped, so 100 hours or more shows three
        // digits.
        long seconds = (millis / 1000) % 60;
        long minutes = ((millis / 1000) / 60) % 60;
        long hours = ((millis / 1000) / 60) / 60;
        // String.format uses the default locale. Arrays.copyOf only copies the argument array.
        String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
        return format;
    }

    public static final boolean isNumeric(String text) {
        Intrinsics.checkParameterIsNotNull(text, "receiver$0");
        int length = text.length();
        // The loop does not stop early. An empty string returns true because the loop never runs.
        // Character.isDigit also accepts non-ASCII digits.
        boolean isNumeric = true;
        for (int i = 0; i < length; i++) {
            isNumeric &= Character.isDigit(text.charAt(i));
        }
        return isNumeric;
    }

    public static /* synthetic */ Object tryCatch$default(Function0 tryBlock, Function1 catchBlock, Function0 finallyBlock, int mask, Object marker) {
        // Bits 2 and 4 mark the catch and finally blocks as omitted, which defaults them to null.
        // tryBlock has no default.
        if ((mask & 2) != 0) {
            catchBlock = null;
        }
        if ((mask & 4) != 0) {
            finallyBlock = null;
        }
        return tryCatch(tryBlock, catchBlock, finallyBlock);
    }

    public static final <T> T tryCatch(Function0<? extends T> tryBlock, Function1<? super Throwable, ? extends T> catchBlock, Function0<Unit> finallyBlock) {
        Intrinsics.checkParameterIsNotNull(tryBlock, "tryBlock");
        try {
            // The finally block runs after the try or catch result has been computed and before
            // that value is returned.
            return tryBlock.invoke();
        } catch (Throwable error) {
            error.printStackTrace();
            // Every Throwable, including Errors, is caught and its stack trace printed. With no
            // catch block the result is null even when T is declared non-null. An exception thrown
            // by catchBlock propagates, but the finally block still runs.
            return catchBlock != null ? catchBlock.invoke(error) : null;
        } finally {
            if (finallyBlock != null) {
                finallyBlock.invoke();
            }
        }
    }

    public static final void openPlayer(EpgProgram program, Context context) {
        Intrinsics.checkParameterIsNotNull(program, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // setClassName with a Context resolves the activity name within that context's package.
        Intent intent = new Intent().setClassName(context, "com.meltaren.tv.player.RecordingPlayerActivity");
        intent.putExtra("path", program.getLocalPath());
        intent.putExtra("title", program.getTitle());
        context.startActivity(intent);
    }

    public static final Spanned toSpannedHtml(String html) {
        Intrinsics.checkParameterIsNotNull(html, "receiver$0");
        // Below API 24 only the one-argument fromHtml exists. From API 24 on,
        // FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Spanned fromHtml = Html.fromHtml(html);
            Intrinsics.checkExpressionValueIsNotNull(fromHtml, "Html.fromHtml(this)");
            return fromHtml;
        }
        Spanned fromHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        Intrinsics.checkExpressionValueIsNotNull(fromHtml, "Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)");
        return fromHtml;
    }

    public static final void addTo(Disposable disposable, CompositeDisposable composite) {
        Intrinsics.checkParameterIsNotNull(disposable, "receiver$0");
        Intrinsics.checkParameterIsNotNull(composite, "composite");
        // Once added, the subscription is disposed together with the others when the composite is
        // disposed or cleared.
        composite.add(disposable);
    }

    // Key codes 7..16 are the digit keys 0-9, 144..153 the numpad digits 0-9.
    public static final boolean isSupportedKey(int keyCode) {
        // Both ranges are inclusive at each end.
        if (KeyEvent.KEYCODE_0 <= keyCode && KeyEvent.KEYCODE_9 >= keyCode) {
            return true;
        }
        return KeyEvent.KEYCODE_NUMPAD_0 <= keyCode && KeyEvent.KEYCODE_NUMPAD_9 >= keyCode;
    }

    // Maps a digit or numpad digit key code to its digit, or -1 for any other key.
    public static final int toKeyIndex(int keyCode) {
        if (KeyEvent.KEYCODE_0 <= keyCode && KeyEvent.KEYCODE_9 >= keyCode) {
            // Example: KEYCODE_5 (12) minus KEYCODE_0 (7) gives 5. NUMPAD_5 (149) minus NUMPAD_0
            // (144) also gives 5.
            return keyCode - KeyEvent.KEYCODE_0;
        }
        if (KeyEvent.KEYCODE_NUMPAD_0 <= keyCode && KeyEvent.KEYCODE_NUMPAD_9 >= keyCode) {
            return keyCode - KeyEvent.KEYCODE_NUMPAD_0;
        }
        return -1;
    }
}
