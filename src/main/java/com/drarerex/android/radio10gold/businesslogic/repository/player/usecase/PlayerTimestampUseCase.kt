package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import android.content.Context
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.NavigationHelper

/**
 * Use case over the timestamp of the item that is played.
 */
class PlayerTimestampUseCase(private val appXPlayerManager: AppXPlayerManager,
                             private val navigationHelper: NavigationHelper,
                             private val context: Context)
