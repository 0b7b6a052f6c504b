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
import com.meltaren.utils.hide
import com.meltaren.utils.show
import com.meltaren.mobile.dialogs.AccountInfoDialog
import com.meltaren.mobile.dialogs.DeviceInfoDialog
import com.meltaren.mobile.dialogs.ParentalLockDialog
import com.meltaren.mobile.main.MainFragment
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

import java.util.ArrayList
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    private var sessionDisposable: f.b.b.b_2? = null
    private var refreshDisposable: f.b.b.b_2? = null
    private var contentDisposable: f.b.b.b_2? = null

    var currentFragment: Fragment? = null
    var selectedNavId = R.id.nav_live
        private set
    val liveItems: MutableList<Category> = ArrayList()
    val movieItems = ArrayList<Category>()
    val seriesItems = ArrayList<Category>()

    /**
     * Starts three pipelines: the full content load, a timer that fires every hour to refresh, and
     * the chain that fills the live, movie and series category lists in that order. Each field is
     * replaced on every call, so its old value is handled first.
     */
    private fun loadData() {
        sessionDisposable?.c()
        sessionDisposable = ContentRepository.observeAllContent()
            .b(f.b.h.b_2.b())
            .a(f.b.a.b.b_2.a())
            .a(EpgStartAction(this))
            .a(ContentLoadSuccess, ContentLoadError)

        refreshDisposable?.c()
        refreshDisposable = f.b.m_2.a(1L, TimeUnit.HOURS).b(HourlyRefreshMapper)
            .b(f.b.h.b_2.b())
            .a(f.b.a.b.b_2.a())
            .a(HourlyRefreshAction(this))
            .a(HourlyRefreshSuccess, HourlyRefreshError)

        contentDisposable?.c()
        contentDisposable = ContentRepository.observeLiveCategories()
            .a(LiveCategoriesAction(this))
            .a(MovieCategoriesMapper)
            .a(MovieCategoriesAction(this))
            .a(SeriesCategoriesMapper)
            .a(SeriesCategoriesAction(this))
            .a(CategoriesLoadSuccess, CategoriesLoadError)
    }

    override fun onBackPressed() {
        if (findViewById<DrawerLayout>(IdResources.drawer_layout).f(GravityCompat.START)) findViewById<DrawerLayout>(IdResources.drawer_layout).a(GravityCompat.START)
        else super.onBackPressed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_main)

        // The repository is bound to a source built from the cached credentials before anything
        // queries it, so the reminder checks and loadData below all use this account.
        val userInfo = AppCache.userInfo
        val apiSource = XCodesApiFactory.create(
            AppConfig.baseUrl,
            userInfo.username,
            userInfo.password
        )
        ContentRepository.bindSources(apiSource)

        // expDate is in seconds, so it is multiplied by 1000 before being compared with the clock
        // in milliseconds. The reminder shows when less than 3 days (259,200,000 ms) remain, and
        // also when the date has already passed. A value of 0 or below skips the check.
        if (userInfo.expDate > 0 && (userInfo.expDate * 1000) - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(3)) {
            ExpirationReminderFragment().a(i(), null)
        }

        if (ContentRepository.countTodayEvents() > 0) {
            PpvReminderFragment().a(i(), null)
        }

        a(findViewById<Toolbar>(IdResources.toolbar))
        (findViewById<AppCompatSpinner>(IdResources.spnCategories)).setOnItemSelectedListener(CategorySelectedListener(this))

        findViewById<NavigationView>(IdResources.nav_view).setNavigationItemSelectedListener(this)
        val toggle = ActionBarDrawerToggle(this, findViewById<DrawerLayout>(IdResources.drawer_layout), findViewById<Toolbar>(IdResources.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        findViewById<DrawerLayout>(IdResources.drawer_layout).a(toggle)
        toggle.b()

        // This must run after bindSources, because the pipelines it starts read from the
        // repository.
        loadData()

        findViewById<EditText>(IdResources.etSearch).addTextChangedListener(SearchTextWatcher(this))
        findViewById<EditText>(IdResources.etSearch).setOnEditorActionListener(SearchEditorActionListener(this))

        // The flag is cleared right after the dialog is shown, so the parental lock prompt appears
        // only on the first login stored in these preferences.
        if (PreferencesManager(this).isFirstLogin()) {
            ParentalLockDialog().a(i(), null)
            PreferencesManager(this).setFirstLogin(false)
        }
    }

    override fun onDestroy() {
        sessionDisposable?.c()
        refreshDisposable?.c()
        contentDisposable?.c()
        super.onDestroy()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        findViewById<DrawerLayout>(IdResources.drawer_layout).a(GravityCompat.START)
        // Only items in the nav_menu group change selectedNavId. Actions such as the speed test or
        // the dialogs leave the current mode alone, so the spinner listener keeps indexing the
        // right list.
        if (item.getGroupId() == R.id.nav_menu) selectedNavId = item.getItemId()

        // The default state is a hidden title and a visible spinner. The Favorites and Recording
        // branches reverse this.
        findViewById<View>(IdResources.txtCustomTitle).hide()
        findViewById<View>(IdResources.spnCategories).show()

        when (item.getItemId()) {
            R.id.nav_favorites -> {
                findViewById<View>(IdResources.spnCategories).hide()
                val titleView = findViewById<TextView>(IdResources.txtCustomTitle)
                titleView.setText("Favorites")
                titleView.show()
                val fragment = MainFragment.newInstance(-2)
                currentFragment = fragment
                i().a().a(R.id.content, fragment).a()
            }
            R.id.nav_live -> {
                // The adapter is rebuilt from liveItems, so spinner positions line up with
                // liveItems. CategorySelectedListener relies on that when it indexes the list.
                val adapter = MainItemAdapter(this)
                adapter.addAll(liveItems)
                findViewById<AppCompatSpinner>(IdResources.spnCategories).setAdapter(adapter)
            }
            R.id.nav_speed_test -> {
                startActivity(Intent(this, SpeedTestActivityMobile::class.java))
            }
            R.id.nav_account_info -> {
                AccountInfoDialog().a(i(), null)
            }
            R.id.nav_logout -> {
                // The store is reset before the activity finishes, so the next login does not see
                // this account's content.
                ContentRepository.resetStore()
                finish()
            }
            R.id.nav_device_info -> {
                DeviceInfoDialog().a(i(), null)
            }
            R.id.nav_recording -> {
                findViewById<View>(IdResources.spnCategories).hide()
                val titleView = findViewById<TextView>(IdResources.txtCustomTitle)
                titleView.setText("Recorded Shows")
                titleView.show()
                // The recording screen is only shown from the permission callback. This branch
                // just sets the title.
                PermissionHelper.getInstance().request(RecordingPermissionListener(this), "android.permission.WRITE_EXTERNAL_STORAGE")
            }
            R.id.nav_parental_lock -> {
                ParentalLockDialog().a(i(), null)
            }
            R.id.nav_force_update -> {
                Toast.makeText(this, "Epg update started", Toast.LENGTH_LONG).show()
                startService(Intent(this, EpgService::class.java))
            }
        }
        return true
    }

    /**
     * Both views use the same layout. The closed spinner shows the icon and the dropdown rows hide
     * it. A fresh view is inflated on every call and convertView is never reused.
     */
    class MainItemAdapter(context: Context) : ArrayAdapter<Category>(context, R.layout.main_item) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val itemView = LayoutInflater.from(parent?.getContext()).inflate(R.layout.main_item, parent, false)
            if (itemView != null) {
                itemView.findViewById<TextView>(R.id.txtTitle).setText(getItem(position).getCategoryNameValue())
                itemView.findViewById<View>(R.id.imgIcon).show()
            }
            return itemView
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val itemView = LayoutInflater.from(parent?.getContext()).inflate(R.layout.main_item, parent, false)
            if (itemView != null) {
                itemView.findViewById<TextView>(R.id.txtTitle).setText(getItem(position).getCategoryNameValue())
                itemView.findViewById<View>(R.id.imgIcon).hide()
            }
            return itemView
        }
    }
}
