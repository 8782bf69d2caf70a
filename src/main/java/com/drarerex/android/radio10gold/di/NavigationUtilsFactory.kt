/*
 * Builds a NavigationHelper for the dependency graph by reading one instance from each of three
 * providers on every get() call. The providers arrive as dagger.internal.Provider and are kept as
 * javax.inject.Provider fields.
 */
package com.drarerex.android.radio10gold.di

import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.view.NavigationManager
import dagger.internal.Factory
import javax.inject.Provider

internal class NavigationUtilsFactory(
    private val module: UtahGppStringComputer,
    navigationManagerProvider: dagger.internal.Provider<NavigationManager>,
    appXPlayerManagerProvider: dagger.internal.Provider<AppXPlayerManager>,
    sharedPreferenceManagerProvider: dagger.internal.Provider<ProfileIdStore>
) : Factory<NavigationHelper> {

    private val navigationManagerProvider: Provider<NavigationManager> = navigationManagerProvider

    private val appXPlayerManagerProvider: Provider<AppXPlayerManager> = appXPlayerManagerProvider

    private val sharedPreferenceManagerProvider: Provider<ProfileIdStore> = sharedPreferenceManagerProvider

    /**
     * Each call builds a new NavigationHelper, and the arguments must follow the constructor's
     * parameter order.
     */
    override fun get(): NavigationHelper {
        val navigationManager = navigationManagerProvider.get()
        val appXPlayerManager = appXPlayerManagerProvider.get()
        val sharedPreferenceManager = sharedPreferenceManagerProvider.get()
        return NavigationHelper(navigationManager, appXPlayerManager, sharedPreferenceManager)
    }
}
