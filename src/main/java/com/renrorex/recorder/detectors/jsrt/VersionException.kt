/*
 * Subtitle exception with a null message and a protected constructor.
 */
package com.renrorex.recorder.detectors.jsrt

internal class VersionException protected constructor() : SRTException(null as String?) {

    companion object {
        private const val serialVersionUID = 1L
    }
}
