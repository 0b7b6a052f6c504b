/*
 * Player screen for one series. attachOverlay inflates the overlay, reads the series id from the
 * "series" extra, and fills a ViewPager with an overview page and a seasons page. User, server and
 * both pages are lazy values, while the episode listener is created with the activity. Static
 * accessors expose the series id, episode, user, server and listener. Seasons pages that the
 * system restores get the same listener in onAttachFragment.
 */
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
   private HashMap viewCache;
   /**
    * Set from outside through setEpisode, since nothing else in this class assigns it.
    */
   private Episode episode;
   /**
    * Computed from the shared provider instances on the first getUserInfo or getServer call.
    */
   private final Lazy user = LazyKt.lazy(UserInfoProvider.INSTANCE);
   private final Lazy server = LazyKt.lazy(ServerInfoProvider.INSTANCE);
   /**
    * Stays -1 until attachOverlay copies the intent's "series" extra, which also falls back to -1.
    */
   private int seriesId = -1;
   /**
    * Built on the first getOverviewFragment call, which setupPager makes.
    */
   private final Lazy overviewFragment = LazyKt.lazy(new OverviewFragmentProvider(this));
   /**
    * Created with the activity rather than lazily, so it already exists when onAttachFragment runs
    * for a restored seasons page.
    */
   private final Function1<Episode, Unit> episodeListener = new EpisodePlayHandler(this);
   private final Lazy seasonFragment = LazyKt.lazy(new SeasonFragmentProvider(this));

   public static final Episode getEpisode(SeriesPlayerActivity activity) {
      return activity.episode;
   }

   private final OverviewFragment getOverviewFragment() {
      return (OverviewFragment)this.overviewFragment.getValue();
   }

   public static final Function1 getEpisodeListener(SeriesPlayerActivity activity) {
      return activity.episodeListener;
   }

   private final SeasonFragment getSeasonFragment() {
      return (SeasonFragment)this.seasonFragment.getValue();
   }

   public static final int getSeriesId(SeriesPlayerActivity activity) {
      return activity.seriesId;
   }

   public static final ServerInfo getServerInfo(SeriesPlayerActivity activity) {
      return activity.getServer();
   }

   private final ServerInfo getServer() {
      return (ServerInfo)this.server.getValue();
   }

   public static final UserInfo getUserInfo(SeriesPlayerActivity activity) {
      return activity.getUserInfo();
   }

   private final UserInfo getUserInfo() {
      return (UserInfo)this.user.getValue();
   }

   public static final void setEpisode(SeriesPlayerActivity activity, Episode episode) {
      activity.episode = episode;
   }

   private final void setupPager() {
      // If the layout has no pager, the lookup is null and no pages are created.
      ViewPager pager = (ViewPager)this.findCachedView(IdResources.viewPager);
      if(pager != null) {
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         SeriesPagerAdapter adapter = new SeriesPagerAdapter(fragmentManager);
         // Building this list forces both lazy pages to be created.
         adapter.setFragments(kotlin.collections.CollectionsKt.listOf(new Fragment[]{this.getOverviewFragment(), this.getSeasonFragment()}));
         pager.setAdapter(adapter);
      }

   }

   private final void setupViews() {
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

      // Set before setupPager builds the pages, so anything that reads getSeriesId during that
      // build sees the intent's value instead of the initial -1.
      this.seriesId = series;
      this.setupViews();
      this.setupPager();
   }

   @Override
   public void onAttachFragment(Fragment fragment) {
      super.onAttachFragment(fragment);
      // A seasons page that the system restores is not made by SeasonFragmentProvider, so it gets
      // the listener here.
      if(fragment instanceof SeasonFragment) {
         ((SeasonFragment)fragment).setOnEpisodeSelected(this.episodeListener);
      }
   }

   @Override
   public View findCachedView(int id) {
      // Caches lookups by id, null results included. A missing id is looked up again on every call
      // because get returns null for it either way.
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      View result = view;
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
         result = view;
      }

      return result;
   }
}
