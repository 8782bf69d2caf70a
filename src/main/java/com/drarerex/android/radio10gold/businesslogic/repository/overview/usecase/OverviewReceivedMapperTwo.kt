/*
 * Wraps each collection loaded by OverviewBySlugUseCaseTwo in an OverviewReceived state, one state
 * per emission.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.repositories.models.collections.OverviewCollectionModel
import io.reactivex.rxjava3.functions.Function

object OverviewReceivedMapperTwo: Function<OverviewCollectionModel, OverviewState> {
    override fun apply(overviewCollection: OverviewCollectionModel): OverviewState {
        // Same output as OverviewReceivedMapper, so downstream code cannot tell the two sources
        // apart.
        return OverviewState.OverviewReceived(overviewCollection)
    }
}
