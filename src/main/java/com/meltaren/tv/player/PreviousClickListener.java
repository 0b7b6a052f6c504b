/*
 * Click listener that sends the controller's previous action to its action listener; nothing is
 * sent when no listener is set.
 */
package com.meltaren.tv.player;

import android.view.View;

final class PreviousClickListener implements View.OnClickListener {
    final VodController controller;

    @Override
    public final void onClick(final android.view.View view) {
        VodController.ActionListener actionListener = controller.getActionListener();
        if (actionListener != null) {
            actionListener.onControlAction(VodController.KEYS.getPrevious());
        }
    }

    PreviousClickListener(final VodController controller) {
        this.controller = controller;
    }


}
