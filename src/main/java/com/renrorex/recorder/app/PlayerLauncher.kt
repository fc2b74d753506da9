package com.renrorex.recorder.app

/**
 * Runnable that passes the value read from host to PlayerActivity.updateFrom each time it runs.
 */
internal class PlayerLauncher(private val host: ProgressTicker) : Runnable {
    override fun run() {
        PlayerActivity.updateFrom(host.get())
    }

}
