package com.drarerex.android.radio10gold

import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import io.reactivex.rxjava3.functions.Function

/**
 * Listens for a screen tracking event and forwards it to the AppX analytics manager
 */
class AppXAnalyticsTracker(private val activity: MainActivity): Function<Any, Any> {
    /**
     * Throws ClassCastException if the item is not an AnalyticsEvent.
     */
    override fun apply(p0: Any): Any {
        // Log screentrack
        activity.appXAnalyticsManager.trackScreen(p0 as AnalyticsEvent)
        return Unit
    }
}
