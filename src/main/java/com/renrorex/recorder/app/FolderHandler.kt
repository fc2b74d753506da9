/*
 * Stores and reads the record folder, the save folder and the save tree URI in preferences through
 * PrefUtils, each under a key taken from string resources. Both folder getters fall back to
 * FolderManager.defaultFolder and create the directories when they are missing. FolderManager is
 * the only shown user: it builds one FolderHandler lazily and reads the stored URI to pick its
 * mode.
 */
package com.renrorex.recorder.app

import android.content.Context
import android.net.Uri
import com.renrorex.recorder.R
import com.renrorex.util.PrefUtils
import java.io.File

class FolderHandler(private val context: Context) {
    private var lastRecordFolder: File? = null
    private var lastSaveFolder: File? = null
    private var lastSaveUri: Uri? = null

    /**
     * Reads preferences again on each call, so a path stored by setRecordFolder shows up at once.
     */
    fun recordFolder(): File {
        val folderKey: String = context.getString(R.string.pref_key_path_record_video)
        val defaultFolder = FolderManager.defaultFolder.absolutePath
        val folderPath = PrefUtils.getString(context, folderKey, defaultFolder)
        val folder = File(folderPath)
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    /**
     * A null folder leaves the stored path as it was, so recordFolder keeps returning the previous
     * or default path.
     */
    fun setRecordFolder(folder: File?) {
        if (folder != null) {
            val folderKey: String = context.getString(R.string.pref_key_path_record_video)
            PrefUtils.putString(context, folderKey, folder.absolutePath)
        }
        lastRecordFolder = folder
    }

    fun saveFolder(): File {
        val folderKey: String = context.getString(R.string.pref_key_path_save_video)
        val defaultFolder = FolderManager.defaultFolder.absolutePath
        val folderPath = PrefUtils.getString(context, folderKey, defaultFolder)
        val folder = File(folderPath)
        if (!folder.exists()) folder.mkdirs()
        return folder
    }

    /**
     * As with setRecordFolder, null skips the write; FolderManager.save and Storage.setFolder both
     * come through here.
     */
    fun setSaveFolder(folder: File?) {
        if (folder != null) {
            val folderKey: String = context.getString(R.string.pref_key_path_save_video)
            PrefUtils.putString(context, folderKey, folder.absolutePath)
        }
        lastSaveFolder = folder
    }

    /**
     * Null when nothing is stored; FolderManager maps that null to MODE_INTERNAL.
     */
    fun saveUri(): Uri? {
        val pathKey = context.getString(R.string.pref_key_uri_save_video)
        return PrefUtils.getUri(context, pathKey, null)
    }

    /**
     * Unlike the folder setters, a null URI is passed on to PrefUtils.putUri too.
     */
    fun setSaveUri(saveUri: Uri?) {
        val pathKey = context.getString(R.string.pref_key_uri_save_video)
        PrefUtils.putUri(context, pathKey, saveUri)
        lastSaveUri = saveUri
    }

}
