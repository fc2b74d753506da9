/*
 * Receives the outcome of the version request. A failure is logged under the tag and goes no
 * further, so the callback never hears of it. A parsed AppVersionInfo is logged and then forwarded
 * to the callback.
 */
package com.renrorex.recorder.version

import com.renrorex.util.Logger
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.ResponseHandler

class VersionResponseHandler(private val callBack: VersionCallback): ResponseHandler<AppVersionInfo> {
    private val tag: String = "AppVersionInfo_"

    override fun failure(request: Request, response: Response, error: FuelError) {
        Logger.log(tag, "Error = $error")
    }

    override fun success(request: Request, response: Response, value: AppVersionInfo) {
        Logger.log(tag, "Success = $value")
        callBack.onVersionLoaded(value)
    }

}
