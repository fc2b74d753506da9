/*
 * Builds a CameraPrefs already pointed at the given camera's index store.
 */
package com.renrorex.recorder.camera

import android.content.Context

internal object CameraPrefsFactory {
    fun create(context: Context, params: CameraInfo): CameraPrefs {
        val prefs = CameraPrefs(context)
        prefs.setIndex(params.index)
        return prefs
    }
}
