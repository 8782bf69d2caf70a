/*
 * Sends the results of the page-fetch subscription into OverviewViewModel; OverviewFragment picks
 * it when the "typeName" argument is not the overview-collection type. The code is the same as
 * OverviewCollectionResultHandler. A successful OverviewReceived updates the view model's state
 * and, when the collection has a slug, becomes its currentFilter. Error and empty states are
 * forwarded whatever the status is, and any other result is dropped.
 */
package com.drarerex.android.radio10gold.view.overview

import android.util.Log
import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult

class OverviewCollectionResultFallbackHandler(private val fragment :OverviewViewModel) :
    Function1<UseCaseResult, Unit> {
    override fun invoke(response: UseCaseResult) {
        if (response.status == UseCaseResult.Status.SUCCESS) {
            val responseData = response.data
            if (responseData is OverviewState.OverviewReceived) {
                fragment.updateState(responseData)
                val overviewCollection = responseData.overviewCollection
                if (overviewCollection != null) {
                    // A null collection or slug leaves currentFilter unchanged, but the state has
                    // already been updated above.
                    val slug = overviewCollection.slug
                    if (slug != null) {
                        fragment.currentFilter = slug
                        Log.i("OverviewViewModel", "Slug: $slug")
                    }
                }
            }
        }
        // These two checks do not look at status, so an ErrorState or EmptyState carried by a
        // non-SUCCESS result still reaches the view model.
        if (response.data is OverviewState.ErrorState) {
            fragment.updateState(response.data as OverviewState)
        }
        if (response.data is OverviewState.EmptyState) {
            fragment.updateState(response.data as OverviewState)
        }
    }

}
