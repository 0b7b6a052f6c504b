/*
 * Orders episodes by title with Kotlin's compareValues, which puts a null title before any
 * non-null one; items that are not Episode fail the cast.
 */
package com.meltaren.tv.detail;

import java.util.Comparator;

import app.model.Episode;

import kotlin.comparisons.ComparisonsKt;

public final class TitleComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((Episode)a).getTitle(), ((Episode)b).getTitle());
    }
}
