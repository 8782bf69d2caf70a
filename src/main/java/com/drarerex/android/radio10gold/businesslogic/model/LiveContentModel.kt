package com.drarerex.android.radio10gold.businesslogic.model

import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.models.properties.ScheduleModel

/**
 * A live update for one item of an overview section: its new playout or its new schedule.
 */
data class LiveContentModel(
    val itemSlug: String,
    val collectionSlug: String,
    val playout: PlayoutModel?,
    val schedule: ScheduleModel?
)
