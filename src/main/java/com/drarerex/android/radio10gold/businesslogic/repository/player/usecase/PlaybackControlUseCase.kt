package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager

/**
 * Use case over the player that controls playback (play, pause, stop).
 */
class PlaybackControlUseCase(private val appXPlayerManager: AppXPlayerManager)
