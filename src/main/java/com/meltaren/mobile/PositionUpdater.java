/*
 * Consumer fired by seekBy's 50 ms timer: it clears the seeking flag, seeks to the current
 * position plus the accumulated offset, then resets the offset to zero.
 */
package com.meltaren.mobile;

import com.meltaren.player.VideoPlayerActivity;

import io.reactivex.functions.Consumer;

final class PositionUpdater<T> implements Consumer<Long> {
    final VodPlayerActivity player;

    @Override
    public final void accept(Long it) {
        VodPlayerActivity.setSeeking(this.player, false);
        VideoPlayerActivity activity = this.player;
        Long position = activity.getPosition();
        // A null position counts as 0; for example, position 30000 with offset 20000 seeks to
        // 50000.
        activity.seekTo((position != null ? position : 0L) + VodPlayerActivity.getCurrentOffset(this.player));
        VodPlayerActivity.setCurrentOffset(this.player, 0L);
    }

    PositionUpdater(VodPlayerActivity player) {
        this.player = player;
    }
}
