/*
 * For each previous event, ignores the value, logs that it arrived, then fires the
 * ON_DEMAND_PREVIOUS trigger on the player analytics.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import io.reactivex.rxjava3.functions.Consumer

class PreviousEventConsumer<T : Any>(val analytics: AppXPlayerAnalyticsManager) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(it: T) {
        analytics.logWithDefaults("setupAppXConnectControls() | New previous event received.")

        // The log line comes first, so it is written even if the trigger throws.
        analytics.playerAnalytics.trigger(AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.ON_DEMAND_PREVIOUS)
    }
}
