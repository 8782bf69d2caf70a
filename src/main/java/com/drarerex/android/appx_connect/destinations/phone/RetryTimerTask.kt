/*
 * Fires once, 4000 ms after a retryable player error, and calls PhoneDevice.play() through
 * runOnMainThread.
 */
package com.drarerex.android.appx_connect.destinations.phone

import com.drarerex.android.appx_connect.utils.runOnMainThread
import java.util.TimerTask

class RetryTimerTask(private val device: PhoneDevice) : TimerTask() {
    override fun run() {
        runOnMainThread {
            device.play()
        }
    }
}
