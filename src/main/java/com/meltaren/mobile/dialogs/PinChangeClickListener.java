/*
 * Handles the parental dialog's button. It reads both text fields into the dialog, then checks in
 * order that a stored PIN is matched by the current entry, that the new PIN is numeric and that
 * its length is four or zero. Only then does it save the PIN, report success and dismiss the
 * dialog.
 */
package com.meltaren.mobile.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.meltaren.IdResources;

import com.meltaren.utils.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;

final class PinChangeClickListener implements View.OnClickListener {
  final ParentalLockDialog dialog;

  @Override
  public final void onClick(View it) {
    ParentalLockDialog target = this.dialog;
    EditText input = (EditText) target.findViewCached(IdResources.etCurrent);
    Intrinsics.checkExpressionValueIsNotNull(input, "etCurrent");
    String pin = input.getText().toString();
    ParentalLockDialog.setCurrentPin(target, pin);
    target = this.dialog;
    input = (EditText) target.findViewCached(IdResources.etNewPin);
    Intrinsics.checkExpressionValueIsNotNull(input, "etNewPin");
    pin = input.getText().toString();
    ParentalLockDialog.setNewPin(target, pin);
    // With no stored PIN the && short-circuits, so the hidden current field is never checked.
    if (ParentalLockDialog.getPrefsOf(this.dialog).hasParentalPin() && !ParentalLockDialog.getPrefsOf(this.dialog).checkParentalPin(ParentalLockDialog.getCurrentPin(this.dialog))) {
      Toast.makeText(this.dialog.getContext(), "Please enter a valid current PIN", Toast.LENGTH_LONG).show();
    } else if (!MiscUtilsKt.isNumeric(ParentalLockDialog.getNewPin(this.dialog))) {
      Toast.makeText(this.dialog.getContext(), "Please use a valid 4 digit numeric PIN", Toast.LENGTH_LONG).show();
    } else if (ParentalLockDialog.getNewPin(this.dialog).length() == 4 || ParentalLockDialog.getNewPin(this.dialog).length() <= 0) {
      // Read before saving, so the message tells whether a PIN existed before.
      boolean hadPin = ParentalLockDialog.getPrefsOf(this.dialog).hasParentalPin();
      // For example, 1234 entered with a matching current PIN is saved here and the dialog closes.
      ParentalLockDialog.getPrefsOf(this.dialog).setParentalPin(ParentalLockDialog.getNewPin(this.dialog));
      Toast.makeText(this.dialog.getContext(), hadPin ? "Changed Successfully" : "Created Successfully", Toast.LENGTH_LONG).show();
      this.dialog.dismiss();
    } else {
      // Reached when a numeric new PIN has any other length, e.g. 12345 with length 5.
      Toast.makeText(this.dialog.getContext(), "Please use a valid 4 digit numeric PIN", Toast.LENGTH_LONG).show();
    }
  }

  PinChangeClickListener(ParentalLockDialog dialog) {
    this.dialog = dialog;
  }
}
