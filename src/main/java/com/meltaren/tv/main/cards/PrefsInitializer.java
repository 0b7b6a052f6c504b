/*
 * Builds the PreferencesManager behind ParentalLockFragment's prefs property from the owner's
 * current context. The Lazy holding it calls invoke at most once, on the first getPrefs call.
 */
package com.meltaren.tv.main.cards;

import android.content.Context;

import com.meltaren.utils.PreferencesManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PrefsInitializer extends Lambda<PreferencesManager> implements Function0<PreferencesManager> {
   final ParentalLockFragment owner;

   @Override
   public final PreferencesManager invoke() {
      Context context = this.owner.getContext();
      // A detached owner has no context; throwNpe then fails with a NullPointerException instead
      // of building prefs without one.
      if (context == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
      return new PreferencesManager(context);
   }

   PrefsInitializer(ParentalLockFragment owner) {
      super(0);
      this.owner = owner;
   }
}
