/*
 * Click listener that asks the player to move 10000 ms backward through seekBy, which refuses any
 * step that would go below zero.
 */
package com.meltaren.mobile;

import android.view.View;

final class RewindClickListener implements View.OnClickListener {
    RewindClickListener(VodPlayerActivity player) {
        this.player = player;
    }

    final VodPlayerActivity player;

    @Override
    public final void onClick(View it) {
        this.player.seekBy(-10000L);
    }
}
