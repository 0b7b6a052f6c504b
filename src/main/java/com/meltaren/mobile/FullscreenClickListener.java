/*
 * Click listener that switches the player to fullscreen by calling setFullscreen(player, true),
 * which forces the opposite screen orientation through applyOrientation.
 */
package com.meltaren.mobile;

import android.view.View;

final class FullscreenClickListener implements View.OnClickListener {
    FullscreenClickListener(VodPlayerActivity player) {
        this.player = player;
    }

    final VodPlayerActivity player;

    @Override
    public final void onClick(View it) {
        VodPlayerActivity.setFullscreen(this.player, true);
    }

}
