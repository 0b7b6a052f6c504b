/*
 * Text watcher for the PIN field of a PasswordDialogFragment. On each change it passes the whole
 * current text to the fragment's PIN callback. It closes the dialog if the callback accepts the
 * text, and it empties the field once four or more characters have been rejected.
 */
package com.meltaren.tv.player;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chaos.view.PinView;

import com.meltaren.IdResources;

public final class PinTextWatcher implements TextWatcher {
    PinTextWatcher(PasswordDialogFragment passwordDialogFragment) {
        this.fragment = passwordDialogFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The callback runs on every change, partial entries included, so it sees each prefix of
        // the PIN.
        if (charSequence != null) {
            kotlin.jvm.functions.Function1<String, Boolean> pinCallback = this.fragment.getPinCallback();
            // With no callback set, nothing is ever accepted, so a full entry is always cleared.
            if (pinCallback != null && pinCallback.invoke(charSequence.toString()).booleanValue()) {
                this.fragment.dismiss();
                return;
            }
            // A full PIN that was not accepted is cleared for another try
            if (charSequence.length() >= 4) {
                // Emptying the field fires onTextChanged again, so the callback also receives the
                // empty text.
                EditText editText = (PinView) this.fragment.findCachedView(IdResources.pinView);
                if (editText != null) {
                    editText.setText("");
                }
            }
        }
    }

    final PasswordDialogFragment fragment;
}
