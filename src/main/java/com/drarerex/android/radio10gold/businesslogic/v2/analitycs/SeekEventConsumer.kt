/*
 * For each seek event, logs that it arrived, then reports an on-demand seek to the player
 * analytics.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import io.reactivex.rxjava3.functions.Consumer

class SeekEventConsumer<T : Any>(val analytics: AppXPlayerAnalyticsManager) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(it: T) {
        analytics.logWithDefaults("setupAppXConnectControls() | New seek event received.")

        analytics.playerAnalytics.apply {
            // Input must be an Int, or the cast throws. The position is stored before
            // ON_DEMAND_SEEK_TO is triggered.
            setSeekPosition(it as Int)
            trigger(AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.ON_DEMAND_SEEK_TO)
        }
    }
}
