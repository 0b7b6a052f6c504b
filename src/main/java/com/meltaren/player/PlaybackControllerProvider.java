package com.meltaren.player;

import com.meltaren.utils.PreferencesManager;

/**
 * Lazily builds the activity's PreferencesManager on first access to the prefs delegate.
 */
final class PlaybackControllerProvider extends h.f.b.j_2<PreferencesManager> implements h.f.a.a_2<PreferencesManager> {
    final TvPlaybackActivity activity;

    PlaybackControllerProvider(TvPlaybackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final PreferencesManager b() {
        return new PreferencesManager(this.activity);
    }
}
