/*
 * Sends the player's sleep-timer event and puts the playback position the timer applies to. The
 * position is read live from AppXConnectManager. The chosen option is read from the
 * SLEEP_TIMER_OPTION state, which the caller sets before selecting.
 */
package com.drarerex.android.radio10gold.tracking.group

import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.event.EventName

/**
 * Tracks opening the sleep timer and choosing one of its options (read from SLEEP_TIMER_OPTION).
 */
class SleepTimerAnalytics(val appAnalytics: AppAnalytics, private val appXConnectManager: AppXConnectManager) {

    /**
     * Both triggers send the same event name; they differ only in whether a label is read.
     */
    enum class SleepTimerAnalyticsEventTrigger {
        SLEEP_TIMER_OPTION_CLICKED,
        SLEEP_TIMER_OPTION_SELECTED
    }

    /**
     * Read on each call, so it reflects the player at that moment.
     */
    fun playerPosition(): Int = appXConnectManager.position

    /** Puts the playback position the sleep timer is set at. */
    fun trackDataTag() {
        // This is the same MEDIA_OFFSET key and PLAYER category that
        // AppXPlayerAnalytics.setOffsetDataLayerItem writes. A position of 1200 is put as "1200".
        appAnalytics.putDataLayerItem(DataLayerEntry(DataLayerKey.MEDIA_OFFSET, EventCategory.PLAYER, playerPosition().toString()))
    }

    fun trackEvent(trigger: SleepTimerAnalyticsEventTrigger) {
        // Only a selection is labelled, using the stored option; an opening click sends no label.
        val label = if (trigger == SleepTimerAnalyticsEventTrigger.SLEEP_TIMER_OPTION_SELECTED) {
            appAnalytics.getState(DataStateKey.SLEEP_TIMER_OPTION)
        } else {
            null
        }
        appAnalytics.trackEvent(AnalyticsEvent.Event(EventName.PLAYER_SLEEPTIMER.value, EventCategory.PLAYER, label))
    }
}
