/*
 * Guided-step screen for creating or changing the parental PIN kept by PreferencesManager.
 * onCreateActions lays out the fields: current PIN only when one exists, then new PIN, a Change or
 * Create button, and Cancel. The edit callbacks copy the typed text into currentPin and newPin.
 * Clicking the button (id 3) checks the current PIN and then the new one, saving the new PIN and
 * closing only when all checks pass; Cancel (id 4) closes without saving. prefs is created lazily
 * by PrefsInitializer, which needs the fragment attached to a context.
 */
package com.meltaren.tv.main.cards;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Toast;

import androidx.leanback.app.GuidedStepSupportFragment;
import androidx.leanback.widget.GuidanceStylist;
import androidx.leanback.widget.GuidedAction;
import androidx.leanback.widget.GuidedAction.Builder;

import com.meltaren.utils.MiscUtilsKt;
import com.meltaren.utils.PreferencesManager;
import com.meltaren2.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ParentalLockFragment extends GuidedStepSupportFragment {
   private HashMap viewCache;
   /**
    * Text from the current PIN field; starts empty and is replaced only when an edit of action 1
    * ends, whether confirmed or cancelled.
    */
   private CharSequence currentPin = "";
   /**
    * Text from the new PIN field; starts empty and is replaced only when an edit of action 2 ends.
    */
   private CharSequence newPin = "";
   static final KProperty[] propertyDelegates;
   /**
    * PreferencesManager is built on the first getPrefs call, using the context the fragment has at
    * that moment.
    */
   private final Lazy prefsDelegate = LazyKt.lazy(new PrefsInitializer(this));
   public static final Companion companion;

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl prefsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ParentalLockFragment.class), "prefs", "getPrefs()Lcom/meltaren/common/Prefs;");
      Reflection.property1(prefsProperty);
      properties[0] = prefsProperty;
      propertyDelegates = properties;
      companion = new Companion(null);
   }

   @Override
   public void onCreateActions(List<GuidedAction> actions, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(actions, "actions");
      // Action ids 1 to 4 link these actions to the click and edit handlers below, so an id
      // changed here must also change there. The empty title set first is overwritten by the next
      // title call.
      Builder builder = (new Builder(this.getContext())).title("");
      builder.id(1L);
      builder = builder.title("Current PIN");
      builder.description("");
      builder = builder.descriptionEditable(true);
      builder.descriptionInputType(16);
      GuidedAction current = builder.build();
      builder = (new Builder(this.getContext())).title("");
      builder.id(2L);
      builder = builder.title("New PIN");
      builder.description("");
      builder.descriptionEditable(true);
      builder.descriptionInputType(16);
      GuidedAction newPinAction = builder.build();
      // The button text follows whether a PIN already exists, as do the guidance texts in
      // onCreateGuidance.
      builder = (new Builder(this.getContext())).title(this.getPrefs().hasParentalPin() ? "Change" : "Create");
      builder.id(3L);
      GuidedAction button = builder.build();
      Builder cancelBuilder = (new Builder(this.getContext())).title("Cancel");
      cancelBuilder.id(4L);
      GuidedAction cancelButton = cancelBuilder.build();
      // The current PIN is only asked for when a PIN already exists.
      if (this.getPrefs().hasParentalPin()) {
         Intrinsics.checkExpressionValueIsNotNull(current, "current");
         actions.add(current);
      }

      // Actions appear in the order they are added.
      Intrinsics.checkExpressionValueIsNotNull(newPinAction, "newPin");
      actions.add(newPinAction);
      Intrinsics.checkExpressionValueIsNotNull(button, "button");
      actions.add(button);
      Intrinsics.checkExpressionValueIsNotNull(cancelButton, "button2");
      actions.add(cancelButton);
   }

   @Override
   public void onGuidedActionClicked(GuidedAction action) {
      if (action != null) {
         if (action.getId() == 3L) {
            // The checks run in order: wrong current PIN first, then non-numeric text, then wrong
            // length. For example, with the current PIN correct, "12a4" fails isNumeric, "123" and
            // "12345" fail the length check, and "1234" is saved. Empty text gets past the length
            // check, so whether it is saved depends on what isNumeric returns for it.
            if (this.getPrefs().hasParentalPin() && !this.getPrefs().checkParentalPin(this.currentPin.toString())) {
               Toast.makeText(this.getContext(), "Please enter a valid current PIN", Toast.LENGTH_LONG).show();
            } else if (!MiscUtilsKt.isNumeric(this.newPin.toString())) {
               Toast.makeText(this.getContext(), "Please use a valid 4 digit numeric PIN", Toast.LENGTH_LONG).show();
            } else if (this.newPin.toString().length() != 4 && this.newPin.toString().length() > 0) {
               Toast.makeText(this.getContext(), "Please use a valid 4 digit numeric PIN", Toast.LENGTH_LONG).show();
            } else {
               this.getPrefs().setParentalPin(this.newPin.toString());
               // Closes the guided steps only after the new PIN is stored.
               this.finishGuidedStepSupportFragments();
            }
         } else if (action.getId() == 4L) {
            this.finishGuidedStepSupportFragments();
         }
      }

   }

   @Override
   public void onGuidedActionEditCanceled(GuidedAction action) {
      if (action != null) {
         // The text is kept even when the edit is cancelled, so leaving the field in either way
         // records what was typed.
         if (action.getId() == 1L) {
            CharSequence description = action.getDescription();
            Intrinsics.checkExpressionValueIsNotNull(description, "description");
            this.currentPin = description;
         } else if (action.getId() == 2L) {
            CharSequence description = action.getDescription();
            Intrinsics.checkExpressionValueIsNotNull(description, "description");
            this.newPin = description;
         }
      }

   }

   @Override
   public long onGuidedActionEditedAndProceed(GuidedAction action) {
      long nextId;
      if (action != null) {
         // Returns the id of the action to move to next: 1 leads to 2, 2 to 3, 3 to 4, and
         // anything else returns -1. Without a stored PIN, action 1 isn't shown, so the chain
         // starts at 2.
         if (action.getId() == 1L) {
            CharSequence description = action.getDescription();
            Intrinsics.checkExpressionValueIsNotNull(description, "description");
            this.currentPin = description;
            nextId = 2L;
            return nextId;
         }

         if (action.getId() == 2L) {
            CharSequence description = action.getDescription();
            Intrinsics.checkExpressionValueIsNotNull(description, "description");
            this.newPin = description;
            nextId = 3L;
            return nextId;
         }

         if (action.getId() == 3L) {
            nextId = 4L;
            return nextId;
         }
      }

      nextId = -1L;
      return nextId;
   }

   @Override
   public GuidanceStylist.Guidance onCreateGuidance(Bundle savedInstanceState) {
      String breadcrumb;
      if (this.getPrefs().hasParentalPin()) {
         breadcrumb = "Change PIN";
      } else {
         breadcrumb = "Create PIN";
      }

      // The icon is the same lock drawable used on the options card for this screen.
      Drawable icon = this.getResources().getDrawable(R.drawable.ic_lock_black_24dp);
      int messageId;
      if (this.getPrefs().hasParentalPin()) {
         messageId = R.string.parental_message;
      } else {
         messageId = R.string.new_parental_message;
      }

      String message = this.getString(messageId);
      // Breadcrumb and message both follow hasParentalPin, matching the button title set in
      // onCreateActions.
      Intrinsics.checkExpressionValueIsNotNull(message, "if (prefs.isParentalLock…ing.new_parental_message)");
      return new GuidanceStylist.Guidance("Parental Lock", message, breadcrumb, icon);
   }

   private final PreferencesManager getPrefs() {
      Lazy delegate = this.prefsDelegate;
      KProperty property = propertyDelegates[0];
      // Returns the same PreferencesManager on every call after the first.
      return (PreferencesManager)delegate.getValue();
   }

   @Override
   public int onProvideTheme() {
      // Styles this guided step with the app's own theme instead of the default one.
      return R.style.GuidedStepTheme;
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clears viewCache after the view is destroyed, so cached views aren't kept past the view's
      // life.
      this.clearViewCache();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
