/*
 * On-screen PIN pad for the password dialog: each click on one of the ten digit buttons becomes a
 * key-down for that digit, dispatched to the PinView, so the pad types the same way a keyboard
 * would. The clicked view is compared with the buttons found through the host's view cache in
 * order from btn0 to btn9; the first match wins, and a view that matches none is ignored. When the
 * PinView cannot be found, the click does nothing.
 */
package com.meltaren.tv.player;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.meltaren.IdResources;
import kotlin.jvm.internal.Intrinsics;

final class PinPadClickListener implements View.OnClickListener {
    /**
     * Dialog whose cached views provide both the digit buttons and the PinView.
     */
    final PasswordDialogFragment host;

    @Override
    public final void onClick(final android.view.View view) {
        // areEqual compares with equals and accepts nulls, so a button missing from the layout
        // never matches a real clicked view.
        if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn0))) {
            // The PinView is handled as an EditText, and the digit goes through its normal key
            // handling.
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                // Each button sends an ACTION_DOWN for its digit's keycode.
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0));
            }
        }
        else if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn1))) {
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                // KEYCODE_1.
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1));
            }
        }
        else if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn2))) {
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_2));
            }
        }
        else if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn3))) {
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_3));
            }
        }
        else if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn4))) {
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_4));
            }
        }
        else if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn5))) {
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                // KEYCODE_5; only a down event is sent, with no matching up event.
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_5));
            }
        }
        else if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn6))) {
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_6));
            }
        }
        else if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn7))) {
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
            }
        }
        else if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn8))) {
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_8));
            }
        }
        else if (Intrinsics.areEqual(view, (TextView) host.findCachedView(IdResources.btn9))) {
            final EditText pinView = (PinView) host.findCachedView(IdResources.pinView);
            if (pinView != null) {
                // KEYCODE_9, the top of the digit range.
                pinView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_9));
            }
        }
    }

    /**
     * The host is fixed at creation; every lookup in onClick goes through its findCachedView.
     */
    PinPadClickListener(final PasswordDialogFragment host) {
        this.host = host;
    }
}
