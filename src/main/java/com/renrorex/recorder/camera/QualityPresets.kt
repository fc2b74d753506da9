/*
 * Ordered list of CamcorderProfile quality constants from HIGH down to LOW. CameraQualitySelector
 * keeps the ones the camera supports in this same order, so its first supported entry, used when
 * nothing is stored, is the highest available.
 */
package com.renrorex.recorder.camera

import android.media.CamcorderProfile

/**
 * Quality presets that are checked against the camera's supported profiles.
 */
internal object QualityPresets {
    val presets: List<CameraQualityOption> = listOf(
        CameraQualityOption("HIGH", CamcorderProfile.QUALITY_HIGH),
        CameraQualityOption("1080P (1920 x 1080)", CamcorderProfile.QUALITY_1080P),
        CameraQualityOption("720P (1280 x 720)", CamcorderProfile.QUALITY_720P),
        CameraQualityOption("480P (720 x 480)", CamcorderProfile.QUALITY_480P),
        CameraQualityOption("CIF (352 x 288)", CamcorderProfile.QUALITY_CIF),
        CameraQualityOption("QVGA (320 x 240)", CamcorderProfile.QUALITY_QVGA),
        CameraQualityOption("LOW", CamcorderProfile.QUALITY_LOW)
    )
}
