package com.drarerex.android.radio10gold.tracking

import com.drarerex.android.radio10gold.tracking.event.EventCategory

/**
 * Events put on the navigation and tracking streams: screen views, which the screen tracker
 * sends as page views, and player actions.
 */
sealed class TrackingEvent(name: String, screenType: ScreenType, category: EventCategory) :
    AnalyticsEvent(name, screenType, category) {
    class ScreenView(title: String, type: ScreenType) : TrackingEvent(title, type, EventCategory.PAGE_VIEW)

    class Action(action: String) : TrackingEvent(action, ScreenType.INDEX, EventCategory.PLAYER)
}
