package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager

/**
 * Use case over the player that sets the collection that is played.
 */
class PlayerCollectionUseCase(private val appXPlayerManager: AppXPlayerManager)
