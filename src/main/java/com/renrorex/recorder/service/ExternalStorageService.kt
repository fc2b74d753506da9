/*
 * Moves every regular file from the folder manager's video source folder into its destination
 * folder when an intent arrives, then reports each outcome to the registered listeners. The work
 * runs on the IntentService worker thread. It runs only when the folder manager reports
 * STATE_READY and no move is already in progress. Bound clients add listeners to a set through the
 * ServiceBinder that onBind returns. Each listener is called on the worker thread, once for every
 * file.
 */
package com.renrorex.recorder.service

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.renrorex.recorder.app.FolderManager
import com.renrorex.recorder.app.FolderManagerHolder
import com.renrorex.util.HFile
import com.renrorex.util.Logger
import java.io.File

class ExternalStorageService : IntentService("ExternalStorageService") {
    private val tag: String = "ExternalStorageService"
    private var busy: Boolean = false

    override fun onHandleIntent(intent: Intent?) {
        Logger.log(tag, "onHandleIntent()")
        // Both checks must pass. Otherwise the intent is dropped and is not retried.
        if (folderManager.status == FolderManager.STATE_READY && !busy) {
            busy = true
            moveRecordedFiles(applicationContext)
            busy = false
        }
    }

    /**
     * Subfolders are skipped and keep their contents. A null source folder or an unreadable
     * listing moves nothing.
     */
    private fun moveRecordedFiles(c: Context) {
        val videoStorage = folderManager.videoStorage
        val source = folderManager.videoStorage.sourceFolder
        val fileArray = source?.listFiles()
        if (fileArray != null) {

            fileArray.filter { it.isFile }
                    .forEach { f ->
                        val name = f.name
                        val destFile = File(videoStorage.destFolder, name)
                        val moved = HFile.moveFile(c, f, destFile, videoStorage.moveFlag)

                        Logger.log(tag, "File " + name + " moved = " + moved + " , to " + videoStorage.destFolder + " , with name " + destFile.name)
                        Logger.log(tag, "Folder - " + videoStorage.destFolder?.absolutePath)
                        val list = videoStorage.destFolder?.listFiles()
                        list?.forEach { file -> Logger.log(tag, "File - " + file.name) }

                        // Each listener hears about each file: onFileMoved when HFile.moveFile
                        // returned true, otherwise onFileMoveFailed with a generic exception.
                        listeners
                                .forEach { listener ->
                                    if (moved) {
                                        listener.onFileMoved(f)
                                    } else {
                                        listener.onFileMoveFailed(f, Exception("Unknown error! File not moved!"))
                                    }
                                }
                    }

        }
    }

    val folderManager: FolderManager by lazy { FolderManagerHolder.obtain(applicationContext) }

    internal val listeners = HashSet<MoveListener>()
    override fun onBind(intent: Intent): IBinder? {
        return ServiceBinder(this)
    }
}
