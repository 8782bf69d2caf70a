/*
 * Logs one of four fixed dispose or completion messages picked by the action code, after casting
 * the logger to the class each message belongs to.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.businesslogic.v2.deeplink.DeeplinkManager
import com.drarerex.android.radio10gold.businesslogic.v2.service.AppXPlayerService
import com.drarerex.android.radio10gold.businesslogic.v2.volume.VolumeLevelChangedBroadcastReceiver
import com.drarerex.android.radio10gold.utils.Loggable
import io.reactivex.rxjava3.functions.Action

class DisposeLoggingAction(val logger: Loggable, val action: Int) : Action {

    @Throws(java.lang.Exception::class)
    override fun run() {
        // Codes 0, 1 and 2 expect the analytics manager, the deeplink manager and the player
        // service, and every other code expects the volume receiver. A logger of the wrong type
        // makes the cast throw.
        when (action) {
            0 -> (logger as AppXPlayerAnalyticsManager).logWithDefaults("setupAppXConnectControls() | Seek event disposed.")
            1 -> (logger as DeeplinkManager).logWithDefaults("playPodcastEpisodeDeeplink() OnCompleted")

            // Only this branch passes force = true to logWithDefaults.
            2 -> (logger as AppXPlayerService).logWithDefaults("onCreate() | Juke connect state subscription disposed.", force = true)

            else -> (logger as VolumeLevelChangedBroadcastReceiver).logWithDefaults("setup() | Disposed play state changes observable.")
        }
    }
}
