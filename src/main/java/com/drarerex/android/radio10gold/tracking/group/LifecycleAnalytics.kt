/*
 * Maps each lifecycle type to an event name and category and sends it with the type's own value as
 * label. It also turns the player sheet state into the PLAYER_STATE string that later player
 * events read. The same strings are written by PlayerTracking, so both classes set one shared
 * state.
 */
package com.drarerex.android.radio10gold.tracking.group

import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.enums.AppXLifecycleEventType
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.event.EventName
import com.drarerex.android.radio10gold.view.player.PlayerBottomSheetBehaviour

/**
 * Tracks the app's lifecycle (start, open, minimize, first screen view, onboarding) and keeps the
 * player form in step with the player sheet.
 */
class LifecycleAnalytics(val appAnalytics: AppAnalytics) {

    fun trackLifecycleEvent(type: AppXLifecycleEventType) {
        // The when is used as an expression over the enum, so it must stay exhaustive. A new
        // AppXLifecycleEventType constant will not compile until it is mapped here. Four types go
        // under APP and two under ONBOARDING.
        val (eventName, category) = when (type) {
            AppXLifecycleEventType.FIRST_SCREEN_VIEW -> EventName.APP_FIRST_SCREENVIEW to EventCategory.APP
            AppXLifecycleEventType.OPEN -> EventName.APP_OPEN to EventCategory.APP
            AppXLifecycleEventType.START -> EventName.APP_START to EventCategory.APP
            AppXLifecycleEventType.MINIMIZE -> EventName.APP_MINIMIZE to EventCategory.APP
            AppXLifecycleEventType.ONBOARDING_VIEW -> EventName.ONBOARDING_VIEW to EventCategory.ONBOARDING
            AppXLifecycleEventType.ONBOARDING_CLICK -> EventName.ONBOARDING_CLICK to EventCategory.ONBOARDING
        }
        // The label is type.value, so the event name and the label both derive from the one type.
        appAnalytics.trackEvent(AnalyticsEvent.Event(eventName.value, category, label = type.value))
    }

    fun setPlayerSheetState(state: PlayerBottomSheetBehaviour) {
        // Only EXPANDED gives "expanded-player"; any other sheet state counts as "mini-player".
        appAnalytics.setState(
            DataStateKey.PLAYER_STATE,
            if (state == PlayerBottomSheetBehaviour.EXPANDED) "expanded-player" else "mini-player"
        )
    }

    /**
     * Lets the class be wired as a sheet-behaviour listener; it does the same as
     * setPlayerSheetState.
     */
    fun onBehaviourChanged(state: PlayerBottomSheetBehaviour) = setPlayerSheetState(state)
}
