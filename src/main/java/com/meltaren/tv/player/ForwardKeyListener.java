/*
 * Key listener that turns a DPAD_CENTER or ENTER key-down on its view into the controller's
 * forward action.
 */
package com.meltaren.tv.player;

import android.view.KeyEvent;
import android.view.View;

final class ForwardKeyListener implements View.OnKeyListener  {
    final VodController controller;

    @Override
    public final boolean onKey(final android.view.View view, final int keyCode, final KeyEvent keyEvent) {
        // Only the down event of centre or enter is handled; the key-up and every other key return
        // false, so normal key handling goes on.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && (Integer.valueOf(keyCode).equals(KeyEvent.KEYCODE_DPAD_CENTER) || Integer.valueOf(keyCode).equals(KeyEvent.KEYCODE_ENTER))) {
            VodController.ActionListener actionListener = controller.getActionListener();
            if (actionListener != null) {
                actionListener.onControlAction(VodController.KEYS.getForward());
            }
            // The press is consumed even when no action listener is set, so it never reaches other
            // handlers.
            return true;
        }
        return false;
    }

    ForwardKeyListener(final VodController controller) {
        this.controller = controller;
    }

}
