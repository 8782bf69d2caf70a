/*
 * Turns skip events into player analytics events. Each item is expected to be a Pair whose first
 * value names the direction and whose second value is a numeric skip amount. For a forward or
 * backward skip, the direction label and the amount are set on the session's player analytics
 * before the matching trigger fires.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerControls
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import io.reactivex.rxjava3.functions.Consumer

class SkipEventConsumer<T : Any>(val session: AppXPlayerAnalyticsManager) : Consumer<T> {


    override fun accept(item: T) {
        session.log("setupAppXConnectControls() | New skip event received.")
        // The cast is not checked against T, so an item that is not a Pair throws a
        // ClassCastException out of accept.
        val event = item as Pair<*, *>
        // Any other first value, including null, reaches the empty else branch and records nothing
        // beyond the log line.
        when (event.first) {
            AppXPlayerControls.SKIP_FORWARD -> {

                // Any Number is accepted and truncated toward zero, so 15.9 becomes 15; a null or
                // non-numeric second value throws.
                val duration = (event.second as Number).toInt()
                session.playerAnalytics.apply {
                    setState(DataStateKey.SKIP_BACKWARDS_OR_FORWARDS, "forward")
                    setEventValue(duration)
                    trigger(AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.ON_DEMAND_SKIP_FORWARD)
                }

            }
            AppXPlayerControls.SKIP_BACKWARDS -> {

                val duration = (event.second as Number).toInt()
                session.playerAnalytics.apply {
                    setState(DataStateKey.SKIP_BACKWARDS_OR_FORWARDS, "backward")
                    setEventValue(duration)
                    trigger(AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.ON_DEMAND_SKIP_BACKWARD)
                }

            }
            else -> {
            }
        }
    }


}
