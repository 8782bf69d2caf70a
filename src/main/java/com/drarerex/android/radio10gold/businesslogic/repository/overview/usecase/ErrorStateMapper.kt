/*
 * RxJava Function that onErrorReturn in OverviewBySlugUseCase uses to turn a stream failure into a
 * single ErrorState, which ends the stream.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase

import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import io.reactivex.rxjava3.functions.Function

object ErrorStateMapper: Function<Throwable, OverviewState> {
    override fun apply(e: Throwable): OverviewState {
        // AppXException passes through unchanged; any other throwable becomes GENERAL_ERROR with a
        // null second argument, and its own type and message are dropped.
        return when (e) {
            is AppXException -> OverviewState.ErrorState(e)
            else -> OverviewState.ErrorState(AppXException(AppXErrorCode.GENERAL_ERROR, null))
        }
    }
}
