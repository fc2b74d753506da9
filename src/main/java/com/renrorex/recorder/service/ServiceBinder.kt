package com.renrorex.recorder.service

import android.os.Binder

/**
 * Holds the service so a bound client can reach it through this binder.
 */
class ServiceBinder(private val service: ExternalStorageService) : Binder()
