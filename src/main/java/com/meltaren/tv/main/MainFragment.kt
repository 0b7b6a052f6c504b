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
import com.media.core.api.Core
import app.api.XCodesApiFactory
import com.media.core.utils.AppSettings
import com.meltaren.tv.ParentalLockActivity
import com.meltaren.tv.reminder.ExpirationReminderDialog
import com.meltaren.tv.reminder.PpvReminderFragment
import com.meltaren.tv.main.browse.MainBrowseFragment
import com.meltaren.tv.main.cards.OptionsFragment
import com.meltaren.tv.recordings.RecordingsFragment
import com.meltaren.utils.AppConfig
import com.meltaren.utils.PreferencesManager
import com.meltaren.utils.addTo
import com.meltaren2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit

class MainFragment : BrowseSupportFragment() {

   private val adapter by lazy { ArrayObjectAdapter(ListRowPresenter()) }
   private val user by lazy { AppSettings.getUserInfo() }
   /**
    * Cleared in onDestroyView. After that, any new subscription added to a disposed
    * CompositeDisposable is disposed straight away.
    */
   private val disposables =  CompositeDisposable()

   private fun loadSyncData() {
      val disposable = Core.syncData()
         .subscribeOn(Schedulers.io())
         .observeOn(AndroidSchedulers.mainThread())
         .doOnError(SyncErrorHandler)
         .doOnComplete(SyncCompleteAction(this))
         .subscribe(NoOpConsumer, NoOpErrorConsumer)

      disposable.addTo(disposables)
   }

   fun setupRows() {
      adapter.clear()

      // Header ids choose the fragment in RowFragmentFactory. Ids 2 and 3 (movies, series) are
      // still handled there but are not listed here.
      val rows = listOf(

         PageRow(HeaderItem(1, "Live TV")),
         PageRow(HeaderItem(5, "Recorded Shows")),
         PageRow(HeaderItem(6, "Favorites")),
         PageRow(HeaderItem(4, "Options"))
      )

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
      Core.saveSeries(XCodesApiFactory.create(
         AppConfig.getBaseUrl(),
         user.auth,
         user.password
      ))

      isHeadersTransitionOnBackEnabled = true
      headersState = BrowseSupportFragment.HEADERS_ENABLED

      brandColor = resources.getColor(R.color.colorAccent)
      badgeDrawable = resources.getDrawable(R.drawable.logo)
      title = getString(R.string.app_name)

      searchAffordanceColor = resources.getColor(R.color.colorPrimaryDark)
      setOnSearchClickedListener(SearchClickListener(this))
      // Must be registered before setupRows sets the adapter, so that page rows can create their
      // fragments.
      mainFragmentRegistry.registerFragment(PageRow::class.java, RowFragmentFactory())

      setupRows()

      titleView = CTitleView(context)

      prepareEntranceTransition()

      loadSyncData()

      val userInfo = AppSettings.getUserInfo()

      if(userInfo.expDate > 0L){
         // expDate is in seconds, so it is scaled to milliseconds. A date already in the past also
         // gives a negative gap and shows the dialog.
         val expDate = userInfo.expDate * 1000

         // For example, an expiry 2 days from now gives about 172,800,000 ms, which is under the
         // 3-day 259,200,000 ms limit, so the reminder shows.
         if(expDate - System.currentTimeMillis() < TimeUnit.DAYS.toMillis(3L)){
            ExpirationReminderDialog().show(parentFragmentManager, null)
         }
      }

      if(Core.countTodayEvents() > 0L){
         PpvReminderFragment().show(parentFragmentManager, null)
      }

      // When a parental PIN is set, the lock screen is opened over this one on every creation of
      // this fragment.
      if(PreferencesManager(context!!).hasParentalPin()){

         startActivity(Intent(context, ParentalLockActivity::class.java))
         PreferencesManager(context!!).isFirstLogin = false
      }
   }

   class RowFragmentFactory : BrowseSupportFragment.FragmentFactory<Fragment>() {

      override fun createFragment(rowObj: Any?): Fragment {

         val row = rowObj as Row
         var fragment: Fragment

         when {
            row.headerItem.id == 1L -> {

               fragment = MainBrowseFragment.newInstance(Section.LIVE)
            }
            row.headerItem.id == 4L -> {

               fragment = OptionsFragment()
            }
            row.headerItem.id == 2L -> {

               fragment = MainBrowseFragment.newInstance(Section.MOVIES)
            }
            row.headerItem.id == 3L -> {

               fragment = MainBrowseFragment.newInstance(Section.SERIES)
            }
            row.headerItem.id == 5L -> {
               // A stored recording path takes priority; otherwise the app's default recordings
               // folder is used.
               val dir = AppSettings.getRecordingPath() ?: AppConfig.getRecordingsPath()
               val fsDir = File(dir)

               fragment = RecordingsFragment.factory.createFor(fsDir)
            }

            row.headerItem.id == 6L -> {

               // Favorites reuses the live browse screen with -2 as its second argument.
               fragment = MainBrowseFragment.newInstance(Section.LIVE, -2)
            }

            else -> {

               // Unknown header ids get a browse fragment with no arguments instead of failing.
               fragment = MainBrowseFragment()
            }
         }

         return fragment
      }
   }
}
