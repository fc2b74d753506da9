package com.renrorex.recorder.camera

import android.content.Context
import android.media.CamcorderProfile
import com.renrorex.recorder.AppConstants
import com.renrorex.util.Logger
import com.renrorex.util.getInt
import com.renrorex.util.putInt

/**
 * Keeps only the presets this camera has a profile for, in preset order.
 */
internal class CameraQualitySelector(private val context: Context, private val cameraParams: CameraInfo) {
    private val tag: String = "QualityManager_"
    private val qualities = ArrayList<CameraQualityOption>()

    init {
        Logger.log(tag, "/**** Supported quality for ${cameraParams.prefsName} ****/")
        val cameraId = cameraParams.index

        // The resulting list may be empty if no preset is supported.
        for (quality in QualityPresets.presets) {
            if (CamcorderProfile.hasProfile(cameraId, quality.id)) {
                Logger.log(tag, "${quality.name} supported")
                qualities.add(quality)
            }
        }
        Logger.log(tag, "/**** ***** ***** ****/")
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    fun getQualities(): List<CameraQualityOption> = this.qualities

    /**
     * Position of the stored quality among the supported ones; 0 when it is not among them.
     */
    fun getSelectedIndex(): Int = qualities.indexOfFirst { it.id == getStoredQuality() }.coerceAtLeast(0)

    fun getStoredQuality(): Int {
        // -1 (no preset's id; 0 is QUALITY_LOW's) is returned when no quality has been stored for
        // this camera, so getSelectedIndex falls back to the first supported preset.
        return context.getInt(cameraParams.prefsName, AppConstants.QUALITY_KEY, -1)
    }

    fun setStoredQuality(id: Int) {
        context.putInt(cameraParams.prefsName, AppConstants.QUALITY_KEY, id)
    }
}
