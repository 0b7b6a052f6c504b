package com.meltaren.mobile;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import app.model.Category;
import com.meltaren.IdResources;

import io.reactivex.functions.Consumer;

import io.realm.W;

import java.util.List;

/**
 * Refreshes the live items, then reselects the first navigation entry so the screen shows the new
 * data.
 */
final class NavMenuUpdater<T> implements Consumer<W<Category>> {
    @Override
    public final void accept(W<Category> results) {
        MainActivity.getLiveItems(this.activity).clear();
        List liveItems = MainActivity.getLiveItems(this.activity);
        liveItems.addAll(results);
        MainActivity mainActivity = this.activity;
        NavigationView navView = (NavigationView)mainActivity.findView(IdResources.nav_view);
        // This assumes the menu has at least one item; getItem(0) fails on an empty menu.
        MenuItem firstItem = navView.getMenu().getItem(0);
        mainActivity.onNavigationItemSelected(firstItem);
    }

    NavMenuUpdater(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
}
