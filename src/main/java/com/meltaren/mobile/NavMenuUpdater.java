/*
 * Consumer that copies each emitted live category result into the activity's live item list and
 * then selects the first navigation menu item, so the screen is rebuilt from the refreshed list.
 */
package com.meltaren.mobile;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import app.model.Category;
import com.meltaren.IdResources;

import io.reactivex.functions.Consumer;

import io.realm.RealmResults;

import java.util.List;

final class NavMenuUpdater<T> implements Consumer<RealmResults<Category>> {
    @Override
    public final void accept(RealmResults<Category> results) {
        // Clearing before addAll keeps categories from an earlier emission from remaining in the
        // list.
        this.activity.getLiveItems().clear();
        List liveItems = this.activity.getLiveItems();
        liveItems.addAll(results);
        MainActivity mainActivity = this.activity;
        NavigationView navView = (NavigationView)mainActivity.findView(IdResources.nav_view);
        MenuItem firstItem = navView.getMenu().getItem(0);
        // Selection runs only after the list is refilled and requires the navigation menu to hold
        // at least one item.
        mainActivity.onNavigationItemSelected(firstItem);
    }

    NavMenuUpdater(MainActivity activity) {
        this.activity = activity;
    }

    final MainActivity activity;
}
