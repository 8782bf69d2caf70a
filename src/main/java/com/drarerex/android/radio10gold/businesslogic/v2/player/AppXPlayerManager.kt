package com.drarerex.android.radio10gold.businesslogic.v2.player

import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceConnection
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackCapabilities
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject

/**
 * Player contract: commands go in through the methods, and state comes out through the subjects.
 */
interface AppXPlayerManager {
    // The collection that is played and the index of the active item within it.
    val activeCollection: BehaviorSubject<PlaybackRequest>
    val activeIndex: BehaviorSubject<Int>
    val activeItemUpdated: PublishSubject<Unit>
    val activePlayoutUpdated: PublishSubject<Unit>
    val activeScheduleUpdated: PublishSubject<Unit>

    /**
     * Each emission pairs the control used with the position it seeks to.
     */
    val appXConnectSkip: PublishSubject<Pair<AppXPlayerControls, Int>>
    val appXConnectNext: PublishSubject<Unit>
    val appXConnectPrevious: PublishSubject<Unit>
    val appXConnectSeekTo: PublishSubject<Int>
    val appXConnectDuration: BehaviorSubject<Int>
    val appXConnectPlayState: BehaviorSubject<Pair<AppXConnectPlayState, AppXConnectError?>>
    val appXConnectDeviceConnectionState: BehaviorSubject<Pair<AppXConnectDeviceConnection, AppXConnectDevice?>>
    val appXConnectProgress: ReplaySubject<Int>
    val timerFinished: PublishSubject<Unit>
    val timerTick: PublishSubject<Long>
    val playerCapabilities: BehaviorSubject<PlaybackCapabilities>

    /**
     * Nullable like currentCollection(), so callers must handle a missing value.
     */
    val collectionType: CollectionType?
    val currentItem: GenericModel?
    fun currentCollection(): CollectionModel?

    fun activeCollection(): BehaviorSubject<PlaybackRequest> = activeCollection
    fun activeIndex(): BehaviorSubject<Int> = activeIndex
    fun playState(): BehaviorSubject<Pair<AppXConnectPlayState, AppXConnectError?>> = appXConnectPlayState

    fun setup()
    /**
     * Sets the player up and marks the UI as active; release() marks it inactive again.
     */
    fun initialize()
    fun release()
    fun reset()
    fun teardown()
    fun isUIActive(): Boolean

    fun setCurrentPlayout(collection: PlaybackRequest)
    fun setActiveCollection(collection: PlaybackRequest) = setCurrentPlayout(collection)
    fun setItems(genericModel: GenericModel, items: ArrayList<GenericModel>)

    /**
     * Kotlin lets overrides inherit these defaults but not restate them, so a call through this
     * interface with only an index sends STOP for the outgoing item and starts the service.
     */
    fun playItem(defaultInitialIndex: Int, skipCompare: Boolean = true, play: Boolean = true)
    fun selectStation(index: Int) = playItem(index)
    fun playItemAt(index: Int) = playItem(index)

    /**
     * Sets items as the active collection and selects the item with stationSlug; emits its index.
     */
    fun playFromDeeplink(
        items: List<GenericModel>,
        stationSlug: String,
        autoPlay: Boolean,
        expanded: Boolean,
        skipCompare: Boolean
    ): Observable<Int>

    fun refreshPlayout()
    fun resubscribeToPlayoutChanges()
    fun refreshConnectMetadata()
    fun onPlayStateChanged(state: AppXConnectPlayState, error: AppXConnectError?)
    fun play()
    fun pause()
    fun stop()
    fun previous()
    fun next(isAutomaticSkip: Boolean)

    /**
     * The control's value holds the signed offset to apply.
     */
    fun performControl(type: AppXPlayerControls)
    fun seekTo(position: Int)
    fun setPosition(position: Int)
    fun setSleepTimer(seconds: Int)
    fun startSleepTimer()
    fun cancelSleepTimer()
    fun onDeviceEvent(device: AppXConnectDevice)
    fun isPlayerExpanded(): Boolean
    fun setPlayerExpanded(expanded: Boolean)
}
