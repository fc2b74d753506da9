/*
 * Listens to the default accelerometer between start and stop, storing each reading as a ratio
 * against Earth gravity and passing large readings to an optional listener at most once per five
 * seconds. sensorGForce exposes the latest ratio whatever its size.
 */
package com.renrorex.recorder.detectors.gsensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.renrorex.util.Logger

internal class SensorDetector(private val context: Context, private val listener: GForceListener?) :
    SensorEventListener {
    private val gravitySquared = (SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH).toFloat()
    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val tag = "GSensor_"

    private var gForce: Float = 0f
    private var lastNotifyTime: Long = 0

    val sensorGForce: Float
        get() = gForce

    fun start() {
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                , SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val values = event.values
            val gx = values[0]
            val gy = values[1]
            val gz = values[2]
            // Squared magnitude over g squared, so about 1 at rest and exactly 4 at twice gravity
            // (19.6 m/s²).
            gForce = (gx * gx + gy * gy + gz * gz) / gravitySquared
            if (listener != null && gForce >= 4) {
                val time = System.currentTimeMillis()
                // Skips readings within 5000 ms of the last notification; the first one passes
                // since lastNotifyTime starts at 0.
                if (time - 5000 > lastNotifyTime) {
                    lastNotifyTime = time
                    listener.onGForce(gForce)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        Logger.log(tag, "onAccuracyChanged $sensor", "accuracy = $accuracy")
    }
}
