/*
 * Requests version info for av by HTTP GET. A parsed reply reaches the callback, and failures are
 * only logged.
 */
@file:JvmName("VersionChecker")

package com.renrorex.recorder.version

import com.github.kittinunf.fuel.httpGet

private const val remoteLink = "http://app-updates.example/getVersion?av="

fun requestVersion(av: Int, callBack: VersionCallback) {
    val finalUrl = remoteLink + av
    finalUrl.httpGet().responseObject(AppVersionDeserializer(), VersionResponseHandler(callBack))
}
