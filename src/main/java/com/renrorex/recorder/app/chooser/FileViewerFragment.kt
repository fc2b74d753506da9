/*
 * Lists the video recordings in the folder stored by the folder manager and opens the player when
 * one is tapped. path is resolved lazily from the storage file. list is built lazily from that
 * folder on first access, which happens in onViewCreated when the adapter is created. Both are
 * cached per instance, so recordings added later appear only in a new fragment. Portrait shows a
 * single column and any other orientation a two-column grid. An ad is requested on every resume.
 */
package com.renrorex.recorder.app.chooser

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrorex.recorder.AppConstants
import com.renrorex.recorder.R
import com.renrorex.recorder.app.FolderManagerHolder
import com.renrorex.recorder.app.PlayerActivity
import com.renrorex.recorder.app.adapter.FileViewerAdapter
import com.renrorex.recorder.app.adapter.OnFileClickListener
import com.renrorex.recorder.app.player.data.FileInfo
import com.renrorex.recorder.app.player.data.FileInfoFactory
import com.renrorex.recorder.app.player.data.VideoFilesContainer
import com.renrorex.util.Logger
import com.renrorex.util.ScreenUtils
import com.renrorex.ads.AdsHelper
import com.renrorex.analytics.EventSender
import kotlinx.android.synthetic.main.fragment_file_viewer.*
import java.io.File
import java.io.FileFilter
import java.util.Collections

class FileViewerFragment : BaseFragment() {


    companion object FileViewerFactory {
        fun newInstance(): FileViewerFragment {
            return FileViewerFragment()
        }
    }

    /**
     * Null when the storage has no file, and list then stays empty; it reads activity, so it must
     * not be touched before attach.
     */
    val path: String? by lazy {
        val folderManager = FolderManagerHolder.obtain(activity)
        folderManager.storage.file?.absolutePath
    }

    val list: MutableList<FileInfo> by lazy {
        val list = ArrayList<FileInfo>()
        path?.let {
            // A missing or unreadable folder makes listFiles return null, so the filter never runs
            // and the list stays empty.
            val dirs = File(it)
            // Collects the recorded video files; the filter itself always accepts
            dirs.listFiles(FileFilter { file ->
                if ((file.name.contains(AppConstants.MP4_EXTENSION)
                                || file.name.contains(AppConstants.THREE_GP_EXTENSION))
                        && !file.name.contains(AppConstants.TEMP_SUFFIX)
                        ) {
                    // tag here is the Fragment's own tag property, which is null unless the
                    // fragment was added with one.
                    Logger.log(tag, "files " + file.name)
                    // A name passes when it contains either extension anywhere and not the temp
                    // suffix; files the factory turns into null are dropped without notice.
                    val info: FileInfo? = FileInfoFactory.create(file)
                    info?.let {
                        list.add(info)
                    }
                }
                true
            })
            // Uses FileInfo's natural order; the adapter and the player share this same list, so
            // this order defines the positions both use.
            Collections.sort(list)
        }
        list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity.setTitle(getString(R.string.title_file_viewer))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_file_viewer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventSender.showScreen("Video viewer")

        val adapter = FileViewerAdapter(view.context, list)
        // GridLayoutManager extends LinearLayoutManager, so either branch fits the declared type.
        val manager: LinearLayoutManager = if (ScreenUtils.getOrientation(activity) == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayoutManager(activity)
        } else {
            GridLayoutManager(activity, 2)
        }

        // recyclerView comes from the synthetic view lookup and is null-checked here.
        recyclerView?.layoutManager = manager
        recyclerView?.adapter = adapter
        adapter.fileClickListener = object : OnFileClickListener {
            override fun onFileClick(adapter: FileViewerAdapter, position: Int) {
                EventSender.sendEvent("Application", "Video item click")
                // position indexes list directly, since the adapter was built from that same list.
                launchPlayer(position)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, passing the negation of the host's pro flag to the ad helper.
        AdsHelper.loadAd(this,R.id.adView, !mainActivity.isProUnlocked)
    }

    private fun launchPlayer(position: Int) {
        val intent = Intent(activity, PlayerActivity::class.java)
        // Passes the tapped index with the full list so the player can start at that item; being
        // an intent extra, the container must be Parcelable or Serializable.
        val videoFilesContainer = VideoFilesContainer(position, list)
        intent.putExtra(AppConstants.VIDEO_FILES_KEY, videoFilesContainer)
        startActivity(intent)
    }


}
