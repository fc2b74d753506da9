package com.renrorex.recorder.app

import android.content.Context
import android.os.Environment
import com.renrorex.recorder.AppConstants
import com.renrorex.util.FileUtils
import com.renrorex.util.PrefUtils
import java.io.File

class FolderManager(private val context: Context) {
    /**
     * The first read of folderHandler sets cachedSize, based on whether a save URI is stored.
     * Until then cachedSize stays 0.
     */
    val folderHandler: FolderHandler by lazy {
        val folderHandler = FolderHandler(context)
        cachedSize = if (folderHandler.saveUri() == null) FIRST_SIZE else SECOND_SIZE
        folderHandler
    }

    var cachedSize = 0L

    /**
     * A stored size always wins. It is computed once and then reused until the preference is
     * removed.
     */
    fun currentSize() =
        if (PrefUtils.contains(context, AppConstants.PREF_CACHE_SIZE)) {
            PrefUtils.getLong(context, AppConstants.PREF_CACHE_SIZE, 0L)
        } else {
            computeSize()
        }

    fun computeSize(): Long {
        val saveFolder: File = folderHandler.saveFolder()
        val total = FileUtils.total(saveFolder)
        var free = FileUtils.free(saveFolder)
        // The size is floored at half the volume. For example, with a total of 64 GB and 10 GB
        // free, it records 32 GB.
        if (free < total / 2) {
            free = total / 2
        }
        PrefUtils.putLong(context, AppConstants.PREF_CACHE_SIZE, free)
        return free
    }

    companion object {

        const val FIRST_SIZE = 0L
        const val SECOND_SIZE = 2L
        val defaultFolder = File(
            Environment.getExternalStorageDirectory(),
            AppConstants.FOLDER_NAME
        )
    }
}
