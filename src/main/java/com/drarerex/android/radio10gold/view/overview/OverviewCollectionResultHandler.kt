/*
 * Sends the results of the root-screen subscription into OverviewViewModel; OverviewFragment uses
 * it for the overview-collection type. On SUCCESS, OverviewReceived replaces the view state, and a
 * non-null collection slug is stored as the current filter. ErrorState and EmptyState are
 * forwarded whatever the status is. Any other payload is ignored.
 */
package com.drarerex.android.radio10gold.view.overview

import android.util.Log
import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult

class OverviewCollectionResultHandler(private val fragment :OverviewViewModel) :
    Function1<UseCaseResult, Unit> {
    override fun invoke(response: UseCaseResult) {
        if (response.status == UseCaseResult.Status.SUCCESS) {
            val responseData = response.data
            if (responseData is OverviewState.OverviewReceived) {
                fragment.updateState(responseData)
                val overviewCollection = responseData.overviewCollection
                // Both the collection and its slug must be non-null before currentFilter changes;
                // otherwise the previous filter stays.
                if (overviewCollection != null) {
                    val slug = overviewCollection.slug
                    if (slug != null) {
                        fragment.currentFilter = slug
                        Log.i("OverviewViewModel", "Slug: $slug")
                    }
                }
            }
        }
        // This is outside the SUCCESS branch, so error and empty payloads are forwarded even with
        // a non-success status.
        if (response.data is OverviewState.ErrorState) {
            fragment.updateState(response.data as OverviewState)
        }
        if (response.data is OverviewState.EmptyState) {
            fragment.updateState(response.data as OverviewState)
        }
    }

}
