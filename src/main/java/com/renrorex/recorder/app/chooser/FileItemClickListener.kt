/*
 * Handles a click on a folder list entry. The ".." entry moves the chooser up one level, and any
 * other entry opens that subfolder of the current folder. The floating action button is shown
 * after either move.
 */
package com.renrorex.recorder.app.chooser

import android.support.design.widget.FloatingActionButton
import com.renrorex.recorder.ViewIds
import com.renrorex.recorder.app.adapter.FolderAdapter
import com.renrorex.recorder.app.adapter.OnFolderClickListener
import java.io.File

class FileItemClickListener(private val fragment: FolderChooserFragment) : OnFolderClickListener {

    override fun onFolderClick(adapter: FolderAdapter, pos: Int) {
        when (adapter.folders[pos]) {
            ".." -> fragment.navigateUp()
            else -> fragment.navigateTo(File(fragment.currentFolder, adapter.folders[pos]))
        }
        fragment.view.findViewById<FloatingActionButton>(ViewIds.fab).show()
    }

}
