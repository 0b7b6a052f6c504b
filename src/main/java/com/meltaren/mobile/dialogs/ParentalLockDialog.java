/*
 * Lets the user create or change a parental PIN in an untitled dialog. onViewCreated asks the
 * stored preferences whether a PIN exists, then sets the description, shows or hides the
 * current-PIN field and labels the single button to match before attaching PinChangeClickListener.
 * That listener copies both fields into currentPin and newPin through the static accessors,
 * validates them against the preferences and saves the new PIN. PrefsInitializer builds the
 * preferences lazily, so they exist only once the fragment has a context.
 */
package com.meltaren.mobile.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meltaren.IdResources;

import com.meltaren.utils.MiscUtilsKt;
import com.meltaren.utils.PreferencesManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class ParentalLockDialog extends androidx.fragment.app.DialogFragment {
  /**
   * Both PIN strings start empty and are only set by the click listener, right before it reads
   * them back.
   */
  private String currentPin = "";
  private String newPin = "";
  /**
   * Lazy holder for the PreferencesManager; its factory needs an attached context, so first access
   * must come after attachment, here in onViewCreated.
   */
  private final Lazy prefs;
  private HashMap viewCache;

  public ParentalLockDialog() {
    this.prefs = LazyKt.lazy(new PrefsInitializer(this));
  }

  /**
   * These static accessors give PinChangeClickListener, a separate class, access to the private
   * fields.
   */
  public static final String getCurrentPin(ParentalLockDialog dialog) {
    return dialog.currentPin;
  }

  public static final String getNewPin(ParentalLockDialog dialog) {
    return dialog.newPin;
  }

  public static final PreferencesManager getPrefsOf(ParentalLockDialog dialog) {
    return dialog.getPrefs();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
    // Dropping the title feature leaves this dialog without a title.
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }

  public static final void setCurrentPin(ParentalLockDialog dialog, String currentPin) {
    dialog.currentPin = currentPin;
  }

  public static final void setNewPin(ParentalLockDialog dialog, String newPin) {
    dialog.newPin = newPin;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(com.meltaren2.R.layout.parental_lock_mobile, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    String label;
    String message;
    TextView txtDescription;
    // With a PIN already set the current PIN must be entered, otherwise a new one is created
    if (this.getPrefs().hasParentalPin()) {
      message = this.getString(com.meltaren2.R.string.parental_message);
      Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.parental_message)");
      txtDescription = (TextView) this.findViewCached(IdResources.txtDescription);
      Intrinsics.checkExpressionValueIsNotNull(txtDescription, "txtDescription");
      txtDescription.setText(message);
      EditText etCurrent = (EditText) this.findViewCached(IdResources.etCurrent);
      Intrinsics.checkExpressionValueIsNotNull(etCurrent, "etCurrent");
      // The current-PIN field is visible only in this branch, so only a stored PIN is ever checked
      // against it.
      MiscUtilsKt.show(etCurrent);
      Button btnChange = (Button) this.findViewCached(IdResources.btnChange);
      Intrinsics.checkExpressionValueIsNotNull(btnChange, "btnChange");
      label = "Change";
      btnChange.setText(label);
    } else {
      message = this.getString(com.meltaren2.R.string.new_parental_message);
      Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.new_parental_message)");
      txtDescription = (TextView) this.findViewCached(IdResources.txtDescription);
      Intrinsics.checkExpressionValueIsNotNull(txtDescription, "txtDescription");
      txtDescription.setText(message);
      EditText etCurrent = (EditText) this.findViewCached(IdResources.etCurrent);
      Intrinsics.checkExpressionValueIsNotNull(etCurrent, "etCurrent");
      MiscUtilsKt.hide(etCurrent);
      // The same button serves both modes; only its label differs.
      Button btnCreate = (Button) this.findViewCached(IdResources.btnChange);
      Intrinsics.checkExpressionValueIsNotNull(btnCreate, "btnChange");
      label = "Create";
      btnCreate.setText(label);
    }

    // The listener is attached after either branch, so one listener handles both create and
    // change; it asks the preferences again at click time.
    this.findViewCached(IdResources.btnChange).setOnClickListener(new PinChangeClickListener(this));
  }

  /**
   * The first call runs PrefsInitializer and keeps its result; later calls return the same
   * instance.
   */
  private final PreferencesManager getPrefs() {
    Lazy lazyPrefs = this.prefs;
    return (PreferencesManager) lazyPrefs.getValue();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache drops the views of the destroyed hierarchy.
    this.clearViewCache();
  }

  // Looks a view up once and keeps it by id until the view is destroyed
  public View findViewCached(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        // Returns null when there is no root view, and nothing is cached.
        return root;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }
}
