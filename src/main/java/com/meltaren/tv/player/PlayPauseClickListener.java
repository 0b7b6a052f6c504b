/*
 * Click listener for a single play/pause button: it sends pause to the controller's action
 * listener while playing, and play otherwise.
 */
package com.meltaren.tv.player;

import android.view.View;

final class PlayPauseClickListener implements View.OnClickListener {
    final VodController controller;

    @Override
    public final void onClick(final android.view.View view) {
        // The play state is read at click time through the controller's static isPlaying; without
        // an action listener, neither branch sends anything.
        if (VodController.isPlaying(controller)) {
            VodController.ActionListener actionListener = controller.getActionListener();
            if (actionListener != null) {
                actionListener.onControlAction(VodController.KEYS.getPause());
            }
        }
        else {
            VodController.ActionListener actionListener = controller.getActionListener();
            if (actionListener != null) {
                actionListener.onControlAction(VodController.KEYS.getPlay());
            }
        }
    }

    PlayPauseClickListener(final VodController controller) {
        this.controller = controller;
    }
}
