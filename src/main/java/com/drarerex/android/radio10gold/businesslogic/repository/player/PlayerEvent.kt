/*
 * Defines a closed set of player events: object singletons with no payload for reset, a cleared
 * collection and mini-player visibility, and data classes that carry the new value for
 * capabilities, collection, index, schedule, playout, connection and play state, duration,
 * progress and timer ticks. Because the class is sealed, a `when` over it can cover every case
 * without an else branch.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player

import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceConnection
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackCapabilities

sealed class PlayerEvent {
    object PlayerReset : PlayerEvent()
    object ActiveCollectionCleared : PlayerEvent()
    object MiniPlayerShown : PlayerEvent()
    object MiniPlayerHidden : PlayerEvent()
    data class CapabilitiesChange(val capabilities: PlaybackCapabilities) : PlayerEvent()
    data class ActiveCollectionChange(val collection: PlaybackRequest) : PlayerEvent()
    /**
     * Pairs the connection state with the device it concerns, and the device may be null.
     */
    data class AppXConnectDeviceConnectionStateChange(
        val state: AppXConnectDeviceConnection,
        val appXConnectDevice: AppXConnectDevice?
    ) : PlayerEvent()
    data class ActiveIndexChange(val index: Int) : PlayerEvent()
    data class ActiveScheduleChange(val activeCollection: PlaybackRequest?) : PlayerEvent()
    data class ActivePlayoutChange(val activeCollection: PlaybackRequest?) : PlayerEvent()
    /**
     * The error is nullable, so a play-state change can be sent with no error attached.
     */
    data class AppXConnectStateChange(
        val state: AppXConnectPlayState,
        val error: AppXConnectError?
    ) : PlayerEvent()

    data class EmptyMiniPlayerState(val showErrorMessage: Boolean) : PlayerEvent()

    data class AppXConnectDurationChange(val duration: Int) : PlayerEvent()
    data class AppXConnectProgressChange(val progress: Int) : PlayerEvent()
    data class TimerTick(val value: Long) : PlayerEvent()
}
