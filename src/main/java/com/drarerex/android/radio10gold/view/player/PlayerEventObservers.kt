package com.drarerex.android.radio10gold.view.player

import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult

/**
 * Receives one player use case's results: keeps what the event carries in the view model, then
 * passes the event on as the view model's state, which the player screen follows.
 */
open class PlayerEventObserver(protected val viewModel: PlayerViewModel) : (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {
        val event = result.data as? PlayerEvent ?: return
        keep(event)
        viewModel.updateState(event)
    }

    protected open fun keep(event: PlayerEvent) {}
}

class ActiveCollectionObserver(viewModel: PlayerViewModel) : PlayerEventObserver(viewModel) {
    override fun keep(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.ActiveCollectionChange -> viewModel.activeCollection = event.collection
            is PlayerEvent.ActiveCollectionCleared -> viewModel.activeCollection = null
            else -> Unit
        }
    }
}

class ActiveItemObserver(viewModel: PlayerViewModel) : PlayerEventObserver(viewModel)

class CapabilitiesObserver(viewModel: PlayerViewModel) : PlayerEventObserver(viewModel) {
    override fun keep(event: PlayerEvent) {
        if (event is PlayerEvent.CapabilitiesChange) viewModel.capabilities = event.capabilities
    }
}

class AppXConnectObserver(viewModel: PlayerViewModel) : PlayerEventObserver(viewModel)

class AppXDeviceConnectionObserver(viewModel: PlayerViewModel) : PlayerEventObserver(viewModel) {
    override fun keep(event: PlayerEvent) {
        if (event is PlayerEvent.AppXConnectDeviceConnectionStateChange) viewModel.deviceConnection = event.state
    }
}

class PlayoutObserver(viewModel: PlayerViewModel) : PlayerEventObserver(viewModel)

class ScheduleObserver(viewModel: PlayerViewModel) : PlayerEventObserver(viewModel)

class SleepTimerObserver(viewModel: PlayerViewModel) : PlayerEventObserver(viewModel)

/**
 * Posting an index change (a pager swipe) needs no answer: the new index comes back on the
 * active-index stream.
 */
object ChangeActiveIndexObserver : (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) = Unit
}
