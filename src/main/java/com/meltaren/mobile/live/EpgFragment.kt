/*
 * Shows the programme guide for the playing stream and lets the user record or cancel recordings
 * of its programmes. Between onStart and onStop it is bound to RecordingService and keeps that
 * service while connected. Once the view exists, loadStream subscribes to EPG events keyed by the
 * playing stream's EPG channel id. It hands results to ResultsConsumer and errors to
 * ErrorConsumer, and each new load disposes the older subscription. The companion's static
 * functions give outside code access to private state and actions.
 */
package com.meltaren.mobile.live

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.ContentRepository
import app.cache.CacheHelpersKt.updateRealm
import app.model.EpgProgram
import app.model.LiveStream
import app.model.ServerInfo
import app.model.UserInfo
import common.base.activity.PermissionHelper
import com.meltaren.IdResources
import com.meltaren.utils.MiscUtilsKt.getCurrentTimeMillis
import com.meltaren2.R
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import io.realm.Realm
import io.realm.RealmObject
import net.idik.lib.slimadapter.SlimAdapter
import net.cydalor.vlcrecorder.RecordingService

class EpgFragment : Fragment(), ServiceConnection {
	/**
	 * Recomputed by StreamProvider on every read rather than stored.
	 */
	private val playingStream: LiveStream? get() = StreamProvider(this).invoke()
	private var disposable: Disposable? = null
	/**
	 * user and server are each resolved once, on first read, from their providers.
	 */
	val user: UserInfo by lazy(UserInfoProvider.INSTANCE)
	val server: ServerInfo by lazy(ServerInfoProvider.INSTANCE)
	private val adapter: SlimAdapter by lazy(ProgramAdapterFactory(this))
	/**
	 * True only between onViewCreated and onDestroyView, and it gates loadStream.
	 */
	private var viewReady = false
	/**
	 * Non-null only while connected, since the ServiceConnection callbacks below set and clear it.
	 */
	private var recordingService: RecordingService? = null
	/**
	 * Stays -1 until set by newInstance (or, after a recreation, its arguments) or selectStream.
	 */
	private var streamId: Int = -1

	override fun onServiceDisconnected(name: ComponentName?) {
		recordingService = null
	}

	override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
		// The cast expects the LocalBinder of RecordingService, the service bound in onStart.
		recordingService = (service as RecordingService.LocalBinder).service
	}

	fun selectStream(streamId: Int) {
		// Only stores the stream id while the view doesn't exist. onViewCreated loads it later.
		this.streamId = streamId
		loadStream()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A fragment the system recreates comes back through the no-arg constructor with the
		// default; it takes the stream id newInstance gave it back from its arguments.
		if (streamId == -1) streamId = arguments?.getInt("streamIndex", -1) ?: -1
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return inflater.inflate(R.layout.recyclerview, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		viewReady = true
		val recyclerView = view.findViewById<RecyclerView>(IdResources.recyclerView)!!
		recyclerView.layoutManager = LinearLayoutManager(context)
		recyclerView.adapter = adapter
		loadStream()
	}

	override fun onDestroyView() {
		viewReady = false
		// Disposing here stops results from being delivered to a view that no longer exists.
		disposable?.dispose()
		super.onDestroyView()
	}

	override fun onStop() {
		super.onStop()
		// Unbinding in onStop pairs with the bind in onStart, so each start gets one unbind.
		activity?.unbindService(this)
	}

	override fun onStart() {
		super.onStart()
		activity?.bindService(Intent(context, RecordingService::class.java), this, Context.BIND_AUTO_CREATE)
	}

	private fun loadStream() {
		if (!viewReady) return
		if (disposable != null)
			disposable?.dispose()

		// With no playing stream or no EPG channel id, the empty key is used.
		val eventKey = playingStream?.epgChannelId ?: ""

		// The query key comes from playingStream, and streamId is not passed.
		disposable = ContentRepository.instance
				.observeEpgEvents(eventKey, getCurrentTimeMillis(), -1L)
				.subscribe(ResultsConsumer<Any>(this), ErrorConsumer.INSTANCE)
	}

	companion object {
		/**
		 * Setting both the field and the arguments lets onCreate recover the id after a
		 * recreation.
		 */
		fun newInstance(streamId: Int) = EpgFragment().apply {
			this.streamId = streamId
			arguments = Bundle().apply { putInt("streamIndex", streamId) }
		}

		@JvmStatic
		fun getStreamIdOf(fragment: EpgFragment) = fragment.streamId

		@JvmStatic
		fun getAdapterOf(fragment: EpgFragment) = fragment.adapter

		@JvmStatic
		fun getRecordingServiceOf(fragment: EpgFragment) = fragment.recordingService

		@JvmStatic
		fun cancelRecordingOf(fragment: EpgFragment, program: EpgProgram?) = fragment.cancelRecording(program)

		@JvmStatic
		fun getPlayingStreamOf(fragment: EpgFragment) = fragment.playingStream

		@JvmStatic
		fun recordWithPermissionOf(fragment: EpgFragment, program: EpgProgram, stream: LiveStream) =
				fragment.requestRecordingPermission(program, stream)
	}

	fun findCachedView(id: Int): View? = view?.findViewById(id)

	/**
	 * The summaries' fragment-wide expanded flag: each call flips it and returns the state before
	 * the flip, so taps alternate between showing and hiding.
	 */
	private var infoExpanded = false

	/**
	 * Starting from false, the first call returns false and leaves true, and the second returns
	 * true.
	 */
	fun toggleInfoExpanded(): Boolean {
		infoExpanded = !infoExpanded
		return !infoExpanded
	}


	private fun cancelRecording(program: EpgProgram?) {
		// A null program does nothing and shows no toast.
		program?.let {
			// The unchecked cast only lets CancelJobTransaction be passed as the Realm update
			// function, and its real parameter types are not checked.
			@Suppress("UNCHECKED_CAST")
			updateRealm(it, CancelJobTransaction(this@EpgFragment) as Function2<Realm, RealmObject, Unit>)
			// context!! throws if the fragment is detached when this runs.
			Toast.makeText(context!!, "Recording cancelled", Toast.LENGTH_LONG).show()
		}
	}


	private fun requestRecordingPermission(program: EpgProgram, stream: LiveStream) {
		// Requests both storage permissions at once, and RecordingPermissionCallback carries the
		// program and stream for handling the result.
		PermissionHelper
				.getInstance()
				.request(RecordingPermissionCallback(this, program, stream),
						android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
						android.Manifest.permission.READ_EXTERNAL_STORAGE)
	}

}
