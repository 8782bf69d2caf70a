/*
 * Turns an Apollo station response into a pair of the current schedule and its playouts on an Rx
 * emitter. Only transport failures and GraphQL errors become AppXExceptions; missing data still
 * produces a value. The callback itself never calls onComplete.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import io.reactivex.rxjava3.core.ObservableEmitter
import unnamed.StationPlayoutAndScheduleQuery

class StationCallback(
    private val emitter: ObservableEmitter<Pair<ScheduleModel?, List<PlayoutModel>>>,
) : ApolloCall.Callback<StationPlayoutAndScheduleQuery.Data>() {
    /**
     * Transport failures keep the exception's localized message in the AppXException.
     */
    override fun onFailure(e: ApolloException) {
        val ex = AppXException(
            AppXErrorCode.STATION_REPOSITORY_FAILED,
            e.localizedMessage
        )
        emitter.onError(ex)
    }

    override fun onResponse(response: Response<StationPlayoutAndScheduleQuery.Data>) {
        when {
            // Errors are checked before disposal and de-duplicated by message, so X, Y, X gives
            // "X, Y".
            response.hasErrors() -> {
                emitter.onError(
                    AppXException(
                        AppXErrorCode.STATION_REPOSITORY_HAS_ERRORS,
                        response.errors?.distinctBy { it.message }?.joinToString { it.message }
                    )
                )
            }

            emitter.isDisposed -> return

            else -> {
                // Only the first schedule is used, and when there is no station or schedule the
                // first element of the pair is null.
                emitter.onNext(
                    Pair(
                        response.data
                            ?.station
                            ?.schedules
                            ?.firstOrNull()
                            ?.fragments
                            ?.scheduleModelV2
                            ?.let {
                                ScheduleModel(it)
                            },
                        response.data
                           ?.station
                           ?.getPlayouts
                           ?.playouts
                           ?.mapNotNull {
                               // Null playouts and playouts without a playout fragment are
                               // dropped, so [p1, null, p2] yields two models; a missing list
                               // becomes an empty one.
                               it?.fragments?.playoutModelV2?.let { playout ->
                                   PlayoutModel(playout)
                               }
                           } ?: emptyList()
                    )
                )
            }
        }
    }
}
