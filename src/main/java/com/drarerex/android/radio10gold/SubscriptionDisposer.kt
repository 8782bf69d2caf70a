package com.drarerex.android.radio10gold

import com.drarerex.android.radio10gold.businesslogic.v2.analitycs.AppXPlayerAnalyticsManager
import com.drarerex.android.radio10gold.businesslogic.v2.deeplink.DeeplinkManager
import com.drarerex.android.radio10gold.businesslogic.v2.notification.JukeConnectItemHandler
import com.drarerex.android.radio10gold.businesslogic.v2.service.AppXPlayerService
import com.drarerex.android.radio10gold.utils.Loggable
import io.reactivex.rxjava3.functions.Action

/**
 * [Action] that runs when a subscription is disposed and logs the disposal through the
 * [Loggable] owner.
 *
 * @property owner From where is the disposal happening. Only used implementers of [Loggable].
 * @property index Index. Gets used in an index switch to select the owner type and the message.
 */
internal class SubscriptionDisposer(
    private val owner: Loggable,
    private val index: Int
): Action {
    override fun run() {
        // The index must match the owner's type: 0 is AppXApp, 1 AppXPlayerAnalyticsManager, 2
        // DeeplinkManager, 3 JukeConnectItemHandler. Any other index is AppXPlayerService. A
        // mismatch throws ClassCastException at disposal time.
        when(index) {
            0 -> {
                val appXApp = owner as AppXApp
                appXApp.addStartupLog("Startup subject disposed")
            }
            1 -> {
                val appXPlayerAnalyticsManager = owner as AppXPlayerAnalyticsManager
                appXPlayerAnalyticsManager.logWithDefaults("setupAppXConnectControls() | Previous event disposed.")
            }
            2 -> {
                val deeplinkManager: DeeplinkManager = owner as DeeplinkManager
                deeplinkManager.logWithDefaults("deeplinkStationRetrievalDisposable Disposed!")
            }
            3 -> {
                val jukeConnectItemHandler = owner as JukeConnectItemHandler
                jukeConnectItemHandler.logWithDefaults("setup() | Disposed of the Juke connect item subscriptions.")
            }
            else -> {
                // Any index outside 0 to 3 lands here, negatives included. Only this branch passes
                // force = true.
                val service = owner as AppXPlayerService
                service.logWithDefaults("onCreate() | Active notification subscription disposed.", force = true)
            }
        }

    }
}
