/*
 * Builds the options screen as one leanback row. onCreate loads the background drawable and
 * installs OptionClickListener. It then builds seven OptionCards whose ids that listener switches
 * on, wraps them in a ListRow headed "Options" and sets the row adapter as this fragment's
 * adapter. The row adapter comes from AdapterFactory through adapterDelegate, so getOptionsAdapter
 * returns the same instance for one fragment. The subtitles of the account and device cards are
 * read once here, from the cached user status and EasyDeviceMod.
 */
package com.meltaren.tv.main.cards;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;

import app.cache.AppCache;
import app.model.UserInfo;

import com.meltaren.tv.TvBackgroundManager;
import com.meltaren2.R;

import github.nisrulz.easydeviceinfo.base.EasyDeviceMod;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class OptionsFragment extends RowsSupportFragment {
   private HashMap viewCache;
   /**
    * Property metadata for the delegated adapter property; entry 0 describes adapter.
    */
   static final KProperty[] propertyDelegates;
   /**
    * Built by AdapterFactory on the first getOptionsAdapter call; later calls return that same
    * adapter.
    */
   private final Lazy adapterDelegate = LazyKt.lazy(AdapterFactory.instance);

   static {
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(OptionsFragment.class), "adapter", "getAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      Reflection.property1(adapterProperty);
      properties[0] = adapterProperty;
      propertyDelegates = properties;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      TvBackgroundManager backgroundManager = TvBackgroundManager.instance;
      Context context = this.getContext();
      // The background needs a context; throwNpe makes a missing one fail here with a
      // NullPointerException.
      if (context == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
      backgroundManager.loadDrawableResource(context, R.drawable.movie_bg);
      this.setOnItemViewClickedListener(new OptionClickListener(this));
      // user info is used without a null check, so AppCache must already hold it when this
      // fragment is created.
      UserInfo userInfo = AppCache.instance.getUserInfo();
      ArrayObjectAdapter options = new ArrayObjectAdapter(new OptionCardPresenter());
      options.add(new OptionCard(1, "Program Guide", "Upcoming Programs", R.drawable.ic_epg_24dp));
      String status = userInfo.getStatus();
      options.add(new OptionCard(2, "Account Info", status, R.drawable.ic_account_circle_black_24dp));
      Context deviceContext = this.getContext();
      String device = (new EasyDeviceMod(deviceContext)).getDevice();
      Intrinsics.checkExpressionValueIsNotNull(device, "EasyDeviceMod(context).device");
      options.add(new OptionCard(3, "Device Info", device, R.drawable.ic_info_black_24dp));
      // An empty subtitle is passed because OptionCard rejects null.
      options.add(new OptionCard(4, "Force Update EPG", "", R.drawable.ic_update));
      options.add(new OptionCard(5, "Speed Test", "Test Network Speed", R.drawable.ic_speed_meter));
      // Cards are added in display order, not id order: 7 comes before 6, so Logout is last in the
      // row.
      options.add(new OptionCard(7, "Parental Lock", "Parental Lock Settings", R.drawable.ic_lock_black_24dp));
      options.add(new OptionCard(6, "Logout", "Logout And Exit", R.drawable.ic_power_settings_new_black_24dp));
      // This row adapter holds rows, and the card adapter above holds the items inside the one
      // row.
      this.getOptionsAdapter().add(new ListRow(new HeaderItem("Options"), options));
      this.setAdapter(this.getOptionsAdapter());
   }

   private final ArrayObjectAdapter getOptionsAdapter() {
      Lazy delegate = this.adapterDelegate;
      KProperty property = propertyDelegates[0];
      return (ArrayObjectAdapter)delegate.getValue();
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
      this.clearViewCache();
   }
}
