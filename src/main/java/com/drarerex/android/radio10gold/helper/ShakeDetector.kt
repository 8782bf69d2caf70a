/*
 * Turns accelerometer readings into shake events, calling ShakeListener.onShake() once enough
 * strong movements arrive close together.
 */
package com.drarerex.android.radio10gold.helper

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeDetector(private val listener: ShakeListener) : SensorEventListener {
    interface ShakeListener {
        fun onShake()
    }

    private var lastShakeTime: Long = 0
    private var shakeCount = 0

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // Not needed
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type != Sensor.TYPE_ACCELEROMETER) {
            return
        }

        // Divides each axis by Earth's gravity, so a phone lying still reads about 1 g and only
        // readings above 2.7 g count.
        val (gX, gY, gZ) = event.values.map { it / SensorManager.GRAVITY_EARTH }
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
        if (gForce <= SHAKE_THRESHOLD_GRAVITY) {
            return
        }

        val currentTime = System.currentTimeMillis()
        // Readings within 500 ms of the last counted one are ignored, so one jolt is not counted
        // twice.
        if (lastShakeTime + SHAKE_DETECTION_TIME_LAPSE > currentTime) {
            return
        }

        // A gap over 3000 ms starts a new count. Example: strong readings at 0 ms and 600 ms give
        // a count of 2 and fire onShake(). Because the count is not reset after firing, another
        // strong reading 600 ms later fires again.
        if (lastShakeTime + SHAKE_SLOP_TIME < currentTime) {
            shakeCount = 0
        }

        lastShakeTime = currentTime
        shakeCount++

        if (shakeCount >= SHAKE_COUNT_THRESHOLD) {
            listener.onShake()
        }
    }

    companion object {
        private const val SHAKE_THRESHOLD_GRAVITY = 2.7f
        private const val SHAKE_SLOP_TIME = 3000L
        private const val SHAKE_DETECTION_TIME_LAPSE = 500L
        private const val SHAKE_COUNT_THRESHOLD = 2
    }
}
