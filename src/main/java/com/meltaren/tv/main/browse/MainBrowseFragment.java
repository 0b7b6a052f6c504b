/*
 * Shows one Section's categories as rows of cards. loadContent chains the pipeline: a category
 * query, CategoryRowLoader on each emission, IdentityMapper splitting it into single categories,
 * then CategoryChannelsMapper querying each category's items for CategoryChannelsConsumer to fill
 * rows, and finally MainAdapterUpdater attaching the adapter and restoring selection. The selected
 * row and item indexes live in TvMainActivity's shared bundle under keys built from the mode name;
 * onCreate reads them and onPause writes them. setMode must run before onCreate.
 */
package com.meltaren.tv.main.browse;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.RowsSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;

import com.meltaren.tv.TvBackgroundManager;
import com.meltaren.tv.TvMainActivity;
import com.meltaren.tv.main.Section;
import com.meltaren2.R;

import app.api.ContentRepository;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class MainBrowseFragment extends RowsSupportFragment {
   /**
    * Holds the reference to the "mainAdapter" property; the static block fills it.
    */
   static final KProperty[] propertyDelegates;
   public static final MainBrowseFragment.Companion Companion;
   /**
    * -100 is the value both here and in newInstance$default when no selection is passed. Any other
    * value makes loadContent use a fixed live-category query in every mode.
    */
   private int pendingSelection = -100;
   /**
    * Built once by MainAdapterFactory; MainAdapterUpdater sets it on the fragment.
    */
   private final Lazy mainAdapterDelegate = LazyKt.lazy(MainAdapterFactory.INSTANCE);
   /**
    * Row adapters keyed by category id; CategoryChannelsConsumer looks them up here. A
    * LinkedHashMap keeps keys in insertion order.
    */
   private Map<Integer, ArrayObjectAdapter> categoryAdapters = new LinkedHashMap<>();
   /**
    * Index of the saved row; MainAdapterUpdater passes it to setSelectedPosition.
    */
   private int selectedCategoryIndex;
   /**
    * Index of the saved card within the row; it is read by MainAdapterUpdater.
    */
   private int selectedChannelIndex;
   /**
    * LIVE unless setMode changes it; it decides the query, the bundle keys and the
    * CategoryChannelsMapper branch.
    */
   private Section mode = Section.LIVE;
   private Disposable subscription;
   private HashMap viewCache;

   private final ArrayObjectAdapter getMainAdapter() {
      Lazy lazy = this.mainAdapterDelegate;
      KProperty kProperty = propertyDelegates[0];
      return (ArrayObjectAdapter)lazy.getValue();
   }

   public final void loadContent() {
      Flowable categories;
      // A pending selection ignores mode and queries live categories with its own argument set.
      if (this.pendingSelection != -100) {
         categories = ContentRepository.observeLiveCategories$default(ContentRepository.instance, false, false, false, false, -2, 15, null);
      } else {
          Section mainType = this.mode;
          if (mainType != null) {
            switch (mainType) {
               case LIVE:
                  // Without a pending selection, LIVE uses the live query with different arguments
                  // than the pending case.
                  categories = ContentRepository.observeLiveCategories$default(ContentRepository.instance, false, false, false, false, 0, 28, null);
                  break;
               case MOVIES:
                  categories = ContentRepository.observeMovieCategories$default(ContentRepository.instance, false, false, false, 7, null);
                  break;
               case SERIES:
                   categories = ContentRepository.observeSeriesCategories$default(ContentRepository.instance, false, false, 3, null);
                  break;
               default:
                  // An empty Flowable completes with no items, so MainAdapterUpdater never runs
                  // and no adapter is set.
                  categories = Flowable.empty();
                  Intrinsics.checkExpressionValueIsNotNull(categories, "Flowable.empty()");
            }
          } else {
            categories = Flowable.empty();
            Intrinsics.checkExpressionValueIsNotNull(categories, "Flowable.empty()");
          }
      }

      // flatMap merges all category streams, so each row updates on its own schedule and each
      // update runs MainAdapterUpdater. An error reaches MainStackTraceConsumer and ends the whole
      // subscription.
      this.subscription = categories.doOnNext(new CategoryRowLoader(this)).flatMapIterable(IdentityMapper.INSTANCE).flatMap(new CategoryChannelsMapper(this)).subscribe(new MainAdapterUpdater(this), MainStackTraceConsumer.INSTANCE);
   }

   @Override
   public void onDestroyView() {
      // Resets this mode's saved row and item to 0, replacing any values onPause stored under the same
      // keys.
      TvMainActivity.companion.getBundle().putInt(this.mode.name() + "-category", 0);
      TvMainActivity.companion.getBundle().putInt(this.mode.name() + "-channel", 0);
      // Disposing stops further row updates once the view is gone.
      Disposable disposable = this.subscription;
      if (disposable != null) {
         disposable.dispose();
      }

      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void onPause() {
      // Example: in MOVIES mode with row 3 and card 7 selected, this stores "MOVIES-category" as 3
      // and "MOVIES-channel" as 7.
      TvMainActivity.companion.getBundle().putInt(this.mode.name() + "-category", this.selectedCategoryIndex);
      TvMainActivity.companion.getBundle().putInt(this.mode.name() + "-channel", this.selectedChannelIndex);
      super.onPause();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      Bundle savedState = TvMainActivity.companion.getBundle();
      // When a key is absent, such as on a mode's first visit, the index defaults to 0, which
      // means the first row and first card.
      this.selectedCategoryIndex = savedState.getInt(this.mode.name() + "-category", 0);
      this.selectedChannelIndex = savedState.getInt(this.mode.name() + "-channel", 0);
      TvBackgroundManager backgroundManager = TvBackgroundManager.instance;
      Context context = this.getContext();
      // onCreate requires an attached context; otherwise it throws NullPointerException before
      // anything loads.
      if (context == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
         backgroundManager.loadDrawableResource(context, R.drawable.movie_bg);
         this.setOnItemViewClickedListener(new MainItemClickListener(this));
         this.setOnItemViewSelectedListener(new RowItemSelectedListener(this));
         // Loading starts only after the click and selection listeners are installed.
         this.loadContent();
      }
   }

   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
   }

   public static final ArrayObjectAdapter access$getMainAdapter$p(MainBrowseFragment $this) {
      return $this.getMainAdapter();
   }

   public static final void access$setPendingSelection$p(MainBrowseFragment $this, int pendingSelection) {
      $this.pendingSelection = pendingSelection;
   }

   public static final Map<Integer, ArrayObjectAdapter> access$getCategoryAdapters$p(MainBrowseFragment $this) {
      return $this.categoryAdapters;
   }

   public static final int access$getSelectedCategoryIndex$p(MainBrowseFragment $this) {
      return $this.selectedCategoryIndex;
   }

   public static final void access$setSelectedCategoryIndex$p(MainBrowseFragment $this, int index) {
      $this.selectedCategoryIndex = index;
   }

   public static final int access$getSelectedChannelIndex$p(MainBrowseFragment $this) {
      return $this.selectedChannelIndex;
   }

   public static final void access$setSelectedChannelIndex$p(MainBrowseFragment $this, int index) {
      $this.selectedChannelIndex = index;
   }

   public final Section getMode() {
      return this.mode;
   }

   /**
    * The mode must be non-null. Set it before onCreate runs, since onCreate reads the saved keys and the query
    * from it.
    */
   public final void setMode(Section mode) {
      // A null mode is rejected; with this check, the mode.name() calls in the lifecycle methods
      // get a value.
      Intrinsics.checkParameterIsNotNull(mode, "<set-?>");
      this.mode = mode;
   }

   public static final class Companion {
      /**
       * The mode is set on the new fragment here, before onCreate can read it.
       */
      public final MainBrowseFragment newInstance(Section type, int pendingSelection) {
         Intrinsics.checkParameterIsNotNull(type, "type");
         MainBrowseFragment fragment = new MainBrowseFragment();
         fragment.setMode(type);
         MainBrowseFragment.access$setPendingSelection$p(fragment, pendingSelection);
         return fragment;
      }

      /**
       * When bit 2 of mask is set, the passed pendingSelection is replaced with -100; marker is
       * not read.
       */
      public static MainBrowseFragment newInstance$default(MainBrowseFragment.Companion this_, Section type, int pendingSelection, int mask, Object marker) {
         if ((mask & 2) != 0) {
            pendingSelection = -100;
         }

         return this_.newInstance(type, pendingSelection);
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }

   static {
      // The property reference is built first, then Companion is created, before any instance or
      // newInstance call is used.
      KProperty[] properties = new KProperty[1];
      PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainBrowseFragment.class), "mainAdapter", "getMainAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
      Reflection.property1(reference);
      properties[0] = reference;
      propertyDelegates = properties;
      Companion = new MainBrowseFragment.Companion(null);
   }
}
