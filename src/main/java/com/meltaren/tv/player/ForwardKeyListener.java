package com.meltaren.tv.player;

import android.view.KeyEvent;
import android.view.View;

/**
 * Same key handling as the rewind listener, but sends forward. Both down-select keys, 23 and 66,
 * are consumed.
 */
final class ForwardKeyListener implements View.OnKeyListener  {
    final VodController controller;

    @Override
    public final boolean onKey(final android.view.View view, final int n, final KeyEvent keyEvent) {
        if (keyEvent.getAction() == 0 && (Integer.valueOf(n).equals(23) || Integer.valueOf(n).equals(66))) {
            VodController.ActionListener actionListener = controller.getActionListener();
            if (actionListener != null) {
                actionListener.onControlAction(VodController.KEYS.getForward());
            }
            // Consumed even with no listener, so the default click handling never runs.
            return true;
        }
        return false;
    }

    ForwardKeyListener(final VodController controller) {
        this.controller = controller;
    }

}
