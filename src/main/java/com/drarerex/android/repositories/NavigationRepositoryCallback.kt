/*
 * Turns one TabNavigationQuery result into a single value or an AppXException on the wrapped
 * emitter, with a NAVIGATION error code for each outcome.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collections.TabNavigationCollectionModel
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.TabNavigationQuery

/**
 * Internal Apollo callback for navigation-related calls. Assumes the data from backend contains
 * `rootNavigation.collection` path.
 *
 * Emits the data through the given Rx emitter.
 *
 * Parses errors if any are present or returns an error.
 */
internal class NavigationRepositoryCallback(
    private val emitter: ObservableEmitter<TabNavigationCollectionModel>
) : ApolloCall.Callback<TabNavigationQuery.Data>() {
    /**
     * Call failures map to NAVIGATION_REPOSITORY_FAILED carrying the exception's localized
     * message.
     */
    override fun onFailure(e: ApolloException) {
        val exception =
            AppXException(AppXErrorCode.NAVIGATION_REPOSITORY_FAILED, e.localizedMessage)

        emitter.onError(exception)
    }

    override fun onResponse(response: Response<TabNavigationQuery.Data>) {
        // Errors win even when data is present; messages are deduplicated and joined with ", ", so
        // errors A, A, B give "A, B".
        if (response.hasErrors()) {
            val exception = AppXException(
                AppXErrorCode.NAVIGATION_REPOSITORY_HAS_ERRORS,
                response.errors?.distinctBy { it.message }
                    ?.joinToString(transform = NavigationItemKeySelector)
            )
            emitter.onError(exception)
        } else if (!emitter.isDisposed) {
            // Missing data, or a collection that is not a navigation collection, ends in
            // NAVIGATION_REPOSITORY_NO_DATA.
            response.data?.collection?.asNavigationCollection?.let {
                // One onNext and no onComplete, so the stream stays open after the value.
                emitter.onNext(TabNavigationCollectionModel(it))
            } ?: run {
                val exception =
                    AppXException(AppXErrorCode.NAVIGATION_REPOSITORY_NO_DATA, null)

                emitter.onError(exception)
            }
        }
    }
}
