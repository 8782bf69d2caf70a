package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.view.NavigationManager

/**
 * Tracking for the player sheet's moves: it keeps the last screen view posted on the navigation
 * manager, so that collapsing the player can track the screen under it again.
 */
class PlayerMovementUseCases(val playerStateRepository: ScreenTracker,
                             val analyticsRepository: NavigationManager) {
    var lastScreenEvent: AnalyticsEvent? = null

    init {
        analyticsRepository.screenViewEvents
            .filter { it.category == EventCategory.PAGE_VIEW }
            .subscribe { lastScreenEvent = it }
    }
}
