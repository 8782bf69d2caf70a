package com.drarerex.android.radio10gold.tracking.group

import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.event.EventName

/**
 * Tracks clicks on the app's navigation (tabs, settings and contact-studio buttons). The clicked
 * item is read from the NAVIGATION_ITEM state, which the caller sets first.
 */
class NavigationAnalytics(val appAnalytics: AppAnalytics) {

    enum class NavigationAnalyticsEventTrigger(val eventName: EventName) {
        USER_CLICKED_ITEM_IN_NAVIGATION(EventName.MENU_CLICK)
    }

    fun trackEvent(trigger: NavigationAnalyticsEventTrigger) {
        appAnalytics.trackEvent(
            AnalyticsEvent.Event(
                trigger.eventName.value,
                EventCategory.MENU,
                label = appAnalytics.getState(DataStateKey.NAVIGATION_ITEM)
            )
        )
    }
}
