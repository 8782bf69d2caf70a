package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

/**
 * Use case for the player's sleep timer.
 */
class PlayerSleepUseCase
