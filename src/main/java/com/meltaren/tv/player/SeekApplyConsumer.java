/*
 * Timer callback that ends a pending seek: it clears the seeking flag, seeks to the current
 * position plus the collected offset, then resets the offset to 0.
 */
package com.meltaren.tv.player;

import com.meltaren.player.VideoPlayerActivity;

import io.reactivex.functions.Consumer;

final class SeekApplyConsumer implements Consumer<Long> {
    final BasePlayerActivity player;

    @Override
    public final void accept(final Long tick) {
        BasePlayerActivity.access$setSeeking$p(this.player, false);
        final VideoPlayerActivity player = this.player;
        final Long position = player.getPosition();
        // A null position counts as 0. Example: position 30000 with offset 15000 seeks to 45000;
        // the offset is then cleared, so the next seek starts from 0.
        player.seekTo(((position != null) ? position.longValue() : 0L) + BasePlayerActivity.access$getSeekOffset$p(this.player));
        BasePlayerActivity.access$setSeekOffset$p(this.player, 0L);

    }

    SeekApplyConsumer(final BasePlayerActivity player) {
        this.player = player;
    }
}
