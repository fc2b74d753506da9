/*
 * Receives the version info once it has been loaded.
 */
package com.renrorex.recorder.version

interface VersionCallback {
    fun onVersionLoaded(info: AppVersionInfo)
}
