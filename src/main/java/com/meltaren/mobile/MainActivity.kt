/*
 * Hosts the main navigation screen. On creation it binds a content API source built from the
 * cached credentials and shows the expiry, event and first-login dialogs. It then wires the
 * toolbar, drawer, category spinner and search field, and starts three Rx subscriptions. The
 * public category lists are what onNavigationItemSelected loads into the spinner and what
 * CategorySelectedListener indexes by spinner position, with selectedNavId telling it which list
 * applies. Each subscription is held in its own disposable, which is replaced on reload and
 * disposed in onDestroy.
 */
package com.meltaren.mobile

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.google.android.material.navigation.NavigationView
import com.brabetor.core.epg.EpgService
import com.meltaren.IdResources
import com.meltaren.utils.AppConfig
import com.meltaren.utils.PreferencesManager
import com.meltaren.utils.MiscUtilsKt
import com.meltaren.mobile.dialogs.AccountInfoDialog
import com.meltaren.mobile.dialogs.DeviceInfoDialog
import com.meltaren.mobile.dialogs.ParentalLockDialog
import com.meltaren.mobile.adapter.SearchFragment
import com.meltaren.mobile.schedule.ExpirationReminderFragment
import com.meltaren.mobile.schedule.PpvReminderFragment
import com.meltaren.mobile.speedtest.SpeedTestActivityMobile
import com.meltaren2.R
import common.base.activity.BaseActivity
import common.base.activity.PermissionHelper
import app.api.ContentRepository
import app.api.XCodesApiFactory
import app.cache.AppCache
import app.model.Category
import io.realm.RealmResults

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * There is one disposable per stream, so loadData can cancel an earlier subscription before
     * starting a new one, and onDestroy can stop all three.
     */
    private var sessionDisposable: Disposable? = null
    private var refreshDisposable: Disposable? = null
    private var contentDisposable: Disposable? = null

    /**
     * Set whenever a fragment is swapped into R.id.content, here and in CategorySelectedListener
     * and RecordingPermissionListener.
     */
    var currentFragment: Fragment? = null
    /**
     * Read by CategorySelectedListener to decide which list a spinner position refers to; starts
     * as live before any drawer choice.
     */
    var selectedNavId = R.id.nav_live
        private set
    val liveItems: MutableList<Category> = ArrayList()
    val movieItems = ArrayList<Category>()
    val seriesItems = ArrayList<Category>()

    /**
     * Disposing each old subscription before reassigning it keeps repeated calls from stacking
     * duplicate streams.
     */
    private fun loadData() {
        sessionDisposable?.dispose()
        // Repository work is subscribed on an IO thread and results are observed on the main
        // thread; the action built with this activity runs when the stream completes or errors.
        sessionDisposable = ContentRepository.instance.observeAllContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(EpgStartAction(this))
            .subscribe(NoopConsumer.instance, ErrorLogConsumer.instance)

        refreshDisposable?.dispose()
        // Ticks once an hour, with the first tick an hour after subscribing, and switchMap drops
        // the previous tick's inner observable when a new tick arrives.
        refreshDisposable = Observable.interval(1L, TimeUnit.HOURS).switchMap(TickToListMapper.instance as Function<Long, Observable<Any>>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate(EpgSyncAction(this))
            .subscribe(IgnoreResultConsumer.instance, ErrorPrintConsumer.instance)

        contentDisposable?.dispose()
        // The stages are chained in order: live categories, then movie categories, then series
        // categories, with a step built with this activity after each stage. Every live emission
        // subscribes a new movie stream, and every movie emission subscribes a new series stream.
        contentDisposable = ContentRepository.instance.observeLiveCategories(true, true, true, true, -100)
            .doOnNext(NavMenuUpdater<Any>(this))
            .flatMap(MovieCategoriesMapper.instance as Function<RealmResults<Category>, Flowable<RealmResults<Category>>>)
            .doOnNext(MovieItemsRefresher<Any>(this))
            .flatMap(SeriesCategoriesMapper.instance as Function<RealmResults<Category>, Flowable<RealmResults<Category>>>)
            .doOnNext(SeriesItemsRefresher<Any>(this))
            .subscribe(EmptyResultConsumer.instance, ThrowablePrinter.instance)
    }

    override fun onBackPressed() {
        // When the drawer is open, back only closes it; otherwise the default back handling runs.
        if (findViewById<DrawerLayout>(IdResources.drawer_layout)!!.isDrawerOpen(GravityCompat.START)) findViewById<DrawerLayout>(IdResources.drawer_layout)!!.closeDrawer(GravityCompat.START)
        else super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)

        val userInfo = AppCache.instance.userInfo
        val apiSource = XCodesApiFactory.Companion(null).create(
            AppConfig.INSTANCE.baseUrl,
            userInfo.username,
            userInfo.password, false
        )
        // The API source is bound here, ahead of the repository calls further down in onCreate.
        ContentRepository.instance.bindSources(apiSource)

        // expDate is multiplied by 1000 and compared with the current millisecond time, so it is
        // treated as epoch seconds. For example, an expiry 2 days away leaves 172,800,000 ms,
        // which is under 259,200,000 ms, so the reminder shows. A value of 0 or less skips the
        // check.
        if (userInfo.expDate > 0 && (userInfo.expDate * 1000) - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(3)) {
            ExpirationReminderFragment().show(supportFragmentManager, null)
        }

        // Shown whenever the repository counts at least one event for today.
        if (ContentRepository.instance.countTodayEvents() > 0) {
            PpvReminderFragment().show(supportFragmentManager, null)
        }

        setSupportActionBar(findViewById<Toolbar>(IdResources.toolbar))
        (findViewById<AppCompatSpinner>(IdResources.spnCategories)!!).setOnItemSelectedListener(CategorySelectedListener(this))

        findViewById<NavigationView>(IdResources.nav_view)!!.setNavigationItemSelectedListener(this)
        // The toggle links the toolbar's navigation button to the drawer, and syncState sets its
        // icon to match the drawer's current state.
        val toggle = ActionBarDrawerToggle(this, findViewById<DrawerLayout>(IdResources.drawer_layout), findViewById<Toolbar>(IdResources.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        findViewById<DrawerLayout>(IdResources.drawer_layout)!!.addDrawerListener(toggle)
        toggle.syncState()

        loadData()

        findViewById<EditText>(IdResources.etSearch)!!.addTextChangedListener(SearchTextWatcher(this))
        findViewById<EditText>(IdResources.etSearch)!!.setOnEditorActionListener(SearchActionListener(this))

        // The flag is cleared right after the dialog is shown, so the parental lock prompt appears
        // on the first launch that finds it set and not again while it stays false.
        if (PreferencesManager(this).isFirstLogin()) {
            ParentalLockDialog().show(supportFragmentManager, null)
            PreferencesManager(this).setFirstLogin(false)
        }
    }

    /**
     * Disposing before super stops all three streams from delivering to a destroyed activity.
     */
    override fun onDestroy() {
        sessionDisposable?.dispose()
        refreshDisposable?.dispose()
        contentDisposable?.dispose()
        super.onDestroy()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        findViewById<DrawerLayout>(IdResources.drawer_layout)!!.closeDrawer(GravityCompat.START)
        // Only ids in the nav_menu group become the current mode; action items such as dialogs
        // leave the mode and the spinner's list unchanged.
        if (item.getGroupId() == R.id.nav_menu) selectedNavId = item.getItemId()

        // Every selection first resets the header to show the spinner; favorites and recordings
        // then swap it for a plain title.
        MiscUtilsKt.hide(findViewById<View>(IdResources.txtCustomTitle))
        MiscUtilsKt.show(findViewById<View>(IdResources.spnCategories))

        when (item.getItemId()) {
            R.id.nav_favorites -> {
                MiscUtilsKt.hide(findViewById<View>(IdResources.spnCategories))
                val titleView = findViewById<TextView>(IdResources.txtCustomTitle)!!
                titleView.setText("Favorites")
                MiscUtilsKt.show(titleView)
                // Favorites reuse SearchFragment with category id -2 instead of a category taken
                // from the spinner.
                val fragment = SearchFragment.newInstance(-2)
                currentFragment = fragment
                supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
            }
            R.id.nav_live, R.id.nav_movies, R.id.nav_tv_shows -> {
                // The adapter is rebuilt from the mode's list, so spinner positions line up with
                // that list. CategorySelectedListener relies on that when it indexes the list.
                val adapter = MainItemAdapter(this)
                adapter.addAll(when (item.getItemId()) { R.id.nav_movies -> movieItems; R.id.nav_tv_shows -> seriesItems; else -> liveItems })
                // Setting a non-empty adapter lets the spinner select an entry, which reaches
                // CategorySelectedListener and loads that category.
                findViewById<AppCompatSpinner>(IdResources.spnCategories)!!.setAdapter(adapter)
            }
            R.id.nav_speed_test -> {
                startActivity(Intent(this, SpeedTestActivityMobile::class.java))
            }
            R.id.nav_account_info -> {
                AccountInfoDialog().show(supportFragmentManager, null)
            }
            R.id.nav_logout -> {
                // Resets the repository store and closes this activity; nothing here opens another
                // screen.
                ContentRepository.instance.resetStore()
                finish()
            }
            R.id.nav_device_info -> {
                DeviceInfoDialog().show(supportFragmentManager, null)
            }
            R.id.nav_recording -> {
                MiscUtilsKt.hide(findViewById<View>(IdResources.spnCategories))
                val titleView = findViewById<TextView>(IdResources.txtCustomTitle)!!
                titleView.setText("Recorded Shows")
                MiscUtilsKt.show(titleView)
                // The recordings fragment is opened only by RecordingPermissionListener once write
                // storage access is granted; the title is changed beforehand.
                PermissionHelper.getInstance().request(RecordingPermissionListener(this), "android.permission.WRITE_EXTERNAL_STORAGE")
            }
            R.id.nav_parental_lock -> {
                ParentalLockDialog().show(supportFragmentManager, null)
            }
            R.id.nav_force_update -> {
                Toast.makeText(this, "Epg update started", Toast.LENGTH_LONG).show()
                // The toast appears as soon as EpgService is started, not when the update
                // finishes.
                startService(Intent(this, EpgService::class.java))
            }
        }
        // Returning true marks every item as handled, including unmatched ids, so NavigationView
        // shows it as selected.
        return true
    }

    /**
     * Spinner adapter over Category items. It inflates a fresh main_item row on each call instead
     * of reusing convertView, and puts the category name in txtTitle.
     */
    class MainItemAdapter(context: Context) : ArrayAdapter<Category>(context, R.layout.main_item) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView = LayoutInflater.from(parent?.getContext()).inflate(R.layout.main_item, parent, false)
            if (itemView != null) {
                itemView.findViewById<TextView>(R.id.txtTitle)!!.setText(getItem(position)!!.getCategoryNameValue())
                // The icon is shown in the collapsed spinner view and hidden in the dropdown rows.
                MiscUtilsKt.show(itemView.findViewById<View>(R.id.imgIcon))
            }
            return itemView
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val itemView = LayoutInflater.from(parent?.getContext()).inflate(R.layout.main_item, parent, false)
            if (itemView != null) {
                itemView.findViewById<TextView>(R.id.txtTitle)!!.setText(getItem(position)!!.getCategoryNameValue())
                MiscUtilsKt.hide(itemView.findViewById<View>(R.id.imgIcon))
            }
            return itemView
        }
    }
}
