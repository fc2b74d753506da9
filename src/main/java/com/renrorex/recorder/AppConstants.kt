package com.renrorex.recorder

object AppConstants {
    /** Per-camera preference that keeps the camera's preview rotation. */
    const val CAMERA_INDEX_KEY = "camera_index_value"
    const val QUALITY_KEY = "camera_quality"
    /** The box size in bytes, as the box dialog and the memory row write it. */
    const val PREF_CACHE_SIZE = "Boxsize"
    const val FOLDER_NAME = "CarVideoRecorder"
    const val EXTRA_VIDEO_CONTAINER = "extra.video.container"
    /**
     * Same string as EXTRA_VIDEO_CONTAINER, so both keys refer to the same extra.
     */
    const val VIDEO_FILES_KEY = EXTRA_VIDEO_CONTAINER
    const val MP4_EXTENSION = ".mp4"
    const val THREE_GP_EXTENSION = ".3gp"
    const val TEMP_SUFFIX = ".tmp"
    /**
     * Starts with a slash, so it is appended directly to a folder path.
     */
    const val THUMBNAIL_DIR = "/.thumbnails"
    /** Recording names once the type suffix is removed, e.g. VID_20240131_235959. */
    const val TIME_PATTERN = "'VID_'yyyyMMdd_HHmmss"
}
