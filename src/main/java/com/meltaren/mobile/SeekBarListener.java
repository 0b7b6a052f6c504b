/*
 * Seek bar listener that seeks the player only on user changes, reading progress as seconds; the
 * touch-tracking callbacks do nothing.
 */
package com.meltaren.mobile;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    SeekBarListener(VodPlayerActivity player) {
        this.player = player;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made in code arrive with fromUser false and never trigger a seek; for example, a
        // user drag to progress 90 seeks to 90000 ms.
        if (fromUser) {
            this.player.seekTo((long)(progress * 1000));
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    final VodPlayerActivity player;
}
