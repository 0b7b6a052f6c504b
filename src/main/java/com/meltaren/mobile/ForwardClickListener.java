/*
 * Click listener that asks the player to move 10000 ms forward through seekBy, which bounds the
 * step and delays applying it.
 */
package com.meltaren.mobile;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
    final VodPlayerActivity player;

    @Override
    public final void onClick(View it) {
        this.player.seekBy(10000L);
    }

    ForwardClickListener(VodPlayerActivity player) {
        this.player = player;
    }
}
