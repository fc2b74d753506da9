package com.renrorex.recorder.detectors.jsrt

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * SubRip times: the offset from the start of the video as HH:mm:ss,SSS.
 */
internal object TimeFormatter {
    const val separator = " --> "

    /**
     * UTC so an offset of 3000 ms prints 00:00:03,000 in every device time zone.
     */
    fun format(date: Date): String = SimpleDateFormat("HH:mm:ss,SSS", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(date)
}
