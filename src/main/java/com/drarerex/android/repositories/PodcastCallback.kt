/*
 * Turns one Apollo podcast response into a PodcastModel on an Rx emitter, or into an AppXException
 * with a podcast error code. Transport failures carry the exception's localized message, and
 * onResponse tells GraphQL errors, missing data and success apart. The callback itself never calls
 * onComplete.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.PodcastQuery

class PodcastCallback(
    private val emitter: ObservableEmitter<PodcastModel>
) : ApolloCall.Callback<PodcastQuery.PodcastQueryData>() {
    override fun onFailure(e: ApolloException) {
        val ex = AppXException(
            AppXErrorCode.PODCAST_REPOSITORY_FAILED,
            e.localizedMessage
        )
        emitter.onError(ex)
    }

    override fun onResponse(response: Response<PodcastQuery.PodcastQueryData>) {
        when {
            // Errors are checked before disposal, so they are passed to the emitter even when it
            // is disposed. Messages are de-duplicated and joined with ", ", so A, B, A gives "A,
            // B".
            response.hasErrors() -> {
                emitter.onError(
                    AppXException(
                        AppXErrorCode.PODCAST_REPOSITORY_HAS_ERRORS,
                        response.errors?.distinctBy { it.message }?.joinToString { it.message }
                    )
                )
            }

            emitter.isDisposed -> return

            // The null check covers every hop, so the !! chain below cannot throw.
            response.data?.podcast?.fragments?.podcastModelV2 != null -> {
                with(response.data?.podcast!!.fragments!!.podcastModelV2!!) {
                    emitter.onNext(PodcastModel(this))
                }
            }

            else -> {
                emitter.onError(
                    AppXException(
                        AppXErrorCode.PODCAST_REPOSITORY_NO_DATA
                    )
                )
            }
        }
    }
}
