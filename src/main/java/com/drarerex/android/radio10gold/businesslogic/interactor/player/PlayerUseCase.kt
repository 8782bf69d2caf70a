/*
 * Keeps an AppXPlayerManager; the NavigationManager argument is not stored and no behaviour is
 * defined.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.player

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.view.NavigationManager

class PlayerUseCase(private val appXPlayerManager: AppXPlayerManager,
                    navigationManager: NavigationManager) {
}
