/*
 * Lists the states an overview stream can emit. The use cases send EmptyState first, then
 * OverviewReceived for each loaded collection, or one ErrorState when the stream fails. The two
 * live-content states carry a LiveContentModel.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.overview

import com.drarerex.android.radio10gold.businesslogic.model.LiveContentModel
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collections.OverviewCollectionModel

sealed class OverviewState {
    /**
     * Always holds an AppXException; the error mappers wrap any other throwable first.
     */
    data class ErrorState(val error: AppXException) : OverviewState()
    object EmptyState : OverviewState()
    /**
     * The field is nullable, but both received-mappers pass a non-null collection.
     */
    data class OverviewReceived(val overviewCollection: OverviewCollectionModel?) : OverviewState()
    data class PlayoutModelReceived(val liveContent: LiveContentModel) : OverviewState()
    data class ScheduleModelReceived(val liveContent: LiveContentModel) : OverviewState()
}
