/*
 * Adapts one RootScreenPageDataQuery Apollo response into the given emitter as an
 * OverviewCollectionModel or an AppXException with a ROOT_SCREEN error code.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collections.OverviewCollectionModel
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.RootScreenPageDataQuery

internal class RootScreenAltCallback(
    private val emitter: ObservableEmitter<OverviewCollectionModel>
) : ApolloCall.Callback<RootScreenPageDataQuery.Data>() {
    /**
     * Call failures become ROOT_SCREEN_REPOSITORY_FAILED with the exception's localized message.
     */
    override fun onFailure(e: ApolloException) {
        val exception =
            AppXException(AppXErrorCode.ROOT_SCREEN_REPOSITORY_FAILED, e.localizedMessage)

        emitter.onError(exception)
    }

    override fun onResponse(response: Response<RootScreenPageDataQuery.Data>) {
        // Server errors take precedence over data; messages are deduplicated and comma-joined, so
        // A, A, B gives "A, B".
        if (response.hasErrors()) {
            val exception = AppXException(
                AppXErrorCode.ROOT_SCREEN_REPOSITORY_HAS_ERRORS,
                response.errors?.distinctBy { it.message }
                    ?.joinToString(transform = RootScreenAltItemKeySelector)
            )
            emitter.onError(exception)
        } else if (!emitter.isDisposed) {
            // Any non-null data is wrapped whole; only null data yields
            // ROOT_SCREEN_REPOSITORY_NO_DATA.
            response.data?.let {
                emitter.onNext(OverviewCollectionModel(it))
            } ?: run {
                val exception =
                    AppXException(AppXErrorCode.ROOT_SCREEN_REPOSITORY_NO_DATA, null)

                emitter.onError(exception)
            }
        }
    }
}
