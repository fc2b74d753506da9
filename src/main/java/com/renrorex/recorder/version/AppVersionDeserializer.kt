/*
 * Parses a Fuel response body as JSON into AppVersionInfo, using a new Gson instance per call.
 */
package com.renrorex.recorder.version

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import java.io.Reader

class AppVersionDeserializer : ResponseDeserializable<AppVersionInfo> {

    override fun deserialize(reader: Reader): AppVersionInfo = Gson().fromJson(reader, AppVersionInfo::class.java)

}
