/*
 * Creates the season spinner adapter as an inner instance of the given fragment, for that
 * fragment's lazy adapter field.
 */
package com.meltaren.mobile.series;

import kotlin.jvm.functions.Function0;

final class SeasonAdapterFactory implements Function0<SeasonFragment.SeasonAdapter> {
    final SeasonFragment fragment;

    @Override
    public final SeasonFragment.SeasonAdapter invoke() {
        return fragment.new SeasonAdapter();
    }

    SeasonAdapterFactory(SeasonFragment fragment) {
        this.fragment = fragment;
    }
}
