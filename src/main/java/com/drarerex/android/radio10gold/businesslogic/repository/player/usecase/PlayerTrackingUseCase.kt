package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.view.NavigationManager

/**
 * Use case that tracks the player's screens.
 */
class PlayerTrackingUseCase(private val screenTracker: ScreenTracker,
                            private val navigationManager: NavigationManager)
