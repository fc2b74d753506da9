/*
 * Manages where recordings are recorded and saved, on top of one lazily built FolderHandler whose
 * first read also fixes mode. The folder chooser edits the save folder and tree URI held in
 * Storage; setFolder writes the folder through at once, while the URI reaches preferences only
 * when save() runs. status and videoStorage compare and bundle the record and save folders along
 * with the move flag set by setFlag. currentSize caches a space figure for the save folder in
 * preferences, so it is computed only once.
 */
package com.renrorex.recorder.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.renrorex.recorder.AppConstants
import com.renrorex.util.FileUtils
import com.renrorex.util.HFile
import com.renrorex.util.PrefUtils
import java.io.File

class FolderManager(private val context: Context) {
    /**
     * The first read of folderHandler sets mode, based on whether a save URI is stored.
     * Until then mode stays 0.
     */
    val folderHandler: FolderHandler by lazy {
        val folderHandler = FolderHandler(context)
        mode = if (folderHandler.saveUri() == null) MODE_INTERNAL else MODE_EXTERNAL
        folderHandler
    }

    /**
     * Typed Long, because the MODE_ constants are Long literals.
     */
    var mode = MODE_INTERNAL

    /**
     * The save folder and its tree grant as the folder chooser edits them; save() stores them.
     */
    val storage: Storage by lazy { Storage(folderHandler.saveFolder(), folderHandler.saveUri()) }

    /**
     * Only setFlag changes it; each VideoStorage copies the value at the time it is read.
     */
    private var moveFlag = 0

    /**
     * Recordings are moved once a save folder other than the record folder is chosen.
     */
    val status: Int
        get() = if (folderHandler.saveFolder() != folderHandler.recordFolder()) STATE_READY else STATE_IDLE

    /**
     * Built anew on every read from the folders stored at that moment.
     */
    val videoStorage: VideoStorage
        get() = VideoStorage(folderHandler.recordFolder(), folderHandler.saveFolder(), moveFlag)

    fun setFlag(flag: Int) {
        moveFlag = flag
    }

    /**
     * A null file is not written to preferences, while a null treeUri is passed on as is.
     */
    fun save() {
        folderHandler.setSaveFolder(storage.file)
        folderHandler.setSaveUri(storage.treeUri)
    }

    /**
     * Once PREF_CACHE_SIZE exists, the stored value is returned and computeSize is not run again.
     */
    fun currentSize() =
        if (PrefUtils.contains(context, AppConstants.PREF_CACHE_SIZE)) {
            PrefUtils.getLong(context, AppConstants.PREF_CACHE_SIZE, 0L)
        } else {
            computeSize()
        }

    /**
     * Free space of the save folder, raised to at least half its total, then cached; e.g. total
     * 64000 with free 20000 gives 32000, and free 40000 stays 40000.
     */
    fun computeSize(): Long {
        val saveFolder: File = folderHandler.saveFolder()
        val total = FileUtils.total(saveFolder)
        var free = FileUtils.getFreeSpace(saveFolder)
        if (free < total / 2) {
            free = total / 2
        }
        PrefUtils.putLong(context, AppConstants.PREF_CACHE_SIZE, free)
        return free
    }

    /**
     * Inner class so it can reach folderHandler and context.
     */
    inner class Storage(var file: File?, var treeUri: Uri?) {
        fun setFolder(folder: File?) {
            file = folder
            folderHandler.setSaveFolder(folder)
        }

        /**
         * Does nothing when no tree URI is held.
         */
        fun setPermissionFlags(flags: Int) {
            treeUri?.let { context.contentResolver.takePersistableUriPermission(it, flags) }
        }
    }

    class VideoStorage(val sourceFolder: File?, val destFolder: File?, val moveFlag: Int)

    companion object {

        const val MODE_INTERNAL = 0L
        const val MODE_EXTERNAL = 2L
        const val STATE_IDLE = 0
        const val STATE_READY = 1
        const val TREE_FLAG = HFile.TREE_FLAG

        fun permissionFlags() = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        /**
         * Built once with the companion; both FolderHandler folder getters fall back to it.
         */
        val defaultFolder = File(
            Environment.getExternalStorageDirectory(),
            AppConstants.FOLDER_NAME
        )
    }
}
