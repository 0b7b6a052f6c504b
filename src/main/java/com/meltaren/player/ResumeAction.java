/*
 * Run from TvPlaybackActivity.onResume: restarts playback and asks startPlayback to prompt only
 * when the preferences hold a parental PIN.
 */
package com.meltaren.player;

final class ResumeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final TvPlaybackActivity activity;

    ResumeAction(TvPlaybackActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        run();
        return kotlin.Unit.INSTANCE;
    }

    public final void run() {
        this.activity.startPlayback(this.activity.getPrefs().hasParentalPin());
    }
}
