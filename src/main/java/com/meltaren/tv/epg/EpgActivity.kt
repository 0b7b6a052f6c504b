/*
 * Runs a full-screen programme guide with a live preview player. onCreate sets immersive mode,
 * starts a one-second clock timer, wires the guide's click and selection listeners, subscribes to
 * a live-stream search, and hands the video view to the base player. Key presses go to the guide
 * viewer first, except Back. The recording service is bound in onResume and unbound in onPause, so
 * recordingService is non-null only while connected and is always read through safe calls.
 * Selecting a channel previews it, and selecting the same channel again opens the full-screen live
 * player.
 */
package com.meltaren.tv.epg

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import app.api.ContentRepository
import app.model.EpgProgram
import app.model.LiveStream
import app.cache.CacheHelpersKt
import common.base.activity.PermissionHelper
import com.brabetor.epg.EpgEventListener
import com.meltaren.player.TvPlaybackActivity
import com.meltaren.tv.player.LivePlayerActivity
import com.meltaren.IdResources
import com.meltaren.utils.MiscUtilsKt
import com.meltaren2.R
import io.reactivex.disposables.Disposable
import android.widget.ProgressBar
import android.widget.TextView
import com.brabetor.epg.EPGViewer
import net.cydalor.gmediaplayervlc.VLCPlayer
import net.cydalor.vlcrecorder.RecordingService
import java.util.Timer

class EpgActivity : TvPlaybackActivity(), EpgEventListener, ServiceConnection {
   private var subscription: Disposable? = null
   private var clockTimer: Timer? = null
   var recordingService: RecordingService? = null
   /**
    * Row of the channel last sent to preview. It stays -1 until onEventSelected takes its preview
    * branch.
    */
   var focusedIndex = -1

   var selectedStream: LiveStream? = null
   override fun getCurrentStream() = selectedStream

