/*
 * Holds a file with its display name, type, creation time in milliseconds and size, and is
 * Serializable and sortable by creation time.
 */
package com.renrorex.recorder.app.player.data

import java.io.File
import java.io.Serializable

data class FileInfo(val file: File, var name: String, var type: FileType, var createdTime: Long = 0, var fileSize: Long = 0) : Serializable, Comparable<Any> {
    // Newer files are ordered first
    override fun compareTo(another: Any): Int = when {
        // Files with equal times compare as equal whatever their names.
        createdTime == (another as FileInfo).createdTime -> 0
        createdTime > another.createdTime -> -1
        else -> 1
    }

}
