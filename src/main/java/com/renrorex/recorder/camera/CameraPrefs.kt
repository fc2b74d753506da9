/*
 * Names each camera's preference store CAMERA_<index>, with index 0 until setIndex runs, and reads
 * a saved-parameters flag there, false when absent.
 */
package com.renrorex.recorder.camera

import android.content.Context
import com.renrorex.recorder.R
import com.renrorex.util.getBoolean

internal class CameraPrefs(private val context: Context) {
    private var index: Int = 0

    fun setIndex(index: Int) {
        this.index = index
    }

    fun hasSavedParameters(): Boolean {
        return context.getBoolean(getPrefsName(), context.getString(R.string.pref_key_camera_params), false)
    }

    fun getPrefsName(): String = "CAMERA_$index"
}
