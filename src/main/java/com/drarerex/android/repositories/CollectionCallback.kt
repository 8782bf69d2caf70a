/*
 * Turns an Apollo collection response into one CollectionModel subtype on an Rx emitter, or into
 * an AppXException with a collection error code. The collection is matched against the station,
 * podcast and show forms in that order and wrapped in the model for that form. Transport failures
 * keep the exception's localized message.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.PodcastCollectionModel
import com.drarerex.android.repositories.models.collections.ShowCollectionModel
import com.drarerex.android.repositories.models.collections.StationCollectionModel
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.CollectionQuery

class CollectionCallback(
    private val emitter: ObservableEmitter<CollectionModel>
) : ApolloCall.Callback<CollectionQuery.Data>() {
    override fun onFailure(e: ApolloException) {
        val ex = AppXException(
            AppXErrorCode.COLLECTION_REPOSITORY_FAILED,
            e.localizedMessage
        )
        emitter.onError(ex)
    }

    override fun onResponse(response: Response<CollectionQuery.Data>) {
        when {
            // Unlike the other callbacks, this one does not de-duplicate errors. Each error is
            // joined by its toString, separated by ", ".
            response.hasErrors() -> {
                emitter.onError(
                    AppXException(
                        AppXErrorCode.COLLECTION_REPOSITORY_HAS_ERRORS,
                        response.errors?.joinToString()
                    )
                )
            }

            // Disposal is checked only after errors, so a disposed emitter still receives error
            // reports but no data.
            emitter.isDisposed -> return

            // A non-null collection that matches none of the three forms emits nothing and raises
            // no error.
            response.data?.collection != null -> {
                response.data?.let { data ->
                    when {
                        // The first matching form wins, and smart casts on data.collection let
                        // each branch dereference it without further null checks.
                        data.collection?.asStationCollection != null -> {
                            emitter.onNext(
                                StationCollectionModel(data.collection.asStationCollection.fragments.stationCollectionModelV2)
                            )
                        }

                        data.collection?.asPodcastCollection != null -> {
                            emitter.onNext(
                                PodcastCollectionModel(data.collection.asPodcastCollection.fragments.podcastCollectionModelV2)
                            )
                        }

                        data.collection?.asShowCollection != null -> {
                            emitter.onNext(
                                ShowCollectionModel(data.collection.asShowCollection.fragments.showCollectionModelV2)
                            )
                        }
                    }
                }
            }

            else -> {
                // Reached when either the data or its collection is null.
                emitter.onError(
                    AppXException(
                        AppXErrorCode.COLLECTION_REPOSITORY_NO_DATA
                    )
                )
            }
        }
    }
}
