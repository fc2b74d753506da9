package com.renrorex.recorder.service

import android.os.Binder

/**
 * Holds the service so a bound client can add its move listeners through this binder.
 */
class ServiceBinder(private val service: ExternalStorageService) : Binder() {
    fun addListener(listener: MoveListener) = service.listeners.add(listener)
}
