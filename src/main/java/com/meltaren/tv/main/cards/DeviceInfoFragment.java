/*
 * Shows details of the device in a dialog. onViewCreated first starts a background request for the
 * external IP through ExternalIpFetcher, then fills the other fields at once from EasyDeviceMod, a
 * fixed version string and the default time zone. The address reaches the screen later through
 * ExternalIpConsumer, which writes into this fragment's cached views on the main thread, while
 * errors go to ErrorLogger. The request's Disposable is kept so that onDestroy can dispose it.
 * Views are looked up through findCachedView and forgotten in onDestroyView.
 */
package com.meltaren.tv.main.cards;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meltaren.IdResources;
import com.meltaren2.R;

import io.reactivex.Single;

import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceInfoFragment extends DialogFragment {
   private HashMap viewCache;
   /**
    * Handle of the external IP request; assigned in onViewCreated and disposed in onDestroy.
    */
   private Disposable subscription;

   @Override
   public void onDestroy() {
      Disposable subscription = this.subscription;
      if (subscription != null) {
         // Disposing stops a result that arrives later from reaching ExternalIpConsumer.
         subscription.dispose();
      }

      super.onDestroy();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.device_info_dialog, container, false);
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
      // The public IP is fetched in the background and shown on the main thread.
      Single request = Single.create(ExternalIpFetcher.instance).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
      ExternalIpConsumer onAddress = new ExternalIpConsumer(this);
      ErrorLogger onError = ErrorLogger.instance;
      // subscribe starts the request immediately, so the address may arrive before or after the
      // fields below are filled.
      this.subscription = request.subscribe(onAddress, onError);
      TextView textView = (TextView)this.findCachedView(IdResources.txtDeviceId);
      // Unlike AccountInfoFragment, every field here must exist: checkExpressionValueIsNotNull
      // throws if findCachedView returns null, for example when the layout lacks the id.
      Intrinsics.checkExpressionValueIsNotNull(textView, "txtDeviceId");
      // A new EasyDeviceMod is built from the current context for each of the device, model and OS
      // version fields.
      textView.setText((new EasyDeviceMod(this.getContext())).getDevice());
      textView = (TextView)this.findCachedView(IdResources.txtDeviceModel);
      Intrinsics.checkExpressionValueIsNotNull(textView, "txtDeviceModel");
      textView.setText((new EasyDeviceMod(this.getContext())).getModel());
      textView = (TextView)this.findCachedView(IdResources.txtOsVersion);
      Intrinsics.checkExpressionValueIsNotNull(textView, "txtOsVersion");
      textView.setText((new EasyDeviceMod(this.getContext())).getOSVersion());
      textView = (TextView)this.findCachedView(IdResources.txtVersion);
      Intrinsics.checkExpressionValueIsNotNull(textView, "txtVersion");
      textView.setText("2.0.3");
      textView = (TextView)this.findCachedView(IdResources.txtTimezone);
      Intrinsics.checkExpressionValueIsNotNull(textView, "txtTimezone");
      TimeZone zone = TimeZone.getDefault();
      Intrinsics.checkExpressionValueIsNotNull(zone, "TimeZone.getDefault()");
      // getID gives the zone identifier string, for example "America/New_York", not a display name
      // or an offset.
      textView.setText(zone.getID());
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing here drops references into the destroyed hierarchy so later lookups search the
      // new view.
      this.clearViewCache();
   }

   // Looks a view up by id once and remembers it until the view cache is cleared.
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      HashMap cache = this.viewCache;
      View view = (View)cache.get(id);
      Object result = view;
      // A cached null counts as a miss, so a missing id is searched again on every call.
      if (view == null) {
         view = this.getView();
         // With no view yet, or none left, the lookup returns null without caching.
         if (view == null) {
            return null;
         }

         result = view.findViewById(id);
         cache.put(id, result);
      }

      return (View)result;
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }
}
