package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager

/**
 * Use case over the player that skips to the next or previous item.
 */
class PlayerSkipUseCase(private val appXPlayerManager: AppXPlayerManager)
