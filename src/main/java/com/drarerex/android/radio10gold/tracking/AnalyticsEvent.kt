package com.drarerex.android.radio10gold.tracking

import com.drarerex.android.radio10gold.tracking.event.EventCategory

/**
 * A screen view or an event handed to the trackers. Screen views are sent by ScreenTracker with
 * their name as the page title; events by AppAnalytics.trackEvent under their category.
 */
sealed class AnalyticsEvent(
    val name: String,
    val screenType: ScreenType = ScreenType.INDEX,
    val category: EventCategory = EventCategory.PAGE_VIEW,
    val label: String? = null,
    val value: String? = null
) {
    class ScreenEvent(screenTitle: String, screenType: ScreenType) : AnalyticsEvent(screenTitle, screenType)

    class ScreenView(analyticsValue: String, screenType: ScreenType = ScreenType.INDEX) : AnalyticsEvent(analyticsValue, screenType)

    class Event(name: String, category: EventCategory, label: String? = null, value: String? = null) :
        AnalyticsEvent(name, category = category, label = label, value = value)

    override fun toString(): String = "${javaClass.simpleName}(name=$name, screenType=$screenType, category=$category, label=$label, value=$value)"
}

class SleepTimerEvent(name: String) : AnalyticsEvent(name)
