/*
 * Adapts one RootScreenOverviewDataQuery Apollo response into the given emitter, using the same
 * ROOT_SCREEN error codes as RootScreenAltCallback.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collections.OverviewCollectionModel
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.RootScreenOverviewDataQuery

/**
 * Internal Apollo callback for rootScreenOverviewDataQuery.
 *
 * Parses errors if any are present or returns an error. Emits the OverviewCollection built from
 * the response data otherwise.
 */
internal class RootScreenQueryCallback(
    private val emitter: ObservableEmitter<OverviewCollectionModel>
) : ApolloCall.Callback<RootScreenOverviewDataQuery.Data>() {
    /**
     * Any ApolloException maps to ROOT_SCREEN_REPOSITORY_FAILED, keeping only its localized
     * message.
     */
    override fun onFailure(e: ApolloException) {
        val exception =
            AppXException(AppXErrorCode.ROOT_SCREEN_REPOSITORY_FAILED, e.localizedMessage)

        emitter.onError(exception)
    }

    override fun onResponse(response: Response<RootScreenOverviewDataQuery.Data>) {
        // Errors are checked first, so partial data alongside them is dropped; duplicate messages
        // collapse, so A, A, B gives "A, B".
        if (response.hasErrors()) {
            val exception = AppXException(
                AppXErrorCode.ROOT_SCREEN_REPOSITORY_HAS_ERRORS,
                response.errors?.distinctBy { it.message }
                    ?.joinToString(transform = RootScreenItemKeySelector)
            )
            emitter.onError(exception)
        } else if (!emitter.isDisposed) {
            response.data?.let {
                // Emits once and never completes, leaving the Observable open.
                emitter.onNext(OverviewCollectionModel(it))
            } ?: run {
                val exception =
                    AppXException(AppXErrorCode.ROOT_SCREEN_REPOSITORY_NO_DATA, null)

                // Null data with no errors is reported as ROOT_SCREEN_REPOSITORY_NO_DATA without a
                // message.
                emitter.onError(exception)
            }
        }
    }
}
