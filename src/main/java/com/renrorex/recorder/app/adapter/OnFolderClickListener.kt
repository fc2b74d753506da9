/*
 * Callback for a tap on a FolderAdapter row, by position.
 */
package com.renrorex.recorder.app.adapter

interface OnFolderClickListener {
    fun onFolderClick(adapter : FolderAdapter, position: Int)
}
