/*
 * RxJava mapper used by OverviewPlayoutSubscriptionUseCase that turns each emission into
 * OverviewState.PlayoutModelReceived, logging through its owner.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase

import com.drarerex.android.radio10gold.businesslogic.model.LiveContentModel
import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.models.properties.Playout
import io.reactivex.rxjava3.functions.Function

class PlayoutSubscriptionMapper<T, R>(private val owner: OverviewPlayoutSubscriptionUseCase,
                                      private val params: MutableList<String>) : Function<Any, Any> {
    override fun apply(newPlayout: Any): Any {
        // The emission is cast to Playout and then to PlayoutModel; any other type throws
        // ClassCastException, which map turns into a stream error.
        val playoutModel : Playout = newPlayout as Playout
        owner.log("subscribeToPlayoutChanges() OverviewPlayoutSubscriptionUseCase | New playout received for: " + params[0])
        // params[0] and params[1] fill the first two slots, and the schedule slot stays null.
        return OverviewState.PlayoutModelReceived(
            LiveContentModel(params[0], params[1], playoutModel as PlayoutModel, null))
    }
}
