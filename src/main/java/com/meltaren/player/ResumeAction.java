package com.meltaren.player;

/**
 * Restarts playback on resume, prompting only when the preferences hold a parental PIN.
 */
final class ResumeAction extends h.f.b.j_2 implements h.f.a.a_2 {
    final TvPlaybackActivity activity;

    ResumeAction(TvPlaybackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object b() {
        invoke();
        return h.m_2.a;
    }

    public final void invoke() {
        TvPlaybackActivity tvPlaybackActivity = this.activity;
        // The PIN check decides whether the category-17 prompt path in startPlayback is taken.
        tvPlaybackActivity.startPlayback(tvPlaybackActivity.getPrefs().hasParentalPin());
    }
}
