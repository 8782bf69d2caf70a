package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCase
import io.reactivex.rxjava3.core.Observable

/**
 * The sleep timer, on the player's countdown.
 */
class TimerUseCases(appXPlayerManager: AppXPlayerManager) {
    val timer = SleepTimerUseCase(appXPlayerManager)

    /**
     * Ticks the seconds left, then 0 when the timer ends and the player pauses.
     */
    class SleepTimerUseCase(private val appXPlayerManager: AppXPlayerManager) : UseCase<Any, PlayerEvent> {
        fun setTimer(seconds: Int) {
            // The player builds its countdown in setSleepTimer and starts it in startSleepTimer.
            appXPlayerManager.setSleepTimer(seconds)
            appXPlayerManager.startSleepTimer()
        }

        fun stop() = appXPlayerManager.cancelSleepTimer()

        override fun execute(params: Any): Observable<PlayerEvent> =
            Observable.merge(appXPlayerManager.timerTick.map { it / 1000 }, appXPlayerManager.timerFinished.map { 0L })
                .map { PlayerEvent.TimerTick(it) }
    }
}
