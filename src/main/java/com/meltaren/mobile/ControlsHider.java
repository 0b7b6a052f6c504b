/*
 * RxJava consumer whose accept ignores the emitted Long and calls
 * VideoPlayerActivity.start$default on the stored player; scheduleHide in VodPlayerActivity
 * subscribes it to a five-second timer.
 */
package com.meltaren.mobile;

import com.meltaren.player.VideoPlayerActivity;

import io.reactivex.functions.Consumer;

final class ControlsHider<T> implements Consumer<Long> {
    ControlsHider(VodPlayerActivity player) {
        this.player = player;
    }

    final VodPlayerActivity player;

    @Override
    public final void accept(Long it) {
        VideoPlayerActivity.start$default(this.player, null, 1, null);
    }

}
