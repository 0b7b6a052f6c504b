package com.meltaren.player;

/**
 * Deferred lifecycle step: stops playback before releasing the player, so release never runs on a
 * still-playing instance.
 */
final class PauseReleaseAction extends h.f.b.j_2 implements h.f.a.a_2 {
    final TvPlaybackActivity activity;

    PauseReleaseAction(TvPlaybackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        invoke();
        return h.m_2.a;
    }

    /**
     * Order matters: stop first, then release.
     */
    public final void invoke() {
        this.activity.stopPlayer();
        this.activity.releasePlayer();
    }
}
