/*
 * Handles each next-control event: the item itself is ignored, a log line is written, and the
 * on-demand next trigger fires on the session's player analytics.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import io.reactivex.rxjava3.functions.Consumer

class NextEventConsumer<T : Any>(val session: AppXPlayerAnalyticsManager) : Consumer<T> {


    override fun accept(item: T) {
        session.log("setupAppXConnectControls() | New next event received.")
        session.playerAnalytics.trigger(AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.ON_DEMAND_NEXT)
    }


}
