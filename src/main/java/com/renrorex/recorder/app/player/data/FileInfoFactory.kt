/*
 * Turns a file into a FileInfo. The type comes from the first FileType, in declaration order,
 * whose suffix occurs anywhere in the name, and the rest of the name is parsed as the creation
 * time. Returns null when no suffix matches.
 */
package com.renrorex.recorder.app.player.data

import com.renrorex.recorder.AppConstants
import com.renrorex.recorder.parseTimeMillis
import com.renrorex.recorder.reportError
import java.io.File
import java.text.ParseException

object FileInfoFactory {

    fun create(file: File): FileInfo? {
        val info = FileInfo(file, file.name, FileType.VIDEO)
        info.fileSize = file.length()
        val name = file.name
        info.name = name
        // The first matching type suffix decides the type; the rest of the name holds the creation time
        for (type in FileType.values()) {
            val suffix = type.suffix
            if (name.contains(suffix)) {
                info.type = type
                // replace removes every occurrence of the suffix, not only the trailing one.
                val time = name.replace(suffix, "")
                try {
                    info.createdTime = time.parseTimeMillis(AppConstants.TIME_PATTERN)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    // An unparsable time falls back to now, so the file is still returned and
                    // sorts as newest.
                    info.createdTime = System.currentTimeMillis()
                    reportError(e)
                }

                return info
            }
        }
        return null
    }
}
