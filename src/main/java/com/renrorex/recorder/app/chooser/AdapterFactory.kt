/*
 * Builds a FolderAdapter listing the subfolders of the fragment's current folder, creating a new
 * adapter on each invocation.
 */
package com.renrorex.recorder.app.chooser

import com.renrorex.recorder.app.adapter.FolderAdapter

class AdapterFactory(private val fragment: FolderChooserFragment) : () -> FolderAdapter {
    override fun invoke(): FolderAdapter = createAdapter()

    fun createAdapter(): FolderAdapter{
        val files = fragment.listSubfoldersOf(fragment.currentFolder)
        return FolderAdapter(fragment.activity, files)
    }

}
