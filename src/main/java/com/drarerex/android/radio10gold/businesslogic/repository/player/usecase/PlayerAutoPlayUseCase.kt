package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager

/**
 * Use case over the player that switches autoplay of the next item.
 */
class PlayerAutoPlayUseCase(private val appXPlayerManager: AppXPlayerManager)
