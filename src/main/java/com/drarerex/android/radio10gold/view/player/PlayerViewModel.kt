/*
 * Holds the state of the player screen. The init block subscribes to one use case per kind of
 * player state. Inline lambdas or observers given this view model copy event data into its fields
 * and pass the event on with updateState. User actions such as toggle, skip and seek go to
 * playerInteractionUseCases. Mini player changes run through emptyMiniPlayerUseCase with a
 * PlayerEventObserver. The remaining use cases are public so that the fragment and its listeners
 * can call them directly.
 */
package com.drarerex.android.radio10gold.view.player

import androidx.lifecycle.MutableLiveData
import com.drarerex.android.appx_connect.AppXConnectDeviceConnection
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerControls
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackCapabilities
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerAction
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.businesslogic.repository.player.usecase.*
import com.drarerex.android.radio10gold.businesslogic.viewModel.BaseViewModel

class PlayerViewModel(
        subscribeToActiveCollectionStateUseCase: SubscribeToActiveCollectionStateUseCase,
        subscribeActiveIndexStateUseCase: SubscribeActiveIndexStateUseCase,
        subscribeActiveItemStateUseCase: SubscribeActiveItemStateUseCase,
        subscribeActiveCapabilitiesStateUseCase: SubscribeActiveCapabilitiesStateUseCase,
        subscribeActiveAppXConnectStateUseCase: SubscribeActiveAppXConnectStateUseCase,
        subscribeActiveAppXConnectDeviceConnectionStateUseCase: SubscribeActiveAppXConnectDeviceConnectionStateUseCase,
        subscribeActiveAppXConnectProgressStateUseCase: SubscribeActiveAppXConnectProgressStateUseCase,
        subscribeActiveAppXConnectDurationStateUseCase: SubscribeActiveAppXConnectDurationStateUseCase,
        subscribeActivePlayoutStateUseCase: SubscribeActivePlayoutStateUseCase,
        val changeActiveIndexUseCase: ChangeActiveIndexUseCase,
        subscribeActiveScheduleStateUseCase: SubscribeActiveScheduleStateUseCase,
        val getActiveItemUseCase: GetActiveItemUseCase,
        val playerInteractionUseCases: PlayerInteractionUseCases,
        val playerMovementUseCases: PlayerMovementUseCases,
        val emptyMiniPlayerUseCase: EmptyMiniPlayerUseCase,
        val navigateToVodcastWebviewUseCase: NavigateToVodcastWebviewUseCase,
        val navigateToLiveVideoWebviewUseCase: NavigateToLiveVideoWebviewUseCase,
        val timerUseCases: TimerUseCases
) :
        BaseViewModel<PlayerEvent>() {

    /**
     * These fields start as null, disconnected or zero until an event assigns them.
     */
    var activeCollection: PlaybackRequest? = null
    var capabilities: PlaybackCapabilities? = null
    var activeIndex: Int? = null
    var deviceConnection: AppXConnectDeviceConnection = AppXConnectDeviceConnection.DISCONNECTED
    /** The playback position in seconds; the seek bar follows it. */
    val progress = MutableLiveData(0)
    /**
     * A plain field, unlike progress, so only updateState tells observers that the duration
     * changed.
     */
    var duration: Int = 0

    /** Tracks the player's form when the sheet expands; set with the view model by the graph. */
    lateinit var trackPlayerStateUseCase: TrackPlayerStateUseCase

    /**
     * Property initializers run in declaration order. The fields above are therefore set before
     * any subscription starts, but a property declared below this block could still be unset if a
     * callback fires during construction.
     */
    init {

        // TODO: Leaking `this` in constructor (!!!)

        subscribe(subscribeToActiveCollectionStateUseCase, Any(), ActiveCollectionObserver(this))
        // Only ActiveIndexChange events are applied, and any other data on this stream is ignored.
        subscribe(subscribeActiveIndexStateUseCase, Any()) { result ->
            val event = result.data
            if (event is PlayerEvent.ActiveIndexChange) {
                activeIndex = event.index
                updateState(event)
            }
        }
        subscribe(subscribeActiveItemStateUseCase, Any(), ActiveItemObserver(this))
        subscribe(subscribeActiveCapabilitiesStateUseCase, Any(), CapabilitiesObserver(this))
        subscribe(subscribeActiveAppXConnectStateUseCase, Any(), AppXConnectObserver(this))
        subscribe(subscribeActiveAppXConnectDeviceConnectionStateUseCase, Any(), AppXDeviceConnectionObserver(this))
        subscribe(subscribeActiveAppXConnectProgressStateUseCase, Any()) { result ->
            val event = result.data
            if (event is PlayerEvent.AppXConnectProgressChange) {
                // postValue can be called from any thread. If several posts arrive before the main
                // thread runs, observers see only the last value.
                progress.postValue(event.progress)
                updateState(event)
            }
        }
        subscribe(subscribeActiveAppXConnectDurationStateUseCase, Any()) { result ->
            val event = result.data
            if (event is PlayerEvent.AppXConnectDurationChange) {
                duration = event.duration
                updateState(event)
            }
        }
        subscribe(subscribeActivePlayoutStateUseCase, Any(), PlayoutObserver(this))
        subscribe(subscribeActiveScheduleStateUseCase, Any(), ScheduleObserver(this))

        // This observer is passed as an object rather than built with this view model, so it
        // cannot write to these fields.
        subscribe(changeActiveIndexUseCase, Any(), ChangeActiveIndexObserver)
    }

    /**
     * Takes the same path as the toggle in PlayerActionClickListener.
     */
    fun togglePlayback() = playerInteractionUseCases.repository.togglePlayback()

    fun skipForward() = playerInteractionUseCases.sendControl(AppXPlayerControls.SKIP_FORWARD)

    fun skipBackward() = playerInteractionUseCases.sendControl(AppXPlayerControls.SKIP_BACKWARDS)

    fun seekToPosition(position: Int) = playerInteractionUseCases.seekTo(position)

    /** Passes a mini player state (shown, hidden, empty) on to the player screen. */
    fun updateMiniPlayerState(event: PlayerEvent) =
        execute(emptyMiniPlayerUseCase, event, PlayerEventObserver(this))

    /** The expanded player takes the mini player's place. */
    fun onAction(action: PlayerAction) {
        when (action) {
            // Only Expanded has an effect, and every other action does nothing here.
            PlayerAction.Expanded -> updateMiniPlayerState(PlayerEvent.MiniPlayerHidden)
        }
    }
}
