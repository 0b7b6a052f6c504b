package com.meltaren.player;

/**
 * Stops the player without releasing it, so playback can be resumed later.
 */
final class StopAction extends h.f.b.j_2 implements h.f.a.a_2 {
    final TvPlaybackActivity activity;

    StopAction(TvPlaybackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        invoke();
        return h.m_2.a;
    }

    public final void invoke() {
        this.activity.stopPlayer();
    }
}
