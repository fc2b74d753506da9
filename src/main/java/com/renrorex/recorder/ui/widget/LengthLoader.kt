package com.renrorex.recorder.ui.widget

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import java.io.File

/**
 * Measures the video's length on the item's executor and posts the text to the main thread.
 */
class LengthLoader(private val itemView: FileItemView, private val view: TextView, private val file: File) : Runnable {
    override fun run() {
        // The main-looper handler lets the result reach the view from this worker thread.
        FileItemView.calculateDuration(itemView, itemView.context, Handler(Looper.getMainLooper()), file, view)
    }
}
