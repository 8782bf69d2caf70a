/*
 * Turns one Apollo podcast-episode response into a ClipModel on an Rx emitter, or into an
 * AppXException with a clip error code. Transport failures carry the exception's localized
 * message, and onResponse tells GraphQL errors, missing data and success apart. The callback
 * itself never calls onComplete.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collection_items.ClipModel
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.PodcastEpisodeQuery

class ClipCallback(
    private val emitter: ObservableEmitter<ClipModel>
) : ApolloCall.Callback<PodcastEpisodeQuery.PodcastEpisodeQueryData>() {
    override fun onFailure(e: ApolloException) {
        val ex = AppXException(
            AppXErrorCode.CLIP_REPOSITORY_FAILED,
            e.localizedMessage
        )
        emitter.onError(ex)
    }

    override fun onResponse(response: Response<PodcastEpisodeQuery.PodcastEpisodeQueryData>) {
        when {
            // Errors are checked before disposal, so they are passed to the emitter even when it
            // is disposed. Messages are de-duplicated and joined with ", ", so A, A, B gives "A,
            // B".
            response.hasErrors() -> {
                emitter.onError(
                    AppXException(
                        AppXErrorCode.CLIP_REPOSITORY_HAS_ERRORS,
                        response.errors?.distinctBy { it.message }?.joinToString { it.message }
                    )
                )
            }

            emitter.isDisposed -> return

            // The null check covers every hop, so the !! chain below cannot throw.
            response.data?.clip?.fragments?.clipModelV2 != null -> {
                with(response.data?.clip!!.fragments!!.clipModelV2!!) {
                    emitter.onNext(ClipModel(this))
                }
            }

            else -> {
                emitter.onError(
                    AppXException(
                        AppXErrorCode.CLIP_REPOSITORY_NO_DATA
                    )
                )
            }
        }
    }
}
