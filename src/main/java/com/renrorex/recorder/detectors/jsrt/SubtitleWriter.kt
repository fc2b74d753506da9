package com.renrorex.recorder.detectors.jsrt

import android.content.Context
import com.renrorex.recorder.R
import com.renrorex.recorder.formatUnit
import com.renrorex.util.PrefUtils
import com.renrorex.util.UnitType
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes the subtitle track of a recording: one block per second with the date, the speed (m/s
 * first, then in the chosen unit), the position, the altitude and the G value.
 */
class SubtitleWriter(private val context: Context) {
    private var srtFile: File? = null
    private var subtitles = SubtitleFile()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private val speedFormat = DecimalFormat("0.0")

    /**
     * Begins the subtitles of this video, in the .srt file beside it.
     */
    fun start(video: File) {
        srtFile = subtitleFileFor(video)
        // Block numbers restart at 1 for each video.
        subtitles = SubtitleFile()
    }

    /**
     * Block n covers second n - 1 to second n of the video.
     */
    fun appendSubtitle(data: SubtitleData) {
        // One past the blocks so far, each block one second long: the third spans 2000 to 3000 ms.
        val number = subtitles.count() + 1
        // Read for every block, so a changed unit applies from the next block on.
        val unit = PrefUtils.getInt(context, context.getString(R.string.pref_key_geo_speed_unit), UnitType.DEFAULT_UNIT)
        // A missing or non-numeric speed converts as 0, while the m/s text keeps the raw value,
        // e.g. "null m/s 0.0".
        val speed = UnitType.convertSpeed(data.speed?.toDoubleOrNull() ?: 0.0, unit)
        subtitles.addEntry(
            SubtitleBlock(
                number, Date((number - 1) * 1000L), Date(number * 1000L),
                dateFormat.format(Date()),
                "${data.speed} m/s ${speedFormat.format(speed)} ${unit.formatUnit()}/h",
                "${data.latitude} ${data.longitude}",
                "${data.altitude} m",
                "${data.overload} g"
            )
        )
    }

    fun save() {
        // Does nothing before start has given a file.
        srtFile?.let { SRTWriter.write(it, subtitles) }
    }

    companion object {
        @JvmStatic
        fun subtitleFileFor(video: File): File =
            File(video.parentFile, video.nameWithoutExtension + SubtitleBlock.FILE_EXTENSION)
    }
}
