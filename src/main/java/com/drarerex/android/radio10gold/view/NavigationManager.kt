package com.drarerex.android.radio10gold.view

import android.content.Intent
import com.drarerex.android.radio10gold.businesslogic.model.MessageModel
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.view.overview.OpenGenericModelRequest
import com.drarerex.android.repositories.models.collection_items.PromotionModel
import com.drarerex.android.repositories.models.collections_item.NavigationModel
import com.drarerex.android.radio10gold.view.player.PlayerBottomSheetBehaviour
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app-wide bus between the screens and MainActivity, one instance per app (SwitchingProvider 0).
 * Screens and use cases post requests here; MainActivity merges the streams in onStartupCompleted
 * and acts on them on the main thread.
 */
class NavigationManager {

    /** The bottom navigation's items, loaded at startup; the last list is kept. */
    val navigationSubject: BehaviorSubject<List<NavigationModel>> = BehaviorSubject.create()

    /** A tapped section item to play: MainActivity sets its collection in the player. */
    val collectionEvents: PublishSubject<OpenGenericModelRequest> = PublishSubject.create()

    /** Screen views to track (a navigation item or a screen was shown). */
    val screenViewEvents: PublishSubject<AnalyticsEvent> = PublishSubject.create()

    /** Messages for the user, shown as a toast in the style of their type. */
    val messageEvents: PublishSubject<MessageModel> = PublishSubject.create()

    /** Requests to navigate: opening the settings. */
    val navigateEvents: PublishSubject<NavigationAction> = PublishSubject.create()

    /** The player's connect button opening the connected devices (true). */
    val openConnectedDevicesRequests: PublishSubject<Boolean> = PublishSubject.create()

    /** The slug of a brand page that the player's cover asks for. */
    val brandPageRequests: PublishSubject<String> = PublishSubject.create()

    /** Requests to leave the current screen (navigate up). */
    val navigateBackEvents: PublishSubject<Unit> = PublishSubject.create()

    /** true shows the bottom navigation, false hides it. */
    val bottomNavigationEvents: PublishSubject<Boolean> = PublishSubject.create()

    /** true shows the toolbar, false hides it. */
    val toolbarEvents: PublishSubject<Boolean> = PublishSubject.create()

    /** The requested state of the player sheet; the last one is kept. */
    val playerEvents: BehaviorSubject<PlayerBottomSheetBehaviour> = BehaviorSubject.create()

    /** Index of the navigation item that a deeplink selects. */
    val deeplinkEvents: PublishSubject<Int> = PublishSubject.create()

    /** A tapped promotion: MainActivity opens its link (a deeplink, or an url in the web view). */
    val contentEvents: PublishSubject<PromotionModel> = PublishSubject.create()

    /** Emits when a deeplink starts loading what it names. */
    val deeplinkLoading: PublishSubject<Unit> = PublishSubject.create()

    /** A deeplink that arrived before the main screen existed. */
    var pendingDeeplinkIntent: Intent? = null

    /** Emits when MainActivity adds the player fragment. */
    val readySubject: PublishSubject<Unit> = PublishSubject.create()

    /** Asks the shown promotion to close (a promotion clicked without a link). */
    val closePromotionSubject: PublishSubject<Unit> = PublishSubject.create()

    fun triggerNavigationAction(action: NavigationAction) {
        navigateEvents.onNext(action)
    }

    fun showToolbar() {
        toolbarEvents.onNext(true)
    }

    fun hideToolbar() {
        toolbarEvents.onNext(false)
    }

    /** Shows the bottom navigation again, e.g. when a full-screen page closes. */
    fun activateShowNavigation() {
        bottomNavigationEvents.onNext(true)
    }

    fun onWebViewClosed() {
        activateShowNavigation()
    }
}
