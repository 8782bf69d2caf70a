package com.drarerex.android.radio10gold.businesslogic.v2.progress

import com.drarerex.android.repositories.AppXProgressEventType
import com.drarerex.android.repositories.models.collection_items.GenericModel

/**
 * Listening progress of on-demand items: the player reports START, STOP and HEARTBEAT events
 * between setup() and reset().
 */
interface AppXProgressManager {
    fun setup()
    fun reset()
    fun onProgressUpdated(item: GenericModel, appXProgressEventType: AppXProgressEventType, progress: Int)
}
