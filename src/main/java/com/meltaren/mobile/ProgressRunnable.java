/*
 * Runs on the UI thread once per progress timer tick and copies the player's state into the VOD
 * screen. It stores the displayed position (player position plus any positive pending offset) and
 * the total duration back on the activity, writes the duration and position as formatted labels,
 * and sets the seek bar in whole seconds. Missing position, duration or buffer values count as
 * zero.
 */
package com.meltaren.mobile;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.meltaren.IdResources;
import com.meltaren.utils.MiscUtilsKt;
import kotlin.jvm.internal.Intrinsics;

final class ProgressRunnable implements Runnable {

    /**
     * The timer task whose activity every step below reads and updates.
     */
    final ProgressTimerTask owner;

    ProgressRunnable(ProgressTimerTask owner) {
        this.owner = owner;
    }

    // Refreshes the duration labels and the seek bar from the player state
    @Override
    public final void run() {
        VodPlayerActivity activity = this.owner.activity;
        long savedPosition;
        // A positive pending offset is added to the live player position, as the label shows it.
        if (VodPlayerActivity.getCurrentOffset(activity) > 0L) {
            Long current = this.owner.activity.getPosition();
            savedPosition = VodPlayerActivity.getCurrentOffset(this.owner.activity) + (current != null ? current.longValue() : 0L);
        } else {
            Long current = this.owner.activity.getPosition();
            savedPosition = current != null ? current.longValue() : 0L;
        }
        // Example: offset 30000 ms and player position 5000 ms store 35000; a zero or negative
        // offset is ignored and only 5000 is stored.
        VodPlayerActivity.setCurrentPosition(activity, savedPosition);

        VodPlayerActivity player = this.owner.activity;
        Long duration = player.getDuration();
        VodPlayerActivity.setTotalDuration(player, duration != null ? duration.longValue() : 0L);

        TextView durationView = (TextView)this.owner.activity.findCachedView(IdResources.txtTotalDuration);
        Intrinsics.checkExpressionValueIsNotNull(durationView, "txtTotalDuration");
        duration = this.owner.activity.getDuration();
        // A null duration leaves the label empty rather than showing zero.
        durationView.setText(duration != null ? MiscUtilsKt.formatDuration(duration.longValue()) : null);

        durationView = (TextView)this.owner.activity.findCachedView(IdResources.txtCurrentDuration);
        Intrinsics.checkExpressionValueIsNotNull(durationView, "txtCurrentDuration");
        long offset = VodPlayerActivity.getCurrentOffset(this.owner.activity);
        Long position = this.owner.activity.getPosition();
        durationView.setText(MiscUtilsKt.formatDuration(offset + (position != null ? position.longValue() : 0L)));

        AppCompatSeekBar seekBar = (AppCompatSeekBar)this.owner.activity.findCachedView(IdResources.seekbar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekbar");
        duration = this.owner.activity.getDuration();
        // The bar works in seconds: a 125000 ms duration gives a maximum of 125 and a 5000 ms
        // position gives progress 5, with fractions dropped by integer division.
        seekBar.setMax(duration != null ? (int)(duration.longValue() / 1000L) : 0);

        seekBar = (AppCompatSeekBar)this.owner.activity.findCachedView(IdResources.seekbar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekbar");
        position = this.owner.activity.getPosition();
        seekBar.setProgress((position != null ? (int)position.longValue() : 0) / 1000);

        seekBar = (AppCompatSeekBar)this.owner.activity.findCachedView(IdResources.seekbar);
        Intrinsics.checkExpressionValueIsNotNull(seekBar, "seekbar");
        position = this.owner.activity.getPosition();
        int secondary = 0;
        if (position != null) {
            Long buffered = this.owner.activity.getBufferPosition();
            // Secondary progress is the position plus the buffer position, in seconds; it stays 0
            // when the position is unknown.
            secondary = (int)((position.longValue() + (buffered != null ? buffered.longValue() : 0L)) / 1000L);
        }

        seekBar.setSecondaryProgress(secondary);
    }
}
