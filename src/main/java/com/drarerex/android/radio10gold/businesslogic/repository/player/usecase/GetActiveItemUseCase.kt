/*
 * Reads the player manager's current collection and item at call time, without subscribing; both
 * results may be null.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player.usecase

import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collections.CollectionModel

/**
 * Reads what the player plays now.
 */
class GetActiveItemUseCase(private val appXPlayerManager: AppXPlayerManager) {
    fun getActiveCollection(): CollectionModel? = appXPlayerManager.currentCollection()

    /**
     * A snapshot that does not follow later item changes.
     */
    fun getActiveItem(): GenericModel? = appXPlayerManager.currentItem
}
