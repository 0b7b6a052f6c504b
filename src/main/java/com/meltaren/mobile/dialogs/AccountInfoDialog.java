/*
 * Shows the signed-in account's details in a titled dialog: onCreateView inflates the layout, then
 * onViewCreated reads one UserInfo from the shared AppCache and copies its username, password,
 * expiry and the allowed and active connection counts into text views. Views are found through
 * findViewCached, whose id map lives until onDestroyView empties it, so lookups only find views
 * between view creation and destruction.
 */
package com.meltaren.mobile.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cache.AppCache;
import app.cache.CacheHelpersKt;
import app.model.UserInfo;

import com.meltaren.IdResources;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class AccountInfoDialog extends androidx.fragment.app.DialogFragment {
  /**
   * Maps view ids to views found under the current root; it is created on first lookup and emptied
   * when the view is destroyed, so a recreated view never gets stale entries.
   */
  private HashMap viewCache;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(com.meltaren2.R.layout.account_info_mobile, container, false);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
    dialog.setTitle("Account Info");
    return dialog;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    UserInfo info = AppCache.instance.getUserInfo();
    TextView txtUser = (TextView) this.findViewCached(IdResources.txtUser);
    // Each view is null-checked, so a layout without that id just leaves the field out instead of
    // failing.
    if (txtUser != null) {
      txtUser.setText(info.getUsername());
    }

    TextView txtPassword = (TextView) this.findViewCached(IdResources.txtPassword);
    if (txtPassword != null) {
      txtPassword.setText(info.getPassword());
    }

    TextView txtExpiration = (TextView) this.findViewCached(IdResources.txtExpiration);
    String text;
    // Seconds are multiplied by 1000 before formatting, e.g. 86400 becomes 86400000; the same text
    // variable is reused for the two count fields below.
    if (txtExpiration != null) {
      // The expiration date is stored in seconds; zero or less means no expiry
      text = info.getExpDate() > 0L ? CacheHelpersKt.formatTime(info.getExpDate() * 1000, "dd-MM-yyyy") : "Unlimited";
      txtExpiration.setText(text);
    }

    TextView txtAllowedDevices = (TextView) this.findViewCached(IdResources.txtAllowedDevices);
    if (txtAllowedDevices != null) {
      text = String.valueOf(info.getMaxConnections());
      txtAllowedDevices.setText(text);
    }

    TextView txtCurrentDevices = (TextView) this.findViewCached(IdResources.txtCurrentDevices);
    if (txtCurrentDevices != null) {
      text = String.valueOf(info.getActiveConnections());
      txtCurrentDevices.setText(text);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache here drops references to the destroyed views, so a later view starts with
    // fresh lookups.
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
      // Without a root view, before creation or after destruction, null is returned and nothing is
      // cached.
      if (root == null) {
        return root;
      }

      view = root.findViewById(id);
      // A missing id stores null, which get treats as a miss, so the lookup is simply repeated
      // next time.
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
