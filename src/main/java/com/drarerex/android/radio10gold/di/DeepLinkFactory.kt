/*
 * Builds a DeeplinkManager for the dependency graph. Each get() call asks each of the seven
 * providers for one instance and passes them, in a fixed order, to the DeeplinkManager
 * constructor. The constructor stores the incoming dagger.internal.Provider values in fields typed
 * as javax.inject.Provider, which works because Dagger's internal Provider extends the javax
 * interface.
 */
package com.drarerex.android.radio10gold.di

import android.content.Context
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PodcastCache
import com.drarerex.android.radio10gold.businesslogic.v2.deeplink.DeeplinkManager
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.repositories.ObservableFactory
import com.drarerex.android.repositories.ScheduleObservables
import dagger.internal.Factory
import javax.inject.Provider

internal class DeepLinkFactory(
    private val module: UtahGppStringComputer,
    contextProvider: dagger.internal.Provider<Context>,
    navigationManagerProvider: dagger.internal.Provider<NavigationManager>,
    navigationUtilsProvider: dagger.internal.Provider<NavigationHelper>,
    collectionRepositoryProvider: dagger.internal.Provider<ScheduleObservables>,
    collectionItemRepositoryProvider: dagger.internal.Provider<ObservableFactory>,
    podcastProviderProvider: dagger.internal.Provider<PodcastCache>,
    appXPlayerManagerProvider: dagger.internal.Provider<AppXPlayerManager>
) : Factory<DeeplinkManager> {

    private val contextProvider: Provider<Context> = contextProvider

    private val navigationManagerProvider: Provider<NavigationManager> = navigationManagerProvider

    private val navigationUtilsProvider: Provider<NavigationHelper> = navigationUtilsProvider

    private val collectionRepositoryProvider: Provider<ScheduleObservables> = collectionRepositoryProvider

    private val collectionItemRepositoryProvider: Provider<ObservableFactory> = collectionItemRepositoryProvider

    private val podcastProviderProvider: Provider<PodcastCache> = podcastProviderProvider

    private val appXPlayerManagerProvider: Provider<AppXPlayerManager> = appXPlayerManagerProvider

    /**
     * Returns a new DeeplinkManager on every call; whether its dependencies are fresh or shared
     * depends only on how each provider behaves.
     */
    override fun get(): DeeplinkManager {
        val context = contextProvider.get()
        val navigationManager = navigationManagerProvider.get()
        val navigationUtils = navigationUtilsProvider.get()
        val collectionRepository = collectionRepositoryProvider.get()
        val collectionItemRepository = collectionItemRepositoryProvider.get()
        val podcastProvider = podcastProviderProvider.get()
        val appXPlayerManager = appXPlayerManagerProvider.get()
        // The arguments are positional, so their order must follow the DeeplinkManager
        // constructor's parameter order.
        return DeeplinkManager(context, navigationManager, navigationUtils, collectionRepository, collectionItemRepository, podcastProvider, appXPlayerManager)
    }
}
