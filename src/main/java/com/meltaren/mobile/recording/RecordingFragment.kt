/*
 * Shows the recordings list, with one column in portrait and two otherwise, along with the
 * recording path and the total and free space of external storage. loadRecordings runs
 * ListFilesTask on the io scheduler and passes its result to RecordingsConsumer on the main
 * thread. Errors go to ErrorLogger. Each reload disposes the one before it, so only one listing is
 * live, and onDestroyView disposes the last. Search text arrives through the SearchableFragment
 * callbacks, is stored in query and triggers a reload.
 */
package com.meltaren.mobile.recording

import android.content.res.Configuration
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import com.meltaren.IdResources
import com.meltaren.utils.AppConfig
import com.meltaren.utils.MiscUtilsKt.formatSizeMb
import com.meltaren.mobile.SearchableFragment
import com.meltaren2.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import net.idik.lib.slimadapter.SlimAdapter
import java.io.File

class RecordingFragment : Fragment(), SearchableFragment {

    /**
     * Built on first access, which happens in onViewCreated, using RecordingAdapterFactory given
     * this fragment.
     */
    val adapter: SlimAdapter by lazy(RecordingAdapterFactory(this))
    /**
     * While this is null, loadRecordings does nothing and the list stays empty.
     */
    var recordingDir: File? = null
    private var disposable: Disposable? = null
    var query = ""
    private var spanCount = 1

    companion object {

        fun newInstance(recordingDir: File?): RecordingFragment {
            return RecordingFragment().apply { this.recordingDir = recordingDir }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recording, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = requireView().findViewById<RecyclerView>(IdResources.recyclerView)!!
        recyclerView.adapter = adapter
        // Two columns in landscape, one in portrait
        spanCount = if (resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) 2 else 1
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)

        // A path cached in AppCache wins, and AppConfig supplies the path only when that is null.
        val recordingsPath = AppCache.instance.recordingPath ?: AppConfig.INSTANCE.recordingsPath
        requireView().findViewById<TextView>(IdResources.txtRecordingPath)!!.text = recordingsPath
        // These sizes are for the external storage root, not for the recordings folder itself.
        requireView().findViewById<TextView>(IdResources.txtTotalSpace)!!.text =
            formatSizeMb(Environment.getExternalStorageDirectory().totalSpace)
        requireView().findViewById<TextView>(IdResources.txtFreeSpace)!!.text =
            formatSizeMb(Environment.getExternalStorageDirectory().freeSpace)

        loadRecordings()
    }

    override fun onResume() {
        super.onResume()
        // On first display, onViewCreated and onResume both call loadRecordings, and the second
        // call disposes the first.
        loadRecordings()
    }

    override fun onDestroyView() {
        // Disposing before the view goes keeps a late result from reaching RecordingsConsumer
        // after the list is gone.
        disposable?.dispose()
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        val recyclerView = requireView().findViewById<RecyclerView>(IdResources.recyclerView)!!
        // The cast holds because the manager set here is always a GridLayoutManager, a subclass of
        // LinearLayoutManager. The position is read before the manager is replaced, because the
        // new manager starts with no scroll state.
        val firstPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        // For example, turning to landscape gives spanCount 2 and a two-column grid.
        spanCount = if (newConfig.orientation != Configuration.ORIENTATION_PORTRAIT) 2 else 1
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)

        super.onConfigurationChanged(newConfig)

        // Restore the scroll position once the new layout manager has laid out
        recyclerView.post(ScrollRunnable(this, firstPosition))
    }

    override fun onQueryChanged(query: String) {
        this.query = query
        loadRecordings()
    }

    override fun onQuerySubmitted(query: String) {
        this.query = query
        loadRecordings()
    }

    /**
     * Disposing first means that a quick run of query changes delivers only the result of the
     * latest one.
     */
    private fun loadRecordings() {
        if (recordingDir != null) {
            disposable?.dispose()
            disposable = Single.fromCallable(ListFilesTask(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RecordingsConsumer(this), ErrorLogger.INSTANCE)
        }
    }
}
