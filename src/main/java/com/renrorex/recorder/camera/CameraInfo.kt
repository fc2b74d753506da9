/*
 * Wraps an opened camera with its index and keeps per-camera settings in a named preference store.
 * Construction builds a CameraPrefs for the index, then reads the camera's parameters unless that
 * store already flags saved parameters. The rotation property reads and writes an integer under
 * the camera index key in the named store, falling back to the default store only when no
 * CameraPrefs exists.
 */
package com.renrorex.recorder.camera

import android.content.Context
import android.hardware.Camera
import com.renrorex.recorder.AppConstants
import com.renrorex.recorder.R
import com.renrorex.util.getInt
import com.renrorex.util.getPref
import com.renrorex.util.putBoolean
import com.renrorex.util.putInt
import com.renrorex.util.putPref

internal class CameraInfo(private val context: Context, private val camera: Camera, val index: Int) {
    private var parameters: Camera.Parameters? = null
    private var prefs: CameraPrefs? = null

    init {
        loadParameters(camera)
    }

    private fun loadParameters(camera: Camera): Boolean {
        prefs = CameraPrefsFactory.create(context, this)

        if (restoreParameters()) {
            return true
        }

        try {
            // Reading parameters from a released or failing camera throws; the exception is
            // printed and parameters stays null, so loadParameters reports false.
            parameters = camera.parameters
        } catch (e: Exception) {
            e.printStackTrace()
            parameters = null
        }

        return false
    }

    private fun restoreParameters(): Boolean {
        if (hasPrefs() && prefs!!.hasSavedParameters()) {
            return true
        }

        if (parameters == null) {
            return false
        }

        context.putBoolean(context.getString(R.string.pref_key_camera_params), true)
        return true
    }

    private fun hasPrefs(): Boolean {
        return prefs != null
    }

    val prefsName: String?
        get() = if (hasPrefs()) prefs!!.getPrefsName() else null

    var storedValue: Int
        get() = if (hasPrefs()) {
            // Defaults to 0 when nothing has been stored for this camera.
            context.getInt(this.prefsName, AppConstants.CAMERA_INDEX_KEY, 0)
        } else {
            context.getPref(AppConstants.CAMERA_INDEX_KEY, 0)
        }
        set(value) {
            if (hasPrefs()) {
                context.putInt(prefs!!.getPrefsName(), AppConstants.CAMERA_INDEX_KEY, value)
            } else {
                context.putPref(AppConstants.CAMERA_INDEX_KEY, value)
            }
        }

    /**
     * Degrees the preview is turned on top of the display orientation, kept for this camera.
     */
    var rotation: Int
        get() = storedValue
        set(value) {
            storedValue = value
        }
}
