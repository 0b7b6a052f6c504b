/*
 * Shows the cached user's account details in a dialog. onCreateView inflates the account_info
 * layout, onCreateDialog sets the dialog title, and onViewCreated fills each text field from the
 * UserInfo held by AppCache. Fields are found through findCachedView, which keeps each lookup in
 * viewCache until onDestroyView clears it, so a recreated view is searched again instead of
 * reusing old references. A field is written only when its view is found, so a layout without one
 * of the ids leaves that field unset rather than failing.
 */
package com.meltaren.tv.main.cards;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.cache.AppCache;
import app.cache.CacheHelpersKt;
import app.model.UserInfo;

import com.meltaren.IdResources;
import com.meltaren2.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AccountInfoFragment extends DialogFragment {
   /**
    * Maps a view id, boxed as an Integer key, to the view found for it; created on the first
    * lookup and emptied in onDestroyView.
    */
   private HashMap viewCache;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(inflater, "inflater");
      return inflater.inflate(R.layout.account_info, container, false);
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(savedInstanceState)");
      dialog.setTitle((CharSequence)"Account Info");
      return dialog;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // userInfo is dereferenced below without a null check, so AppCache must already hold user
      // info when this view is created.
      UserInfo userInfo = AppCache.instance.getUserInfo();
      TextView textView = (TextView)this.findCachedView(IdResources.txtUser);
      if (textView != null) {
         textView.setText((CharSequence)userInfo.getUsername());
      }

      textView = (TextView)this.findCachedView(IdResources.txtPassword);
      if (textView != null) {
         textView.setText((CharSequence)userInfo.getPassword());
      }

      textView = (TextView)this.findCachedView(IdResources.txtExpiration);
      if (textView != null) {
         String expiration;
         // A non-positive expiry date means the account never expires.
         if (userInfo.getExpDate() > 0L) {
            // The stored expiry is multiplied by 1000, so it is read as seconds and passed on as
            // milliseconds: a stored 86400 becomes 86400000 before being formatted as
            // day-month-year.
            expiration = CacheHelpersKt.formatTime(userInfo.getExpDate() * 1000L, "dd-MM-yyyy");
         } else {
            expiration = "Unlimited";
         }

         textView.setText((CharSequence)expiration);
      }

      textView = (TextView)this.findCachedView(IdResources.txtAllowedDevices);
      if (textView != null) {
         // String.valueOf is needed because setText with a bare int would treat the number as a
         // string resource id instead of text to show.
         textView.setText((CharSequence)String.valueOf(userInfo.getMaxConnections()));
      }

      textView = (TextView)this.findCachedView(IdResources.txtCurrentDevices);
      if (textView != null) {
         textView.setText((CharSequence)String.valueOf(userInfo.getActiveConnections()));
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing after the view is destroyed drops references into the old hierarchy, so the next
      // onViewCreated finds views in the new one.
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
      // A cached null counts as a miss, so an id absent from the layout is searched again on every
      // call.
      if (view == null) {
         view = this.getView();
         // getView is null before onCreateView has returned a view or after the view is destroyed;
         // the method then returns null and caches nothing.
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
