package com.meltaren.mobile.series;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.model.Episode;
import app.model.ServerInfo;
import app.model.UserInfo;
import com.meltaren.IdResources;
import com.meltaren.mobile.VodPlayerActivity;
import com.meltaren2.R;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeriesPlayerActivity extends VodPlayerActivity {
   private HashMap _$_findViewCache;
   private Episode player;
   private final Lazy user$delegate = LazyKt.lazy(PlaybackSourceProvider.INSTANCE);
   private final Lazy server$delegate = LazyKt.lazy(SeriesSourceProvider.INSTANCE);
   /**
    * -1 means no "series" extra was supplied; attachOverlay overwrites this value.
    */
   private int selectedIndex = -1;
   /**
    * The fragments are created lazily, so the same instances are reused if setupPager runs again.
    */
   private final Lazy overviewFragment$delegate = LazyKt.lazy(new PlayerAdapterProvider(this));
   private final Function1<Episode, Unit> pageChangeListener = new SeriesLoadHandler(this);
   private final Lazy seasonFragment$delegate = LazyKt.lazy(new SeasonFragmentProvider(this));

   public static final Episode getPlayer(SeriesPlayerActivity $this) {
      return $this.player;
   }

   private final OverviewFragment getOverviewFragment() {
      Lazy lazy = this.overviewFragment$delegate;
      Object value = lazy.getValue();
      return (OverviewFragment)value;
   }

   public static final Function1 getPageChangeListener(SeriesPlayerActivity $this) {
      return $this.pageChangeListener;
   }

   private final SeasonFragment getSeasonFragment() {
      Lazy lazy = this.seasonFragment$delegate;
      Object value = lazy.getValue();
      return (SeasonFragment)value;
   }

   public static final int getSelectedIndex(SeriesPlayerActivity $this) {
      return $this.selectedIndex;
   }

   public static final ServerInfo getServerInfo(SeriesPlayerActivity $this) {
      return $this.getServer();
   }

   private final ServerInfo getServer() {
      Lazy lazy = this.server$delegate;
      Object value = lazy.getValue();
      return (ServerInfo)value;
   }

   public static final UserInfo getUserInfo(SeriesPlayerActivity $this) {
      return $this.getUserInfo();
   }

   private final UserInfo getUserInfo() {
      Lazy lazy = this.user$delegate;
      Object value = lazy.getValue();
      return (UserInfo)value;
   }

   public static final void setPlayer(SeriesPlayerActivity $this, Episode episode) {
      $this.player = episode;
   }

   /**
    * Pager order is fixed: overview at index 0, seasons at index 1. Nothing is set up if the
    * layout lacks viewPager.
    */
   private final void setupPager() {
      ViewPager pager = (ViewPager)this.findCachedView(IdResources.viewPager);
      if(pager != null) {
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         SeriesPagerAdapter adapter = new SeriesPagerAdapter(fragmentManager);
         adapter.setFragments(kotlin.collections.CollectionsKt.listOf(new Fragment[]{this.getOverviewFragment(), this.getSeasonFragment()}));
         pager.setAdapter(adapter);
      }

   }

   private final void setupViews() {
      // Intentionally empty, but kept in the overlay sequence before setupPager.
      ;
   }

   @Override
   public void attachOverlay(ViewGroup container) {
      LayoutInflater inflater = this.getLayoutInflater();
      container.addView(inflater.inflate(R.layout.activity_series_player, container, false));
      Intent intent = this.getIntent();
      int series;
      if(intent != null) {
         series = intent.getIntExtra("series", -1);
      } else {
         series = -1;
      }

      this.selectedIndex = series;
      this.setupViews();
      this.setupPager();
   }

   @Override
   public void onAttachFragment(Fragment fragment) {
      super.onAttachFragment(fragment);
      // A seasons page that the system restores is not made by SeasonFragmentProvider, so it gets
      // the listener here.
      if(fragment instanceof SeasonFragment) {
         ((SeasonFragment)fragment).setOnSeasonSelected(this.pageChangeListener);
      }
   }

   @Override
   public View findCachedView(int id) {
      if(this._$_findViewCache == null) {
         this._$_findViewCache = new HashMap();
      }

      View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
      View result = view;
      if(view == null) {
         view = this.findViewById(id);
         this._$_findViewCache.put(Integer.valueOf(id), view);
         result = view;
      }

      return result;
   }
}
