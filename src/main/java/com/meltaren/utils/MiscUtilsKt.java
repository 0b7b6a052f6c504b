package com.meltaren.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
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
    public static final void hide(View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        $receiver.setVisibility(8);
    }

    public static final boolean isVisible(View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        return $receiver.getVisibility() == 0;
    }

    public static final void show(View $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        $receiver.setVisibility(0);
    }

    public static final long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static final String formatSizeMb(long $receiver) {
        long kb = 1024;
        long mb = $receiver / kb / kb;
        long gb = mb / kb;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(String.valueOf(mb));
        stringBuilder.append(" MB");
        return stringBuilder.toString();
    }

    public static final boolean fileExists(String $receiver) {
        boolean exists;
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        try {
            File f = new File($receiver);
            exists = f.exists() && f.isFile();
        } catch (Throwable th) {
            exists = false;
        }
        return exists;
    }

    public static final String formatDuration(long $receiver) {
        long seconds = ($receiver / 1000) % ((long) 60);
        long minutes = (($receiver / 1000) / ((long) 60)) % ((long) 60);
        long h = (($receiver / 1000) / ((long) 60)) / ((long) 60);
        String format = String.format("%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(h), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(this, *args)");
        return format;
    }

    public static final boolean isNumeric(String $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        int length = $receiver.length();
        boolean isNumeric = true;
        for (int i = 0; i < length; i++) {
            isNumeric &= Character.isDigit($receiver.charAt(i));
        }
        return isNumeric;
    }

    public static /* synthetic */ Object tryCatch$default(Function0 tryBlock, Function1 catchBlock, Function0 finallyBlock, int i, Object obj) {
        if ((i & 2) != 0) {
            catchBlock = null;
        }
        if ((i & 4) != 0) {
            finallyBlock = null;
        }
        return tryCatch(tryBlock, catchBlock, finallyBlock);
    }

    public static final <T> T tryCatch(Function0<? extends T> tryBlock, Function1<? super Throwable, ? extends T> catchBlock, Function0<Unit> finallyBlock) {
        Intrinsics.checkParameterIsNotNull(tryBlock, "tryBlock");
        try {
            T invoke = tryBlock.invoke();
            return invoke;
        } catch (Throwable error) {
            error.printStackTrace();
            return catchBlock != null ? catchBlock.invoke(error) : null;
        } finally {
            if (finallyBlock != null) {
                Unit unit = (Unit) finallyBlock.invoke();
            }
        }
    }

    public static final void openPlayer(EpgProgram $receiver, Context context) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intent intent = new Intent().setClassName(context, "com.meltaren.tv.player.RecordingPlayerActivity");
        intent.putExtra("path", $receiver.getLocalPath());
        intent.putExtra("title", $receiver.getTitle());
        context.startActivity(intent);
    }

    public static final Spanned toSpannedHtml(String $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        if (Build.VERSION.SDK_INT < 24) {
            Spanned fromHtml = Html.fromHtml($receiver);
            Intrinsics.checkExpressionValueIsNotNull(fromHtml, "Html.fromHtml(this)");
            return fromHtml;
        }
        Spanned fromHtml2 = Html.fromHtml($receiver, 63);
        Intrinsics.checkExpressionValueIsNotNull(fromHtml2, "Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)");
        return fromHtml2;
    }

    public static final void addTo(Disposable $receiver, CompositeDisposable composite) {
        Intrinsics.checkParameterIsNotNull($receiver, "receiver$0");
        Intrinsics.checkParameterIsNotNull(composite, "composite");
        composite.add($receiver);
    }

    // Key codes 7..16 are the digit keys 0-9, 144..153 the numpad digits 0-9.
    public static final boolean isSupportedKey(int $receiver) {
        if (7 <= $receiver && 16 >= $receiver) {
            return true;
        }
        return 144 <= $receiver && 153 >= $receiver;
    }

    // Maps a digit or numpad digit key code to its digit, or -1 for any other key.
    public static final int toKeyIndex(int $receiver) {
        if (7 <= $receiver && 16 >= $receiver) {
            return $receiver - 7;
        }
        if (144 <= $receiver && 153 >= $receiver) {
            return $receiver - 144;
        }
        return -1;
    }
}
