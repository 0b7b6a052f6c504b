/*
 * Builds a new PreferencesManager on the activity each time it is invoked. TvPlaybackActivity
 * wraps it in a lazy value, so one instance is created on the first getPrefs call.
 */
package com.meltaren.player;

import com.meltaren.utils.PreferencesManager;

final class PreferencesProvider extends kotlin.jvm.internal.Lambda<PreferencesManager> implements kotlin.jvm.functions.Function0<PreferencesManager> {
    final TvPlaybackActivity activity;

    PreferencesProvider(TvPlaybackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final PreferencesManager invoke() {
        return new PreferencesManager(this.activity);
    }
}
