/*
 * Represents one scheduled broadcast slot as a Playout, converted from the GraphQL
 * fragment.ScheduleModel of the same simple name.
 */
package com.drarerex.android.repositories.models.properties

import com.drarerex.android.repositories.models.collection_items.ShowModel
import fragment.ScheduleModel

data class ScheduleModel(
    val id: String?,
    val broadcastStartDate: String?,
    val broadcastEndDate: String?,
    val show: ShowModel?
): Playout {
    /**
     * Dates are stored as their toString() text. The show is always built from the nested
     * showModelV2 fragment.
     */
    constructor(v : ScheduleModel): this(
        id = v.id,
        broadcastStartDate = v.broadcastStartDate.toString(),
        broadcastEndDate = v.broadcastEndDate.toString(),
        show = ShowModel(v.show.fragments.showModelV2)
        )
}
