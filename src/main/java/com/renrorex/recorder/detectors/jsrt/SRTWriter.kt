/*
 * Writes a SubtitleFile to disk in SubRip layout: for each block, its number, a start-to-end time
 * line, its text lines, then a blank line. A null file model writes nothing, and any I/O failure,
 * including a file that cannot be opened, goes to reportError.
 */
package com.renrorex.recorder.detectors.jsrt

import com.renrorex.recorder.reportError
import com.renrorex.util.Logger
import java.io.File
import java.io.IOException
import java.io.PrintWriter

internal object SRTWriter {

    fun write(srtFile: File, srtInfo: SubtitleFile?) {
        if (srtInfo != null) {
            try {
                val writer = PrintWriter(srtFile)
                // Iterates a copy so entries added to or removed from the model during writing do
                // not disturb this loop.
                val temp = srtInfo.clone() as SubtitleFile
                for (srt in temp) {
                    writer.println(srt.number)
                    // A block missing a time or its text still gets its number and blank line.
                    if (srt.startTime != null && srt.text != null && srt.endTime != null) {
                        writer.println(TimeFormatter.format(srt.startTime) + TimeFormatter.separator +
                                TimeFormatter.format(srt.endTime))
                        for (text in srt.text) {
                            writer.println(text)
                            Logger.log("SRTWriter", "text - " + text)
                        }
                    }
                    writer.println()
                }
                writer.flush()
                writer.close()
                // PrintWriter throws no IOException on a failed write; it only sets its error flag.
                if (writer.checkError()) throw IOException("Subtitles not fully written to $srtFile")
            } catch (e: IOException) {
                reportError(SRTWriterException(e))
            }
        }
    }
}
