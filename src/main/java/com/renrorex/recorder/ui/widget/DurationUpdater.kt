package com.renrorex.recorder.ui.widget

import android.widget.TextView
import java.io.File

/**
 * Shows the measured length of the file in its row; runs on the main thread.
 */
class DurationUpdater(
    private val itemView: FileItemView,
    private val file: File,
    private val view: TextView,
    private val duration: String
) : Runnable {
    override fun run() {
        // Touches the view, so it must run on the main thread.
        view.text = duration
    }
}
