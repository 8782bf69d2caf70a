/*
 * Sends the results of a schedule subscription into OverviewViewModel. Only a successful
 * ScheduleModelReceived payload updates the state. Errors, other statuses and any other payload
 * types are silently dropped.
 */
package com.drarerex.android.radio10gold.view.overview

import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult

class OverviewPlaybackResultHandler(private val fragment :OverviewViewModel) :
    Function1<UseCaseResult, Unit> {
    override fun invoke(response: UseCaseResult) {
        if (response.status == UseCaseResult.Status.SUCCESS) {
            val responseData = response.data
            if (responseData is OverviewState.ScheduleModelReceived) {
                fragment.updateState(responseData)
            }
        }
    }

}
