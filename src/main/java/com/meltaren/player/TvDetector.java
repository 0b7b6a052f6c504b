/*
 * Reads the boolean resource isTV from the activity's resources. VideoPlayerActivity wraps it in a
 * lazy value, so the lookup happens once, on the first isTV call.
 */
package com.meltaren.player;

import com.meltaren2.R;

final class TvDetector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    final VideoPlayerActivity activity;

    TvDetector(VideoPlayerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(run());
    }

    public final boolean run() {
        return this.activity.getResources().getBoolean(R.bool.isTV);
    }
}
