/*
 * Runs every second while playing; in mainCoroutine it sends the playback position in seconds only
 * when it differs from lastPosition, then stores it.
 */
package com.drarerex.android.appx_connect.destinations.phone

import java.util.TimerTask
import kotlinx.coroutines.launch

class ProgressTimerTask(private val device: PhoneDevice) : TimerTask() {
    override fun run() {
        device.mainCoroutine.launch {
            device.apply {
                if (lastPosition != getPlaybackPosition()) {
                    lastPosition = getPlaybackPosition()
                    notifyPosition(lastPosition)
                }
            }
        }
    }
}
