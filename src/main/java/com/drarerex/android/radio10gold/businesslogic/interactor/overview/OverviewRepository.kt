/*
 * Bundles the player, navigation, shortcut and progress managers with a per-key cache of overview
 * data. It also exposes a player use case built from the player and navigation managers, and the
 * remote config read from the app-wide locator when the repository is constructed.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.overview

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.interactor.player.PlayerUseCase
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.v2.progress.AppXProgressManager
import com.drarerex.android.radio10gold.businesslogic.v2.shortcuts.AppXShortcutHandler
import com.drarerex.android.radio10gold.view.NavigationManager

class OverviewRepository(val appXPlayerManager: AppXPlayerManager,
                         val navigationManager: NavigationManager,
                         val appXShortcutsManager: AppXShortcutHandler,
                         val appXProgressManager: AppXProgressManager) {

    // cached overview data per key
    val cache = HashMap<String, CachedOverviewDataModel>()
    /**
     * Built on first access, so constructing the repository creates no PlayerUseCase until
     * something reads this property.
     */
    val playerUseCase by lazy {PlayerUseCase(appXPlayerManager, navigationManager)}

    val remoteConfig = AppXApp.LOCATOR.appXRemoteConfig

}
