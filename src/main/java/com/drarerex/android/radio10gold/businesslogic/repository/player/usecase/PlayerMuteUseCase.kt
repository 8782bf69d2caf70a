package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager

/**
 * Use case over the player that mutes and unmutes the player.
 */
class PlayerMuteUseCase(private val appXPlayerManager: AppXPlayerManager)
