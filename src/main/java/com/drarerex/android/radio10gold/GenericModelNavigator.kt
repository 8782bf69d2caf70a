/*
 * Opens the clicked item of a collection in the player. The request is dropped silently until the
 * player fragment is ready, and without a connection only an error message is shown. Otherwise it
 * unlocks the player sheet and its scroll view, and switches the playout when the collection
 * differs. It plays the clicked item when that item differs from the current one, and then decides
 * whether playback starts.
 */
package com.drarerex.android.radio10gold

import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.constants.MessageType
import com.drarerex.android.radio10gold.view.overview.OpenGenericModelRequest
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.GenericModel
import io.reactivex.rxjava3.functions.Function

/**
 * The navigator for the generic model flow
 */
class GenericModelNavigator(private val activity: MainActivity): Function<Any, Any> {
    override fun apply(p0: Any): Any {
        // Throws ClassCastException if the emitted item is not an OpenGenericModelRequest.
        with(p0 as OpenGenericModelRequest) {
            if (MainActivity.playerFragmentReady) {
                // Skip the flow if there's no Internet
                if (!activity.networkChangeRepository.isConnected()) activity.showMessage(activity.getString(R.string.noInternetTryAgain), 1, MessageType.ERROR)
                else {
                    activity.log("openGenericModelSubject")
                    // Accessed for its side effects only
                    activity.getPlayerManager()

                    activity.bottomSheetBehavior?.isSwipeEnabled = true
                    activity.viewBinding.playerNestedScrollView.isScrollEnabled = true

                    activity.navigationUtils.apply {
                        val slug = collection.slug
                        log("navigateGenericModel() | Section title: $lastPlayedOverviewName | Collection slug: $slug | Item index: $clickedItemPosition")
                        // The clicked item must be a GenericModel, otherwise the cast throws.
                        val isNotLive = !(collection.items[clickedItemPosition] as GenericModel).isLiveContent()

                        // Don't change playout if we're moving between the main collection and the main application, just the item
                        playerManager.apply {
                            // Comparing slugs keeps the current playout when only the item changes
                            // within the same collection; a null current collection counts as
                            // different.
                            if (currentCollection()?.slug != collection.slug)
                                setCurrentPlayout(
                                    PlaybackRequest(collection, lastPlayedOverviewName))
                            if ((collection.items[clickedItemPosition] as GenericModel).slug != currentItem?.slug) playItem(clickedItemPosition)
                        }

                        // On the first request with the initialized flag set, the
                        // autoplay_main_station preference (default true) decides between playing
                        // and reporting a state. Without autoplay, non-live items report PAUSED
                        // and live ones STOPPED. The flag is then cleared, so later requests play
                        // only when autoPlay is set.
                        if (initialized) {
                            // Do we auto play?
                            when {
                                manager.preferences.getBoolean("autoplay_main_station", true) -> playerManager.play()
                                isNotLive -> playerManager.onPlayStateChanged(AppXConnectPlayState.PAUSED, null)
                                else -> playerManager.onPlayStateChanged(AppXConnectPlayState.STOPPED, null)
                            }
                            initialized = false
                        } else if (autoPlay) playerManager.play()
                    }
                }
            }
        }

        return Unit
    }
}
