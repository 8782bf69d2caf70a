/*
 * Merges four player streams into one subscription that, on the main thread, starts loading the
 * current item's artwork and rebuilds the notification through the manager. setup() replaces any
 * earlier subscription and dispose() ends it.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.notification

import com.drarerex.android.radio10gold.SubscriptionDisposer
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.repositories.models.properties.ImageType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Follows the player's item, playout, capabilities and play state, and has the notification
 * rebuilt on each change.
 */
class JukeConnectItemHandler(
    private val manager: AppXNotificationManager,
    private val player: AppXPlayerManager
) : Loggable {

    override val logTag: String
        get() = "JukeConnectItemHandler"

    private var disposable: Disposable? = null

    fun setup() {
        disposable?.dispose()
        log("setup()")
        // map { } turns capabilities and play state into Unit, so only the fact of a change
        // reaches the subscriber.
        disposable = Observable.merge(
            player.activeItemUpdated,
            player.activePlayoutUpdated,
            player.playerCapabilities.map { },
            player.appXConnectPlayState.map { }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose(SubscriptionDisposer(this, 3))
            .subscribe({
                val artwork = player.currentItem?.images.imageFromType(ImageType.IMAGE)
                // A new URL clears the held image, so the update below builds without artwork and
                // the callback rebuilds once the bitmap arrives; an unchanged URL returns at once
                // without calling back.
                manager.imageManager.fetchNotificationImage(artwork) { manager.updateNotification() }
                manager.updateNotification()
            }, { error ->
                log("setup() | The Juke connect item subscription received an error: $error")
            })
    }

    fun dispose() {
        disposable?.dispose()
        disposable = null
    }
}
