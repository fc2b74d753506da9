package com.renrorex.recorder

import android.app.Fragment
import android.widget.Toast
import com.renrorex.recorder.detectors.jsrt.InvalidSRTException
import com.renrorex.recorder.detectors.jsrt.SRTReaderException
import com.renrorex.recorder.detectors.jsrt.SubtitleData
import com.renrorex.recorder.detectors.jsrt.SubtitleWriter
import com.renrorex.util.Logger
import com.renrorex.util.UnitType
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Only adds stack traces on stderr; errors reach the Logger either way.
 */
var debug: Boolean = false

/**
 * Errors go to the Logger's error channel; with addMetrics a log line names the error too.
 */
fun reportError(e: Throwable, addMetrics: Boolean = false) {
    if (debug) e.printStackTrace()
    Logger.logError(e)
    if (addMetrics) Logger.log("Metrics_", "error", e.javaClass.simpleName)
}

/** The distance part of a speed unit: "km" or "mi" (the callers add "/h"). */
fun Int.formatUnit(): String = if (this == UnitType.MILES) "mi" else "km"

/** A format for positions within a video of this length in ms. */
fun Long.createDurationFormat(): DateFormat =
    SimpleDateFormat(if (this >= 3600000L) "HH:mm:ss" else "mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }

/**
 * Reads the subtitles SubtitleWriter wrote beside the video at this path: null when there are none
 * or they can't be read.
 */
fun String?.parseSubtitles(): List<SubtitleData>? {
    // A null path means there are no subtitles.
    if (this == null) return null
    val srt = SubtitleWriter.subtitleFileFor(File(this))
    if (!srt.exists()) return null
    return try {
        // Blocks are split on blank lines with \n or \r\n endings; blank blocks, e.g. from
        // trailing newlines, are dropped.
        srt.readText().split(Regex("\\r?\\n\\s*\\r?\\n")).filter { it.isNotBlank() }.map { block ->
            // number, times, then date, speed, "lat lon", altitude, G value
            val text = block.trim().lines().drop(2)
            // A single short block fails the whole file, which then reads as null.
            if (text.size < 5) throw InvalidSRTException("Short subtitle block: $block")
            SubtitleData(
                speed = text[1],
                latitude = text[2].substringBefore(' '),
                longitude = text[2].substringAfter(' '),
                altitude = text[3].substringBefore(' '),
                overload = text[4].substringBefore(' ')
            ).apply { date = text[0] }
        }
    } catch (e: Exception) {
        // Any failure, including a read error, is logged and gives null, never a partial list.
        reportError(SRTReaderException(e))
        null
    }
}

fun showToast(fragment: Fragment, text: CharSequence) {
    Toast.makeText(fragment.activity, text, Toast.LENGTH_SHORT).show()
}

/**
 * Throws ParseException when the text does not fit the pattern; parsing uses the device time zone.
 */
fun String.parseTimeMillis(pattern: String): Long = SimpleDateFormat(pattern, Locale.US).parse(this).time

/** Milliseconds as HH:mm:ss. */
fun formatDuration(ms: Int): String =
    String.format(Locale.US, "%02d:%02d:%02d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60)

/** The recording time in a file name such as VID_20240131_235959.mp4. */
fun parseFileDate(fileName: String): Date = Date(fileName.substringBeforeLast('.').parseTimeMillis(AppConstants.TIME_PATTERN))

/**
 * These are shared SimpleDateFormat instances that keep parse state, so use them from one thread
 * at a time.
 */
val simpleDate: DateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
val simpleTime: DateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
