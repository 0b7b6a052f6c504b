/*
 * Factory for ParentalLockDialog's lazy preferences: builds a PreferencesManager from the dialog's
 * context on first use.
 */
package com.meltaren.mobile.dialogs;

import android.content.Context;

import com.meltaren.utils.PreferencesManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PrefsInitializer extends Lambda<PreferencesManager> implements Function0<PreferencesManager> {
  final ParentalLockDialog dialog;

  @Override
  public final PreferencesManager invoke() {
    Context context = this.dialog.getContext();
    if (context == null) {
      // A detached dialog has no context, so this throws a NullPointerException instead of
      // building preferences.
      Intrinsics.throwNpe();
    }

    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
    return new PreferencesManager(context);
  }

  PrefsInitializer(ParentalLockDialog dialog) {
    super(0);
    this.dialog = dialog;
  }
}
