/*
 * Formats times and dates for display through a single shared INSTANCE; the private constructor
 * keeps it the only one. formatTime rejects a null pattern and then hands the work to
 * CacheHelpersKt.formatTime.
 */
package com.brabetor.epg.util;

import app.cache.CacheHelpersKt;

import kotlin.jvm.internal.Intrinsics;

import org.joda.time.LocalDate;
import org.joda.time.field.AbstractReadableInstantFieldProperty;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public final class EpgUtil {
    public static final EpgUtil INSTANCE = new EpgUtil();
    private static final String TAG = "EPGUtil";
    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("hh:mm a");

    private EpgUtil() {
    }

    public final String formatTime(long millis, String format) {
        Intrinsics.checkParameterIsNotNull(format, "format");
        return CacheHelpersKt.formatTime(millis, format);
    }

    public final String formatDayAndDate(long millis) {
        // Joda's LocalDate(long) interprets the instant in the default time zone, so the same
        // millis can give a different day on devices set to other zones.
        LocalDate localDate = new LocalDate(millis);
        AbstractReadableInstantFieldProperty dayOfWeek = localDate.dayOfWeek();
        Intrinsics.checkExpressionValueIsNotNull(dayOfWeek, "date.dayOfWeek()");
        // The short day name follows the default locale, and neither number is zero-padded: a
        // Wednesday, 5 March gives "Wed 5/3" in English, with the day before the month.
        String asShortText = dayOfWeek.getAsShortText();
        StringBuilder sb = new StringBuilder();
        sb.append(asShortText);
        sb.append(" ");
        sb.append(localDate.getDayOfMonth());
        sb.append("/");
        sb.append(localDate.getMonthOfYear());
        return sb.toString();
    }
}
