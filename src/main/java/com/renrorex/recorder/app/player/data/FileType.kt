package com.renrorex.recorder.app.player.data

/**
 * Recording types: the name prefix and the file suffix.
 */
enum class FileType(val prefix: String, val suffix: String) {
    VIDEO("VID_", ".mp4"),
    /**
     * Same prefix as VIDEO; only the suffix tells the two apart.
     */
    VIDEO_3GP("VID_", ".3gp")
}
