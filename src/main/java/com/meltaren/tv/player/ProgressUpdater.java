/*
 * Runs on the UI thread for each progress tick: it writes the player's position plus any pending
 * seek offset, and its duration, back into the activity. It then pushes both values to the VOD
 * controller and sets the secondary progress.
 */
package com.meltaren.tv.player;

import com.meltaren.IdResources;

final class ProgressUpdater implements Runnable {
    final ProgressTimerTask task;

    @Override
    public final void run() {
        final BasePlayerActivity player = this.task.player;
        final Long position = player.getPosition();
        // A null position counts as 0. Example: position 60000 with seek offset 10000 stores
        // 70000, so the bar shows where the pending seek will land.
        BasePlayerActivity.access$setPosition$p(player, ((position != null) ? position.longValue() : 0L) + BasePlayerActivity.access$getSeekOffset$p(this.task.player));
        final Long duration = player.getDuration();
        // A null duration is stored as 0.
        BasePlayerActivity.access$setDuration$p(player, (duration != null) ? duration.longValue() : 0L);
        ((VodController)this.task.player.findCachedView(IdResources.vodController)).setTotalDuration(BasePlayerActivity.access$getDuration$p(this.task.player));
        ((VodController)this.task.player.findCachedView(IdResources.vodController)).setCurrentDuration(BasePlayerActivity.access$getPosition$p(this.task.player));
        final VodController vodController = (VodController)this.task.player.findCachedView(IdResources.vodController);
        final Long latestPosition = this.task.player.getPosition();
        final long currentPosition = (latestPosition != null) ? latestPosition.longValue() : 0L;
        final Long defaultPosition = this.task.player.getDefaultPosition();
        // Secondary progress is the raw position plus the default position, with nulls as 0; the
        // seek offset is not included.
        vodController.setSecondaryProgress(currentPosition + ((defaultPosition != null) ? defaultPosition.longValue() : 0L));
    }

    ProgressUpdater(final ProgressTimerTask task) {
        this.task = task;
    }
}
