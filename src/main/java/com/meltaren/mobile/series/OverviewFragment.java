/*
 * Shows one series' details. Once the view exists, bindDetails looks the series up by id in the
 * content repository, writes its name, plot, genre, director, release date and cast into text
 * views, and loads its cover into the poster with Glide. The id comes from Companion.newInstance,
 * and onCreate restores it from the arguments. Views are found through a per-fragment cache that
 * onDestroyView empties, so lookups after a new view is created go to that view.
 */
package com.meltaren.mobile.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import app.api.ContentRepository;
import app.model.VodItem;
import com.meltaren.IdResources;
import com.meltaren2.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class OverviewFragment extends Fragment {
   public static final OverviewFragment.Companion Companion = new OverviewFragment.Companion((DefaultConstructorMarker)null);
   /**
    * When the lookup yields null, each text view gets null text and Glide is given a null model.
    */
   private VodItem item;
   /**
    * Set through Companion.newInstance, which also saves it in the arguments that onCreate restores
    * it from when the system recreates the fragment.
    */
   private int itemId = -1;
   private HashMap viewCache;

   /**
    * Used by Companion.newInstance. When arguments exist, onCreate overwrites this value with the
    * one stored there.
    */
   public static final void setItemId(OverviewFragment fragment, int itemId) {
      fragment.itemId = itemId;
   }

   private final void bindDetails() {
      String cast = null;
      // This runs on every onViewCreated, so each new view is bound from a fresh lookup.
      this.item = ContentRepository.instance.findSeriesById(this.itemId);
      View view = this.findViewCached(IdResources.txtTitle);
      VodItem details = this.item;
      ((TextView)view).setText(details != null?details.getName():null);
      RequestManager requestManager = Glide.with(this);
      details = this.item;
      // Glide.with(this) ties the request to this fragment's lifecycle.
      requestManager.load(details != null?details.getCover():null).into((ImageView)this.findViewCached(IdResources.imgPoster));
      details = this.item;
      view = this.findViewCached(IdResources.txtDescription);
      ((TextView)view).setText(details != null?details.getPlot():null);
      details = this.item;
      view = this.findViewCached(IdResources.txtGenres);
      ((TextView)view).setText(details != null?details.getGenre():null);
      details = this.item;
      view = this.findViewCached(IdResources.txtDirectedBy);
      ((TextView)view).setText(details != null?details.getDirector():null);
      details = this.item;
      view = this.findViewCached(IdResources.txtYear);
      ((TextView)view).setText(details != null?details.getReleaseDate():null);
      details = this.item;
      view = this.findViewCached(IdResources.txtStarring);
      if(details != null) {
         cast = details.getCast();
      }

      ((TextView)view).setText(cast);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Without arguments, itemId keeps its current value: -1 unless setItemId ran. Inside the
      // bundle, -1 is also the fallback when the "itemId" key is missing.
      if(this.getArguments() != null) {
         this.itemId = this.getArguments().getInt("itemId", -1);
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_overview, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Drops view references so they don't outlive the destroyed view. The next findViewCached
      // then searches the new view.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Binding here rather than in onCreateView lets findViewCached reach the root through
      // getView.
      this.bindDetails();
   }

   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if(cache != null) {
         cache.clear();
      }

   }

   /**
    * Returns null without caching while no view exists. An id that the view does not contain is
    * cached as null, and because get cannot tell that from an absent key, it is searched again on
    * each call.
    */
   public View findViewCached(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(Integer.valueOf(id));
      if(view == null) {
         View root = this.getView();
         if(root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(Integer.valueOf(id), view);
      }

      return view;
   }

   /**
    * Holds the factory. The static Companion field is built through the DefaultConstructorMarker
    * overload.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final OverviewFragment newInstance(int itemId) {
         OverviewFragment fragment = new OverviewFragment();
         OverviewFragment.setItemId(fragment, itemId);
         Bundle arguments = new Bundle();
         // The key must match the "itemId" that onCreate reads back.
         arguments.putInt("itemId", itemId);
         fragment.setArguments(arguments);
         return fragment;
      }
   }
}
