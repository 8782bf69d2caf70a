package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerControls
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager

/**
 * The player's buttons: play/pause, skip and seek.
 */
class PlayerInteractionUseCases(val repository: AppXPlayerManager) {
    fun sendControl(control: AppXPlayerControls) = repository.performControl(control)

    fun seekTo(position: Int) = repository.seekTo(position)
}

/**
 * While playing, live content stops and other content pauses; otherwise it plays.
 */
fun AppXPlayerManager.togglePlayback() {
    if (playState().value?.first == AppXConnectPlayState.PLAYING) {
        if (playerCapabilities.value?.isLiveContent == true) stop() else pause()
    } else {
        play()
    }
}
