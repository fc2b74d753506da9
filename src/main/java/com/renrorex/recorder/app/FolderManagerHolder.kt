/*
 * Keeps one FolderManager per process, created on the first obtain call with that call's context;
 * contexts passed later are ignored.
 */
package com.renrorex.recorder.app

import android.content.Context

object FolderManagerHolder {
    @JvmStatic
    fun obtain(context: Context): FolderManager {
        if (folderManager == null) {
            folderManager =
                FolderManager(context)
        }
        return folderManager as FolderManager
    }

    private var folderManager: FolderManager? = null
}
