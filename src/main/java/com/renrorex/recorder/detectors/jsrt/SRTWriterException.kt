/*
 * Subtitle exception that wraps the cause of a failed subtitle write.
 */
package com.renrorex.recorder.detectors.jsrt

internal class SRTWriterException(cause: Throwable) : SRTException(cause) {

    companion object {
        private const val serialVersionUID = 1L
    }
}
