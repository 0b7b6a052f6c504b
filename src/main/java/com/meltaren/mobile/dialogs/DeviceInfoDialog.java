/*
 * Shows details of the device running the app in a titled dialog. onViewCreated starts a
 * background fetch of the external IP: ExternalIpSource produces it, ExternalIpConsumer writes it
 * into the view on the main thread, and StackTraceLogger logs a failure. Meanwhile it
 * synchronously fills in the device name, model, OS version, a fixed app version string and the
 * default time zone id. Views come from a per-fragment id cache that onDestroyView clears.
 */
package com.meltaren.mobile.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltaren.IdResources;

import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.TimeZone;

public final class DeviceInfoDialog extends androidx.fragment.app.DialogFragment {
  /**
   * Id-to-view map filled by findViewCached and emptied in onDestroyView.
   */
  private HashMap viewCache;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(com.meltaren2.R.layout.device_info_dialog_mobile, container, false);
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
    dialog.setTitle("Device Info");
    return dialog;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Fetch the external IP in the background and show it on the main thread
    Single.create(ExternalIpSource.INSTANCE).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ExternalIpConsumer(this), StackTraceLogger.INSTANCE);
    // Unlike the account dialog, these views are required: each Kotlin check throws if its lookup
    // returns null.
    TextView txtDeviceId = (TextView) this.findViewCached(IdResources.txtDeviceId);
    Intrinsics.checkExpressionValueIsNotNull(txtDeviceId, "txtDeviceId");
    // A separate EasyDeviceMod is built from the fragment's context for each field; getContext is
    // non-null here because the fragment is attached while its view is being created.
    EasyDeviceMod deviceInfo = new EasyDeviceMod(this.getContext());
    String text = deviceInfo.getDevice();
    txtDeviceId.setText(text);
    TextView txtDeviceModel = (TextView) this.findViewCached(IdResources.txtDeviceModel);
    Intrinsics.checkExpressionValueIsNotNull(txtDeviceModel, "txtDeviceModel");
    EasyDeviceMod modelInfo = new EasyDeviceMod(this.getContext());
    text = modelInfo.getModel();
    txtDeviceModel.setText(text);
    TextView txtOsVersion = (TextView) this.findViewCached(IdResources.txtOsVersion);
    Intrinsics.checkExpressionValueIsNotNull(txtOsVersion, "txtOsVersion");
    EasyDeviceMod osInfo = new EasyDeviceMod(this.getContext());
    text = osInfo.getOSVersion();
    txtOsVersion.setText(text);
    TextView txtVersion = (TextView) this.findViewCached(IdResources.txtVersion);
    Intrinsics.checkExpressionValueIsNotNull(txtVersion, "txtVersion");
    txtVersion.setText("2.0.3");
    TextView txtTimezone = (TextView) this.findViewCached(IdResources.txtTimezone);
    Intrinsics.checkExpressionValueIsNotNull(txtTimezone, "txtTimezone");
    // The time zone is read once when the view is created, so a later zone change only shows once
    // the dialog is opened again.
    TimeZone timeZone = TimeZone.getDefault();
    Intrinsics.checkExpressionValueIsNotNull(timeZone, "TimeZone.getDefault()");
    String zoneId = timeZone.getID();
    txtTimezone.setText(zoneId);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache makes later lookups search the current root instead of returning views
    // from a destroyed one.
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
      // Returns null when there is no root view, leaving the cache untouched.
      if (root == null) {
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
