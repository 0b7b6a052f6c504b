/*
 * Shows all items of one category in a five-column grid. The Companion's newInstance stores the
 * category id and name on a new fragment. onCreate sets up the grid and the lazily built card
 * adapter, prepares the entrance transition, installs ChannelItemClickListener and calls
 * loadChannels. loadChannels subscribes to a repository query, and CategoryLoadConsumer then sets
 * the title, fills the adapter and starts the transition. onDestroyView disposes that
 * subscription, so no results reach the grid after its view is gone.
 */
package com.meltaren.tv.main.browse;

import android.content.Context;
import android.os.Bundle;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.VerticalGridPresenter;

import com.meltaren.tv.TvBackgroundManager;
import com.meltaren2.R;

import app.api.ContentRepository;
import app.model.Category;

import io.realm.Realm;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class CategoryBrowseFragment extends VerticalGridSupportFragment {

    /**
     * One property reference, named "adapter", is built in the static block; getGridAdapter reads
     * it, but the value itself comes from the Lazy.
     */
    static final KProperty[] propertyDelegates;
    /**
     * Built by ChannelAdapterFactory on the first getGridAdapter call, and the same instance is
     * used afterwards. onCreate sets it on the grid, and CategoryLoadConsumer replaces its items.
     */
    private final Lazy adapterDelegate = LazyKt.lazy(ChannelAdapterFactory.INSTANCE);
    /**
     * Only newInstance sets this, and it stays 0 otherwise. It is both the Realm lookup key in
     * loadChannels and the repository query argument.
     */
    private int categoryId;
    /**
     * Becomes the fragment title on each load; the empty default shows when newInstance was not
     * used.
     */
    private String categoryName = "";
    /**
     * Stays null until loadChannels finds a non-null type, which is why onDestroyView checks it
     * before disposing.
     */
    private Disposable subscription;
    private HashMap viewCache;

    public static final Companion Companion = new Companion(null);

    private final ArrayObjectAdapter getGridAdapter() {
        Lazy lazy = adapterDelegate;
        KProperty kProperty = propertyDelegates[0];
        return (ArrayObjectAdapter) lazy.getValue();
    }

    /**
     * Picks the query from this category's type. "series" loads series, and any other non-null
     * type loads streams. An unknown category subscribes nothing, so the grid stays empty.
     */
    public final void loadChannels() {
        String mainType;
        // The Realm instance is closed when the block ends, so only the type string, read inside,
        // is kept.
        try (Realm realm = Realm.getDefaultInstance()) {
            // The int id is boxed to Long for the query on field "categoryId". findFirst gives
            // null when no row matches, which leaves mainType null.
            Category category = realm.where(Category.class).equalTo("categoryId", Long.valueOf(categoryId)).findFirst();
            mainType = category != null ? category.getTypeValue() : null;
        }
        // With no type, startEntranceTransition is never called either, because only
        // CategoryLoadConsumer calls it.
        if (mainType != null) {
            switch (mainType) {
                case "series":
                    // Both branches hand results to a CategoryLoadConsumer for this fragment, and
                    // StackTraceConsumer prints any error.
                    subscription = ContentRepository.observeSeriesByCategory$default(ContentRepository.instance, categoryId, null, 2, null)
                            .subscribe(new CategoryLoadConsumer(this), StackTraceConsumer.INSTANCE);
                    break;
                default:
                    // Any type other than "series", for example "live" or "movie", takes this
                    // stream query.
                    subscription = ContentRepository.observeStreamsByCategory$default(ContentRepository.instance, categoryId, false, null, 6, null)
                            .subscribe(new CategoryLoadConsumer(this), StackTraceConsumer.INSTANCE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing stops CategoryLoadConsumer from touching the adapter or title once the view is
        // destroyed.
        Disposable disposable = subscription;
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        VerticalGridPresenter gridPresenter = new VerticalGridPresenter();
        // Five cards per grid row, so 12 results fill two full rows and two cards of a third.
        gridPresenter.setNumberOfColumns(5);
        setGridPresenter(gridPresenter);
        setAdapter(getGridAdapter());
        TvBackgroundManager backgroundManager = TvBackgroundManager.instance;
        Context context = getContext();
        // onCreate needs an attached context; without one it throws NullPointerException before
        // any loading starts.
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        backgroundManager.loadDrawableResource(context, R.drawable.movie_bg);
        // This must come before loadChannels, because CategoryLoadConsumer calls
        // startEntranceTransition when results arrive.
        prepareEntranceTransition();
        setOnItemViewClickedListener(new ChannelItemClickListener(this));
        loadChannels();
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * These static accessors let CategoryLoadConsumer and the Companion read and write the private
     * fields.
     */
    public static final int access$getCategoryId$p(CategoryBrowseFragment $this) {
        return $this.categoryId;
    }

    public static final void access$setCategoryId$p(CategoryBrowseFragment $this, int categoryId) {
        $this.categoryId = categoryId;
    }

    public static final String access$getCategoryName$p(CategoryBrowseFragment $this) {
        return $this.categoryName;
    }

    public static final void access$setCategoryName$p(CategoryBrowseFragment $this, String categoryName) {
        $this.categoryName = categoryName;
    }

    public static final ArrayObjectAdapter access$getAdapter$p(CategoryBrowseFragment $this) {
        return $this.getGridAdapter();
    }

    public static final class Companion {
        /**
         * A null name is rejected; the id and name are written straight into the new instance's
         * fields.
         */
        public final CategoryBrowseFragment newInstance(int categoryId, String categoryName) {
            Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
            CategoryBrowseFragment fragment = new CategoryBrowseFragment();
            access$setCategoryId$p(fragment, categoryId);
            access$setCategoryName$p(fragment, categoryName);
            return fragment;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        // The static block fills propertyDelegates with a reference to the "adapter" property
        // before any instance exists.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CategoryBrowseFragment.class), "adapter", "getAdapter()Landroidx/leanback/widget/ArrayObjectAdapter;");
        Reflection.property1(reference);
        properties[0] = reference;
        propertyDelegates = properties;
    }
}
