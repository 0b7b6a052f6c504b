/*
 * Runs a foreground service that keeps one StreamRecorder per job id. Recorders are started by
 * "record" intents and stopped by "stop" or "stop_all" intents, or through stopRecording called
 * via LocalBinder. The recordings map is the shared state: starts add to it, and stops or the
 * completion listener remove from it. The notification text is rebuilt from the map's size. When
 * the map empties, shutdown leaves foreground, deletes the channel and notification, and stops the
 * service.
 */
package net.cydalor.vlcrecorder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import com.meltaren2.R
import java.util.HashMap

class RecordingService : Service() {
    /**
     * Set on the first onStartCommand so startForeground runs once per service instance; later
     * commands repost the notification through notify instead.
     */
    private var started = false
    private val stopAction = "stop"
    private val recordAction = "record"
    private val stopAllAction = "stop_all"

    private val notificationId = 100
    private val channelId = "recording"
    /**
     * Keyed by job id; a second record intent with the same jobId replaces the stored entry
     * without calling stop on the earlier recorder.
     */
    private val recordings = HashMap<Int, StreamRecorder>()
    /**
     * Installed as each recorder's completionListener; when invoked it drops that recorder's entry
     * and shuts the service down once no entries remain.
     */
    private val jobListener: (StreamRecorder) -> Unit = { recorder ->
        recordings.remove(recorder.jobId)
        if (recordings.isEmpty()) {
            shutdown()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Each bind gets a new LocalBinder, whose service property lets clients call stopRecording
        // and isRecording directly.
        return LocalBinder()
    }

    override fun onDestroy() {
        for ((_, recorder) in recordings) {
            recorder.stop()
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            when (intent.action) {
                stopAllAction -> {
                    for ((_, recorder) in recordings) {
                        recorder.stop()
                    }
                    shutdown()
                }
                stopAction -> {
                    stopRecording(intent.getIntExtra("jobId", -1))
                }
                recordAction -> {
                    val recordingPath = intent.getStringExtra("recordingPath")
                    val url = intent.getStringExtra("url")
                    // Missing extras fall back to 0 for duration and -1 for jobId, while url and
                    // recordingPath may be null and are passed on as they are.
                    val duration = intent.getLongExtra("duration",0L)
                    val jobId = intent.getIntExtra("jobId", -1)
                    val recorder = StreamRecorder(this, jobId, url, recordingPath, duration)
                    recorder.start()
                    recorder.completionListener = jobListener
                    recordings[jobId] = recorder
                    // Reposts the notification so its stream count includes this recording.
                    buildNotification(true)
                }
            }
        }

        // This runs after the action branch and also when intent is null, so any first start
        // command posts the foreground notification.
        if (!started) {
            started = true
            startForegroundNotification(true)
        }
        // Not sticky: a restart could not bring the recordings back.
        return Service.START_NOT_STICKY
    }

    private fun shutdown() {
        // Passing false leaves the notification posted while leaving foreground; the cancel below
        // is what removes it.
        stopForeground(false)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Remove the channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.deleteNotificationChannel("recording")
        }

        // Remove the notification
        notificationManager.cancel(notificationId)
        stopSelf()
        Log.d("RecordingService", "Stopped")
    }

    fun stopRecording(jobId: Int) {
        // An unknown jobId, including the -1 default, has nothing to stop.
        recordings[jobId]?.stop()
        // With three recordings, stopping one reposts "Recording 2 Stream(s)"; when the count
        // reaches 0, shutdown cancels that notification.
        recordings.remove(jobId)

        buildNotification(true)
        if (recordings.isEmpty()) {
            shutdown()
        }
    }


    private fun startForegroundNotification(isUpdate: Boolean) {
        startForeground(notificationId, buildNotification(isUpdate))
    }

    fun isRecording(jobId: Int): Boolean = recordings.containsKey(jobId)

    /**
     * With isUpdate true the notification is also posted through notify; with false it is only
     * built, so the caller, such as startForeground, posts it.
     */
    private fun buildNotification(isUpdate: Boolean): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel(
                    "recording",
                    channelId,
                    NotificationManager.IMPORTANCE_LOW
                )

            channel.enableLights(false)
            channel.enableVibration(false)
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)

        }


        val intentStop = Intent(this, RecordingService::class.java)
        intentStop.action = stopAllAction
        // The action button sends stop_all back to onStartCommand, which stops every tracked
        // recorder and then shuts down.
        val pendingIntentStop = PendingIntent.getService(this, 100, intentStop, 0)

        val builder = NotificationCompat.Builder(this, channelId).apply {
            // Set the info for the views that show in the notification panel.
            setContentText("Recording ${recordings.size} Stream(s)")

            setSmallIcon(R.drawable.ic_record)

            addAction(
                NotificationCompat.Action.Builder(android.R.drawable.ic_media_pause, "STOP ALL", pendingIntentStop).build()
            )
            setOngoing(true)
        }

        val notification = builder.build()

        if (isUpdate) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(notificationId, notification)
        }

        return notification
    }


    /**
     * Gives same-process clients the running service instance itself.
     */
    inner class LocalBinder : Binder(){
        val service : RecordingService
            get() = this@RecordingService
    }
}
