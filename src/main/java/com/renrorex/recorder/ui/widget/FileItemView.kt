/*
 * Shows one recorded file as a checkable list row with thumbnail, duration, date, time and size.
 * setData fills the row. A thumbnail loads from the thumbnail folder through Picasso when present,
 * otherwise ThumbnailTask builds it. The duration comes from TextCache or from LengthLoader.
 * ThumbnailTask and LengthLoader both run on one executor that every row shares. Parsed dates and
 * durations are cached in TextCache, so a file seen before fills without new parsing or media
 * work. The checked state lives only in the layout's check box.
 */
package com.renrorex.recorder.ui.widget

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.renrorex.recorder.AppConstants
import com.renrorex.recorder.R
import com.renrorex.recorder.ViewIds
import com.renrorex.recorder.formatDuration
import com.renrorex.recorder.parseFileDate
import com.renrorex.recorder.reportError
import com.renrorex.recorder.simpleDate
import com.renrorex.recorder.simpleTime
import com.renrorex.util.FileUtils
import com.renrorex.util.Logger
import com.squareup.picasso.Picasso
import java.io.File
import java.text.ParseException
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class FileItemView(context: Context) : FrameLayout(context), Checkable {

    val TAG: String = "FileItemView_"
    val picasso: Picasso by lazy { createPicasso(this) }
    val recordFolder: File? by lazy { createRecordFolder(this) }

    /**
     * Initializers run in declaration order, so initView runs before executor is assigned and must
     * not use it.
     */
    init {
        initView()
    }

    /**
     * One background thread, shared by all items, runs thumbnail and duration work in submission
     * order.
     */
    val executor: ScheduledExecutorService = sharedExecutor

    private fun initView() {
        inflate(context, R.layout.layout_file_item, this)
        findViewById<CustomCheckBox>(ViewIds.checkBox).isChecked = false
    }

    fun setData(file: File) {
        Logger.log(TAG, "setFile() called with: file = [" + file + "]")

        // Without a record folder nothing is set, so the row keeps whatever it showed before.
        if (recordFolder != null) {
            // Example: for clip.mp4 the cached image is clip.mp4.jpg in the thumbnail folder under
            // the record folder.
            val fileImage = File(recordFolder?.absolutePath + AppConstants.THUMBNAIL_DIR, file.name + ".jpg")
            Logger.log(TAG, "Load file - " + fileImage.name)
            if (fileImage.exists()) {
                Logger.log(TAG, "fileImage Load from cache")
                val imageView = findViewById<ImageView>(ViewIds.icon)
                picasso.load(Uri.parse("file://" + fileImage.absolutePath))
                    .centerCrop()
                    .resize(250, 250)
                    .into(imageView)
            } else {
                Logger.log(TAG, "fileImage Create")
                val imageView = findViewById<ImageView>(ViewIds.icon)
                loadThumbnail(imageView, file)
            }
            // The cache key is only the name's hash code, so the same name in any folder shares
            // one entry.
            var date = TextCache[CacheKind.DATE, file.name.hashCode()]
            if (date == null) {
                try {
                    date = parseFileDate(file.name)
                    TextCache.put(CacheKind.DATE, file.name.hashCode(), date)
                } catch (e: ParseException) {
                    // The fallback date is not cached, so an unparsable name is parsed and
                    // reported again on each bind.
                    reportError(e)
                    // A name that is not a recording name shows the file's modification time.
                    date = Date(file.lastModified())
                }
            }

            val formattedDate = simpleDate.format(date)
            val formattedTime = simpleTime.format(date)
            val formattedSize = FileUtils.formatSize(file.length())
            val tv = findViewById<CustomTextView>(ViewIds.duration)
            // Duration shows a placeholder until calculateVideoLength fills it, either at once
            // from the cache or later from the executor.
            setInfoTexts("--:--:--", formattedDate, formattedTime, formattedSize)
            calculateVideoLength(file, tv)
        }
    }

    private fun setInfoTexts(length: String, date: String, time: String, size: String) {
        findViewById<CustomTextView>(ViewIds.duration).text = length
        findViewById<CustomTextView>(ViewIds.date).text = date
        findViewById<CustomTextView>(ViewIds.time).text = time
        findViewById<CustomTextView>(ViewIds.size).text = size
    }

    /**
     * A cache hit sets the text synchronously. A miss queues LengthLoader behind any earlier
     * thumbnail and length jobs.
     */
    fun calculateVideoLength(file: File, tv: TextView) {
        val duration = TextCache[CacheKind.LENGTH, file.name.hashCode()]
        if (duration != null) {
            Logger.log(TAG, "calculateVideoLength Load from cache file - " + file.name)
            tv.text = duration as String
        } else {
            Logger.log(TAG, "calculateVideoLength New, for file - " + file.name)
            executor.execute(LengthLoader(this, tv, file))
        }
    }

    private fun loadThumbnail(thumbnail: ImageView, file: File) {
        // Runs on the shared single-thread executor, in order with pending length jobs.
        ThumbnailTask(thumbnail, file, recordFolder).executeOnExecutor(executor)
    }

    override fun isChecked(): Boolean {
        return findViewById<CustomCheckBox>(ViewIds.checkBox).isChecked
    }

    override fun toggle() {
        val checkBox = findViewById<CustomCheckBox>(ViewIds.checkBox)
        checkBox.isChecked = !checkBox.isChecked
    }

    override fun setChecked(b: Boolean) {
        findViewById<CustomCheckBox>(ViewIds.checkBox).isChecked = b
    }

    fun setCheckable(b: Boolean) {
        // INVISIBLE keeps the check box's space, so the row layout is the same whether or not it
        // is checkable.
        findViewById<CustomCheckBox>(ViewIds.checkBox).visibility = if (b) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        private val sharedExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

        @JvmStatic
        fun calculateDuration(itemView: FileItemView, context: Context, handler: Handler?, file: File, view: TextView) {
            itemView.loadDuration(context, handler, file, view)
        }
    }

    /**
     * Blocks the calling thread for at least 100 ms plus the player's setup. Reads the duration in
     * milliseconds, caches the formatted text and posts DurationUpdater to handler. With a null
     * handler the value is still cached and shows on the next bind.
     */
    private fun loadDuration(context: Context, handler: Handler?, file: File, view: TextView) {
        var mp: MediaPlayer? = null
        try {
            Thread.sleep(100)
            var duration = -1
            val start = System.currentTimeMillis()
            mp = MediaPlayer.create(context, Uri.parse("file://" + file.absolutePath))
            val finish = System.currentTimeMillis()
            Logger.log(TAG, "calculateLength() MediaPlayer time = " + (finish - start).toFloat() / 1000)
            // MediaPlayer.create returns null when it cannot open the file. In that case nothing
            // is cached or posted, and -1 is logged.
            if (mp != null) {
                duration = mp.duration
                val formattedDuration = formatDuration(duration)
                TextCache.put(CacheKind.LENGTH, file.name.hashCode(), formattedDuration)
                handler?.post(DurationUpdater(this, file, view, formattedDuration))

            }
            Logger.log(TAG, "Video \" " + file.name + " \" duration = " + duration)
        } catch (e: Exception) {
            // A failure is only printed, and the row keeps its placeholder text.
            e.printStackTrace()
        } finally {
            mp?.release()
        }
    }
}
