/*
 * An AsyncTask pair: the frame is decoded and cached on a worker thread in doInBackground, and the
 * finished bitmap reaches the view in onPostExecute on the main thread.
 */
package com.renrorex.recorder.ui.widget

import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.AsyncTask
import android.provider.MediaStore
import android.widget.ImageView
import com.renrorex.recorder.AppConstants
import com.renrorex.recorder.reportError
import java.io.File
import java.io.FileOutputStream

/**
 * Makes the video's thumbnail once, stores it in the record folder's thumbnail dir (where
 * FileItemView looks first) and shows it.
 */
class ThumbnailTask(private val imageView: ImageView, private val file: File, private val recordFolder: File?) :
    AsyncTask<Void, Void, Bitmap?>() {

    override fun doInBackground(vararg params: Void?): Bitmap? {
        val bitmap = ThumbnailUtils.createVideoThumbnail(file.absolutePath, MediaStore.Images.Thumbnails.MINI_KIND)
        // With no bitmap nothing is written, and with no record folder the thumbnail is only
        // shown, not cached.
        if (bitmap != null && recordFolder != null) {
            try {
                val dir = File(recordFolder.absolutePath + AppConstants.THUMBNAIL_DIR)
                dir.mkdirs()
                // The cached name keeps the video's full name and adds .jpg, so clip.mp4 becomes
                // clip.mp4.jpg.
                FileOutputStream(File(dir, file.name + ".jpg")).use {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it)
                }
            } catch (e: Exception) {
                reportError(e)
            }
        }
        return bitmap
    }

    override fun onPostExecute(result: Bitmap?) {
        if (result != null) imageView.setImageBitmap(result)
    }
}
