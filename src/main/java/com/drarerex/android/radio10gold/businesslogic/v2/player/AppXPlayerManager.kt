package com.drarerex.android.radio10gold.businesslogic.v2.player

import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceConnection
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.model.v2.Playlist
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType

/**
 * Player contract: commands go in through the methods, and state comes out through the subject
 * getters.
 */
interface AppXPlayerManager {
    fun setAutoPlay(autoPlay: Boolean)
    fun getProgressSubject(): io.reactivex.rxjava3.subjects.c<Int>
    fun getDurationSubject(): io.reactivex.rxjava3.subjects.a<Int>
    fun getRetrySubject(): io.reactivex.rxjava3.subjects.b<Unit>
    fun getVolumeSubject(): io.reactivex.rxjava3.subjects.b<Int>
    /**
     * Takes state and error as one call, and getPlayStateSubject carries the same pair of types.
     */
    fun onPlayStateChanged(playState: AppXConnectPlayState, error: AppXConnectError)
    /**
     * Each emission pairs the control used with an Int.
     */
    fun getControlSubject(): io.reactivex.rxjava3.subjects.b<Pair<AppXPlayerControls, Int>>
    fun setCurrentPlayout(request: PlaybackRequest)
    fun refreshPlayout()
    fun getTimestampSubject(): io.reactivex.rxjava3.subjects.b<Long>
    fun release()
    fun getNextSubject(): io.reactivex.rxjava3.subjects.b<Unit>
    fun getDeviceConnectionSubject(): io.reactivex.rxjava3.subjects.a<Pair<AppXConnectDeviceConnection, AppXConnectDevice>>
    fun getPreviousSubject(): io.reactivex.rxjava3.subjects.b<Unit>
    fun setup()
    fun getCurrentCollection(): CollectionModel?
    fun getPlayoutSubject(): io.reactivex.rxjava3.subjects.a<PlaybackRequest>
    fun teardown()
    fun isPlaying(): Boolean
    fun resume()
    /**
     * items is untyped, so the element type is not checked here.
     */
    fun setItems(item: GenericModel, items: ArrayList<*>)
    /**
     * Kotlin lets overrides inherit these defaults but not restate them, so a call through this
     * interface with only an index always autoplays and resets the position.
     */
    fun playItem(index: Int, autoPlay: Boolean = true, resetPosition: Boolean = true)
    fun getLoadingSubject(): io.reactivex.rxjava3.subjects.b<Unit>
    fun getCompleteSubject(): io.reactivex.rxjava3.subjects.b<Unit>
    fun getPlayStateSubject(): io.reactivex.rxjava3.subjects.a<Pair<AppXConnectPlayState, AppXConnectError>>
    fun getIndexSubject(): io.reactivex.rxjava3.subjects.a<Int>
    fun getCurrentItem(): GenericModel?
    fun pause()
    fun play()
    fun previous()
    /**
     * The control's value holds the signed offset to apply.
     */
    fun performControl(control: AppXPlayerControls)
    fun getReadySubject(): io.reactivex.rxjava3.subjects.b<Unit>
    fun reset()
    fun setDeviceConnection(device: AppXConnectDevice)
    fun stop()
    fun onPlayoutEnded()
    fun getPlaylistSubject(): io.reactivex.rxjava3.subjects.a<Playlist>
    fun setVolumeLevel(value: Int)
    /**
     * Nullable like getCurrentCollection, so callers must handle a missing value.
     */
    fun getCollectionType(): CollectionType?
    fun isConnected(): Boolean
    fun setMuted(mute: Boolean)
    fun setPosition(position: Int)
    fun seekToPosition(position: Int)
    fun skipToNext()
}
