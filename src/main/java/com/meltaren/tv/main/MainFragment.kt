/*
 * Builds the leanback home screen. onCreate binds the content repository to an API client made
 * from the configured base URL and the cached user's credentials, then sets up branding, headers
 * and search, and registers RowFragmentFactory for page rows. It then adds the header rows, starts
 * a background content sync, and may show expiry or pay-per-view reminders and the parental lock.
 * The sync's disposable lives in a CompositeDisposable cleared in onDestroyView.
 */
package com.meltaren.tv.main

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.Row
import app.api.ContentRepository
import app.api.XCodesApiFactory
import app.cache.AppCache
import com.meltaren.tv.ParentalLockActivity
import com.meltaren.tv.reminder.ExpirationReminderDialog
import com.meltaren.tv.reminder.PpvReminderFragment
import com.meltaren.tv.main.browse.MainBrowseFragment
import com.meltaren.tv.main.cards.OptionsFragment
import com.meltaren.tv.recordings.RecordingsFragment
import com.meltaren.utils.AppConfig
import com.meltaren.utils.PreferencesManager
import com.meltaren.utils.MiscUtilsKt
import com.meltaren2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class MainFragment : BrowseSupportFragment() {

   /**
    * Lazily created on first use in setupRows.
    */
   private val adapter by lazy { ArrayObjectAdapter(ListRowPresenter()) }
   private val user by lazy { AppCache.instance.getUserInfo() }
   private val disposables =  CompositeDisposable()

   private fun loadSyncData() {
      // Work runs on the io scheduler and results arrive on the main thread. Errors are logged,
      // then swallowed by the no-op consumer. EpgRefreshAction runs only when the stream
      // completes.
      val disposable = ContentRepository.instance.observeAllContent()
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .doOnError(ErrorLogger.INSTANCE)
         .doOnComplete(EpgRefreshAction(this))
         .subscribe(NoOpConsumer.INSTANCE, NoOpErrorConsumer.INSTANCE)

      MiscUtilsKt.addTo(disposable, disposables)
   }

   fun setupRows() {
      // Cleared first so a repeat call does not duplicate the header rows.
      adapter.clear()

      // Header ids choose the fragment in RowFragmentFactory.
      val rows = listOf(

         PageRow(HeaderItem(1, "Live TV")),
         PageRow(HeaderItem(2, "Movies")),
         PageRow(HeaderItem(3, "Series")),
         PageRow(HeaderItem(5, "Recorded Shows")),
         PageRow(HeaderItem(6, "Favorites")),
         PageRow(HeaderItem(4, "Options"))
      )

      // Rows appear in list order, not id order, so Options (id 4) comes last.
      rows.forEach { row ->
         adapter.add(row)
      }

      setAdapter(adapter)
   }

   override fun onDestroyView() {
      disposables.dispose()
      super.onDestroyView()
   }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      // Runs before setupRows, loadSyncData and the reminder checks, all of which query
      // ContentRepository later in this method.
      ContentRepository.instance.bindSources(XCodesApiFactory.Companion.`create$default`(XCodesApiFactory.Companion,
         AppConfig.INSTANCE.baseUrl,
         user.username,
         user.password, false, 8, null
      ))

      isHeadersTransitionOnBackEnabled = true
      headersState = BrowseSupportFragment.HEADERS_ENABLED

      brandColor = resources.getColor(R.color.colorAccent)
      badgeDrawable = resources.getDrawable(R.drawable.logo)
      title = getString(R.string.app_name)

      searchAffordanceColor = resources.getColor(R.color.colorPrimaryDark)
      setOnSearchClickedListener(SearchClickListener(this))
      // Registered before setupRows attaches the adapter, so every PageRow can resolve a fragment.
      mainFragmentRegistry.registerFragment(PageRow::class.java, RowFragmentFactory())

      setupRows()

      // Replaces the default title view with CTitleView.
      titleView = CTitleView(context)


      loadSyncData()

      val userInfo = AppCache.instance.getUserInfo()

      if(userInfo.expDate > 0L){
         // expDate is scaled by 1000 into milliseconds. A value of 0 or less skips the check.
         val expDate = userInfo.expDate * 1000

         // Shown when under three days remain. Example: expiring in two days, or already expired
         // (a negative difference), both show the dialog.
         if(expDate - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(3L)){
            ExpirationReminderDialog().show(parentFragmentManager, null)
         }
      }

      if(ContentRepository.instance.countTodayEvents() > 0L){
         PpvReminderFragment().show(parentFragmentManager, null)
      }

      if(PreferencesManager(context!!).hasParentalPin()){

         startActivity(Intent(context, ParentalLockActivity::class.java))
         // The lock screen is launched before isFirstLogin is cleared, and the clearing happens
         // only when a PIN exists.
         PreferencesManager(context!!).isFirstLogin = false
      }
   }

   /**
    * Maps header ids to fragments: 1, 2 and 3 give Live, Movies and Series browse fragments, 4
    * gives Options, 5 gives Recordings and 6 gives a Live browse fragment with arguments -2 and 0.
    * Any other id gets a plain MainBrowseFragment. The cast expects a Row and throws otherwise.
    */
   class RowFragmentFactory : BrowseSupportFragment.FragmentFactory<Fragment>() {

      override fun createFragment(rowObj: Any?): Fragment {

         val row = rowObj as Row
         var fragment: Fragment

         when {
            row.headerItem.id == 1L -> {

               fragment = MainBrowseFragment.Companion.`newInstance$default`(MainBrowseFragment.Companion, Section.LIVE, 0, 2, null)
            }
            row.headerItem.id == 4L -> {

               fragment = OptionsFragment()
            }
            row.headerItem.id == 2L -> {

               fragment = MainBrowseFragment.Companion.`newInstance$default`(MainBrowseFragment.Companion, Section.MOVIES, 0, 2, null)
            }
            row.headerItem.id == 3L -> {

               fragment = MainBrowseFragment.Companion.`newInstance$default`(MainBrowseFragment.Companion, Section.SERIES, 0, 2, null)
            }
            row.headerItem.id == 5L -> {
               // Uses the cached recording path, or the configured recordings path when none is
               // cached.
               val dir = AppCache.instance.getRecordingPath() ?: AppConfig.INSTANCE.recordingsPath
               val fsDir = File(dir)

               fragment = RecordingsFragment.Companion.newInstance(fsDir)
            }

            row.headerItem.id == 6L -> {

               fragment = MainBrowseFragment.Companion.`newInstance$default`(MainBrowseFragment.Companion, Section.LIVE, -2, 0, null)
            }

            else -> {

               fragment = MainBrowseFragment()
            }
         }

         return fragment
      }
   }
}
