package com.drarerex.android.radio10gold.businesslogic.v2.deeplink

import android.content.Context
import android.net.Uri
import com.drarerex.android.appx_connect.utils.runOnMainThread
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.constants.UriLinkType
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.utils.UriHelper
import com.drarerex.android.radio10gold.utils.extensions.parseUrlWithParams
import com.drarerex.android.radio10gold.utils.extensions.runOnMainThreadDelayed
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio10gold.view.player.PlayerBottomSheetBehaviour
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PodcastCache
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.ObservableFactory
import com.drarerex.android.repositories.ScheduleObservables
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.collections_item.NavigationModel
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class DeeplinkManager(
    val context: Context,
    val playerViewModel: NavigationManager,
    val navigator: NavigationHelper,
    val collectionRepository: ScheduleObservables,
    val podcastRepository: ObservableFactory,
    val episodeRepository: PodcastCache,
    val playerState: AppXPlayerManager
) : Loggable {

    override val logTag: String
        get() = "DeeplinkManager"

    /**
     * Representing the slug of a deeplink intent to be consumed after the inicialization of the nav graph.
     */
    var pendingNavigationSlug: String? = null

    /**
     * Deeplink kept for later processing; cleared by clear().
     */
    var pendingDeeplink: String? = null

    /**
     * Pager position resolved from the last deeplink.
     */
    var pendingNavigationIndex: Int? = null

    /**
     * Subscription of the podcast deeplink playback.
     */
    var disposable: Disposable? = null

    /**
     *  Parse the deeplink type
     *
     *  @param uri The URI to parse
     *  @return The deeplink type
     */
    fun getDeeplinkType(uri: Uri?): DeeplinkType {
        // A null URI yields NONE. The checks run in order and the first match wins, so a link with
        // the app scheme or domain prefix is never reported as EXTERNAL_URL_DEEPLINK. Only the
        // scheme check ignores case.
        return uri?.let { parsedUri ->
            val uriString = parsedUri.toString()
            when {
                // Check if it uses the app's deeplink scheme
                uriString.startsWith(context.getString(R.string.deep_link_scheme), ignoreCase = true) -> {
                    DeeplinkType.STANDARD
                }
                // Check if it's a domain URL deep link
                uriString.startsWith(context.getString(R.string.domain_url_with_host)) -> {
                    DeeplinkType.URL_DEEPLINK
                }
                // Check if it's a general HTTPS link
                uriString.startsWith("https://") -> {
                    DeeplinkType.EXTERNAL_URL_DEEPLINK
                }
                else -> {
                    DeeplinkType.NONE
                }
            }
        }
            ?: DeeplinkType.NONE
    }

    fun handleDeeplink(deeplink: String) {
        log("navigateDeeplink deeplink:$deeplink")
        // Extract the path segments from the deeplink
        val pathSegments: List<String> = try {
            when (UriHelper.getUriLinkType(context, deeplink)) {
                UriLinkType.STANDARD_DEEPLINK -> {
                    val parts = deeplink.split("://")
                    if (parts.size > 1) {
                        val paths = parts[1]
                        val removed1 = paths.split("?adj_t")
                        val removed2 = if (removed1.size > 1) removed1[0] else paths
                        val removed3 = removed2.split("&adj_t")
                        val removed4 = if (removed3.size > 1) removed3[0] else removed2
                        val splitted = removed4.split("/")
                        splitted.map { it.trim() }
                    } else {
                        // A link without "://", or any non-standard link type, becomes one segment
                        // and takes the home branch.
                        listOf(deeplink)
                    }
                }

                else -> {
                    listOf(deeplink)
                }
            }
        } catch (e: Exception) {
            // On failure the list is empty, so no branch below matches. Nothing is navigated and
            // the pending state is not cleared.
            emptyList()
        }

        when {
            // App home navigation
            pathSegments.size == 1 -> {
                // Play station from the URL query parameters
                val (locationSlug, urlParams) = deeplink.parseUrlWithParams()

                // NOTE: this is a deeplink to a station (not a location)
                if (urlParams.isNotEmpty()) {
                    val stationSlug = urlParams[DeeplinkQueryParameters.STATION.value]
                    // Only the exact string "true" enables these flags. "TRUE" or "1" count as
                    // false.
                    val play = urlParams[DeeplinkQueryParameters.PLAY.value] == "true"
                    val expandedPlayer = urlParams[DeeplinkQueryParameters.EXPANDED_PLAYER.value] == "true"

                    if (stationSlug != null) {
                        // respect current collection if it's the same station
                        val collectionSlug = if (stationSlug != playerState.currentItem?.slug) {
                            AppXApp.LOCATOR.appXRemoteConfig.slugs.collectionSlug
                        } else {
                            playerState.currentCollection()?.slug
                        }
                        collectionSlug?.let { collection ->
                            playStationDeeplink(
                                collectionSlug = collection,
                                stationSlug = stationSlug,
                                autoPlay = play,
                                expanded = expandedPlayer
                            )
                        } ?: run {
                            // This runs when the player has the same station but no current
                            // collection.
                            log("navigateDeeplink() | collectionSlug from player is null. Use default collectionSlug from remote config")
                            playStationDeeplink(
                                collectionSlug = AppXApp.LOCATOR.appXRemoteConfig.slugs.collectionSlug,
                                stationSlug = stationSlug,
                                autoPlay = play,
                                expanded = expandedPlayer
                            )
                        }
                        navigator.initialized = false
                    }
                }

                val collections: List<NavigationModel>? = playerViewModel.navigationSubject.value
                collections?.let {
                    val index = it.indexOfFirst { item -> item.slugAliases.contains(locationSlug) }
                    // If no navigation item lists the slug among its aliases, the pager falls back
                    // to position 0.
                    val position = if (index != -1) index else 0
                    playerViewModel.deeplinkEvents.onNext(position)
                    pendingNavigationIndex = position
                } ?: run {
                    // Navigation items not loaded yet: keep the slug for later
                    pendingNavigationSlug = locationSlug
                }

                clear()
            }
            // Podcast navigation
            pathSegments.size == 2 -> {
                // Two segments are accepted only when the first one equals the podcasts location
                // value: scheme://podcasts/<slug>.
                if (pathSegments.first() != DeeplinkLocation.PODCASTS.value) {
                    Timber.d("Deeplink path value not recognized: 2")
                    clear()
                    return
                }
                val (podcastSlug, urlParams) = deeplink.parseUrlWithParams()
                // This stays null unless play=true, so the page is told "not requested" rather
                // than "false".
                var play: Boolean? = null
                if (urlParams.containsKey(DeeplinkQueryParameters.PLAY.value)
                    && urlParams[DeeplinkQueryParameters.PLAY.value] == "true"
                ) {
                    play = true
                    // The field holds only the latest subscription. Each emission starts playback
                    // with the podcast slug used as both the collection and the station slug.
                    disposable = podcastRepository.slugObservable(podcastSlug).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(PlayerSignalConsumer(this))
                        .doOnNext {
                            playStationDeeplink(podcastSlug, podcastSlug, autoPlay = true, expanded = true)
                        }
                        .doOnError { clear() }
                        .doOnComplete { clear() }
                        .doOnDispose { clear() }
                        .onErrorResumeNext { Observable.empty() }
                        .subscribe()
                }
                runOnMainThread {
                    navigator.log("navigateToStartDestination() ")
                    navigator.navControllerLiveData.value?.let {
                        // Reset to start destination to clear back stack
                        it.popBackStack(it.graph.startDestinationId, false)
                    }

                    // show deeplink episodes
                    navigator.navigateToPodcastPage(podcastSlug, play)
                }
            }
            // Collection navigation
            pathSegments.size == 3 -> {
                // With three segments, the middle one must be the podcasts location. The first one
                // selects the pager position.
                if (pathSegments[1] != DeeplinkLocation.PODCASTS.value) {
                    Timber.d("Deeplink path value not recognized: 3")
                    clear()
                    return
                }
                val (locationSlug, urlParams) = deeplink.parseUrlWithParams()
                // Nothing in this branch sets play, so it is always passed as null.
                var play: Boolean? = null

                val collections: List<NavigationModel>? = playerViewModel.navigationSubject.value
                collections?.let {
                    val index = it.indexOfFirst { item -> item.slugAliases.contains(pathSegments[0]) }
                    val position = if (index != -1) index else 0
                    playerViewModel.deeplinkEvents.onNext(position)
                    pendingNavigationIndex = position
                } ?: run {
                    // Navigation items not loaded yet: keep the slug for later
                    pendingNavigationSlug = pathSegments[0]
                }

                runOnMainThreadDelayed(100L) {
                    playerViewModel.playerEvents.onNext(PlayerBottomSheetBehaviour.COLLAPSED)
                    navigator.navigateToPodcastPage(locationSlug, play)
                }
            }

        }
    }

    /**
     * Opens the station stationSlug from the remote config's station collection; it plays when
     * the autoplay setting (autoplay_main_station) is on.
     */
    fun openStation(stationSlug: String, stationName: String?) {
        log("openStation() | Station: $stationName")
        val autoPlay = navigator.manager.getAutoplayMainStation() != false
        playStationDeeplink(AppXApp.LOCATOR.appXRemoteConfig.slugs.collectionSlug, stationSlug, autoPlay)
    }

    /**
     * Only these two values are reset. The pending slug and position are left as they are.
     */
    fun clear() {
        pendingDeeplink = null
        AppXApp.connectMessage = null
    }


    companion object {
        /**
         * This function is responsible for initiating the playback of a specific station
         * following a deep link intent. It ensures that the correct collection and station
         * are selected and played based on the provided slugs and autoplay setting.
         *
         * @param collectionSlug The slug identifying the collection to be played.
         * @param stationSlug The slug identifying the station to be played.
         * @param autoPlay If true, playback will start automatically; otherwise, the station
         * will be loaded but playback will not begin until the user manually starts it.
         */
        fun DeeplinkManager.playStationDeeplink(
            collectionSlug: String,
            stationSlug: String,
            autoPlay: Boolean = true,
            expanded: Boolean = false
        ) {
            log("playStationDeeplink() collectionSlug = $collectionSlug , stationSlug = $stationSlug")
            // Loading is emitted when subscribing. Playback then runs on the io scheduler. Errors
            // clear the pending state and end the stream without an error reaching the subscriber.
            // The returned subscription is not stored.
            collectionRepository.createObservable(collectionSlug, null, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { playerViewModel.deeplinkLoading.onNext(Unit) }
                .map { collection -> collection.items }
                .doOnNext { items ->
                    // The default station collection is what Android Auto lists (AppXPlayerService reads it).
                    if (collectionSlug == AppXApp.LOCATOR.appXRemoteConfig.slugs.collectionSlug) {
                        navigator.manager.preferences.edit().putString("radio_stations", Gson().toJson(items.filterIsInstance<StationModel>())).apply()
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap { items ->
                    playerState.playFromDeeplink(items, stationSlug, autoPlay, expanded, false)
                }
                .doOnError { clear() }
                .doOnDispose { clear() }
                .onErrorResumeNext { Observable.empty() }
                .subscribe()
        }
    }
}
