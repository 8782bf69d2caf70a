/*
 * Handles a tap on a sleep timer row. For positive durations, it records the chosen minutes as
 * analytics state, puts the current player position into the data layer as the media offset, and
 * fires the option-selected event. It then always passes the duration in seconds to the listener,
 * including -1 for "off".
 */
package com.drarerex.android.radio10gold.view.ui.actionsheets

import android.view.View
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.group.SleepTimerAnalytics

class SleepTimerItemClickListener(
    private val item: SleepTimerItem,
    private val viewHolder: SleepTimerViewHolder,
    private val listener: SleepTimerSelectedInterface
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (item.duration > 0) {
            // Seconds are converted to whole minutes. For example, 1800 becomes "30".
            val duration = "${item.duration / 60}"
            viewHolder.sleepTimerAnalytics.appAnalytics.setState(DataStateKey.SLEEP_TIMER_OPTION, duration)
            val dataLayerEntry =
                DataLayerEntry(
                    DataLayerKey.MEDIA_OFFSET,
                    EventCategory.PLAYER,
                    "${viewHolder.sleepTimerAnalytics.playerPosition()}"
                )
            viewHolder.sleepTimerAnalytics.appAnalytics.putDataLayerItem(dataLayerEntry)
            viewHolder.sleepTimerAnalytics.trackEvent(
                SleepTimerAnalytics.SleepTimerAnalyticsEventTrigger.SLEEP_TIMER_OPTION_SELECTED
            )
        }
        listener.onSleepTimerSelected(item.duration)
    }
}
