/*
 * Callback for a tap on a FileViewerAdapter row, by position.
 */
package com.renrorex.recorder.app.adapter

interface OnFileClickListener {
    fun onFileClick(adapter : FileViewerAdapter, position: Int)
}
