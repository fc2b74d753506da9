/*
 * Bundles a playlist of FileInfo items with a playId as one Serializable object.
 */
package com.renrorex.recorder.app.player.data

import java.io.Serializable

data class VideoFilesContainer(val playId: Int, val playList: List<FileInfo>) : Serializable {
}