   fun findCachedView(id: Int): View? = findViewById(id)
   /**
    * These getters look the view up on every access. The non-null ones throw if the layout lacks
    * the id, so they are only usable after setContentView.
    */
   private val viewer: EPGViewer get() = findViewById<EPGViewer>(IdResources.viewer)!!
   private val videoView: VLCPlayer get() = findViewById<VLCPlayer>(IdResources.videoView)!!
   private val loader: ProgressBar? get() = findViewById<ProgressBar>(IdResources.loader)
   private val passwordView: View? get() = findViewById<View>(IdResources.passwordView)
   private val txtRecorded: TextView get() = findViewById<TextView>(IdResources.txtRecorded)!!

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)

      setContentView(R.layout.activity_epg)

      window.decorView.apply {
         // Hides the navigation and status bars, and sticky immersive mode brings them back only
         // briefly on a swipe.
         systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
         setOnSystemUiVisibilityChangeListener(ImmersiveModeListener(this))
      }

      // Runs ClockTask on the Timer's own thread, immediately and then every 1000 ms, until
      // onDestroy cancels the timer.
      clockTimer = Timer().apply { scheduleAtFixedRate(ClockTask(this@EpgActivity), 0, 1000) }
      viewer.setEPGClickListener(this)
      viewer.eventSelectedListener = ProgramInfoUpdater(this) as (LiveStream?, EpgProgram?) -> Unit
      // Results go to EpgResultsConsumer and errors to EpgErrorConsumer. The disposable is kept so
      // onDestroy can stop delivery.
      subscription = ContentRepository.instance.searchLiveStreams("", true, -1, 0, 0).subscribe(EpgResultsConsumer(this), EpgErrorConsumer.INSTANCE)

      // Runs after setContentView, because videoView is looked up from the inflated layout.
      setPlayer(videoView)
   }

   override fun onDestroy() {
      clockTimer?.cancel()
      subscription?.dispose()
      super.onDestroy()
   }

   /**
    * Forwards key-up events to the guide and always returns false, so the caller still sees the
    * key as unhandled.
    */
   override fun handleKey(keyCode: Int, event: KeyEvent?): Boolean {

      viewer?.onKeyUp(keyCode, event!!)

      return false
   }

   override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {

      // Back is never offered to the guide, so it always reaches the activity. Other keys are
      // consumed only when the guide reports it handled them.
      return if (keyCode != KeyEvent.KEYCODE_BACK && viewer?.onKeyDown(keyCode, event) == true) {

         true
      } else {

         super.onKeyDown(keyCode, event)
      }
   }

   override fun onKeyLongPress(keyCode: Int, event: KeyEvent): Boolean {

      return if (keyCode != KeyEvent.KEYCODE_BACK && viewer?.onKeyLongPress(keyCode, event) == true) {
         true
      } else {
         super.onKeyLongPress(keyCode, event)
      }
   }

   override fun onRefresh() {

   }

   override fun onPause() {
      super.onPause()
      // Paired with the bindService call in onResume, so each visible period holds exactly one
      // binding.
      unbindService(this)
   }

   override fun onResume() {
      super.onResume()
      bindService(Intent(this, RecordingService::class.java), this, Context.BIND_AUTO_CREATE)
   }

   override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
      // The cast expects the in-process LocalBinder that RecordingService returns.
      recordingService = (service as RecordingService.LocalBinder).service
   }

   override fun onServiceDisconnected(name: ComponentName?) {
      recordingService = null
   }

   override fun showLoading() {
      loader?.let { MiscUtilsKt.show(it) }
   }

   override fun prepareMedia() {
      passwordView?.let { MiscUtilsKt.hide(it) }
   }

   override fun showResume() {
      // The password view is shown only when a parental PIN is set. prepareMedia hides it again.
      if (prefs.hasParentalPin())
         passwordView?.let { MiscUtilsKt.show(it) }
   }

   /**
    * Ignores null streams. "Watch Live" (id 1) is always offered. For a program, one recording
    * entry is added by the first matching case: id 3 when sortIndex is -1 and the program starts
    * in the future, id 4 for a future sortIndex, id 5 when already downloaded, or id 6 when the
    * service reports it recording. For example, a program with sortIndex -1 that has already
    * started gets only "Watch Live".
    */
   override fun onEventBound(
      row: Int,
      column: Int,
      stream: LiveStream?,
      program: EpgProgram?
   ) {
      if (stream == null) return

      val wrapper = ContextThemeWrapper(this, R.style.AppTheme_PopupMenu)
      val popup = PopupMenu(wrapper, viewer, Gravity.CENTER).apply {
         menu.apply {
            add(0, 1, 0, "Watch Live")

            when {
               program != null -> when {
                  program.sortIndex == -1 -> {
                     if (program.startsInFuture()) {
                        add(0, 3, 3, "Schedule Recording")
                     }
                  }
                  program.hasFutureSortIndex() -> {
                     add(0, 4, 4, "Cancel Recording")
                  }
                  program.isDownloaded(this@EpgActivity) -> {
                     add(0, 5, 5, "Watch Program")
                  }
                  else -> {
                     if (recordingService?.isRecording(program.sortIndex) == true) {
                        add(0, 6, 6, "Stop Recording")
                     }
                  }
               }
            }
         }

         // The listener receives the item ids chosen above, together with the stream and program
         // this menu was built for.
         setOnMenuItemClickListener(MenuItemClickListener(this@EpgActivity, stream, program))
      }

      popup.show()
   }

   override fun onEventSelected(row: Int, stream: LiveStream?) {

      // Falls back to -1 when nothing is selected yet. Example: picking streamId 42 twice previews
      // it first, then opens LivePlayerActivity with extra "stream" = 42. A null stream gives a
      // null id, which never equals lastId, so it takes the preview branch.
      val lastId = selectedStream?.streamId ?: -1

      if (lastId == stream?.streamId) {
         // The preview player is released before the live player activity starts.
         releasePlayer()
         finish()
         val intent = Intent(this, LivePlayerActivity::class.java).apply {
            putExtra("stream", selectedStream?.streamId)
         }

         startActivity(intent)

      } else {
         focusedIndex = row
         selectedStream = stream
         // The flag tells playback whether a parental PIN is set.
         startPlayback(prefs.hasParentalPin())
      }
   }

   override fun hideLoading() {
      loader?.let { MiscUtilsKt.hide(it) }
   }

   fun cancelRecording(program: EpgProgram?) {

      if (program != null) {
         // ResetRecordingTransaction is applied to the program through updateRealm. The toast
         // follows the call and null programs are skipped.
         CacheHelpersKt.updateRealm(program,
            ResetRecordingTransaction(
               this
            ) as (io.realm.Realm, io.realm.RealmObject) -> Unit
         )
         Toast.makeText(this, "Recording cancelled", Toast.LENGTH_LONG).show()
      }
   }

   /**
    * The checks run in order, so a live recording shows "NOW" before the scheduled check. In the
    * last case, only a non-null localPath whose file is missing hides the label, so a null
    * localPath still shows "AVAILABLE TO WATCH".
    */
   fun updateRecordingStatus(program: EpgProgram) {

      when {
         program.sortIndex == -1 -> MiscUtilsKt.hide(txtRecorded)
         recordingService?.isRecording(program.sortIndex) == true -> {
            MiscUtilsKt.show(txtRecorded)
            txtRecorded.text = "RECORDING NOW"
         }
         program.hasFutureSortIndex() -> {
            MiscUtilsKt.show(txtRecorded)
            txtRecorded.text = "RECORDING SCHEDULED"
         }
         else -> {
            val localPath = program.localPath
            if (localPath != null && !MiscUtilsKt.fileExists(localPath)) {
               MiscUtilsKt.hide(txtRecorded)
            } else {
               MiscUtilsKt.show(txtRecorded)
               txtRecorded.text = "AVAILABLE TO WATCH"
            }
         }
      }
   }



   fun recordProgram(program: EpgProgram?, stream: LiveStream?) {

      // Asks for storage write and read permissions. RecordPermissionCallback is given the program
      // and stream to act on.
      PermissionHelper.getInstance().request(
         RecordPermissionCallback(
            this,
            program,
            stream
         ),Manifest.permission.WRITE_EXTERNAL_STORAGE,
         Manifest.permission.READ_EXTERNAL_STORAGE
      )
   }

   override fun isInteractionAllowed(): Boolean {
      return false
   }

   override fun onEventReleased(
      row: Int,
      column: Int,
      stream: LiveStream?,
      program: EpgProgram?
   ) {
      // Releasing an event opens the same popup menu as binding it.
      onEventBound(row, column, stream, program)
   }

   override fun showController() {
   }

   override fun onPlaying() {
   }

}
