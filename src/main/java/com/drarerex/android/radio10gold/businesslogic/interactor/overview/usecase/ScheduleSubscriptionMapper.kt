/*
 * RxJava mapper used by OverviewScheduleSubscriptionUseCase that turns each emission into
 * OverviewState.ScheduleModelReceived, logging through its owner.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase

import com.drarerex.android.radio10gold.businesslogic.model.LiveContentModel
import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.repositories.models.properties.Playout
import com.drarerex.android.repositories.models.properties.ScheduleModel
import io.reactivex.rxjava3.functions.Function

class ScheduleSubscriptionMapper<T, R>(private val owner: OverviewScheduleSubscriptionUseCase,
                                       private val params: MutableList<String>) : Function<Any, Any> {
    override fun apply(newPlayout: Any): Any {
        // The emission must be both a Playout and a ScheduleModel; failing either cast throws
        // ClassCastException, which map turns into a stream error.
        val playoutModel : Playout = newPlayout as Playout
        owner.log("subscribeToScheduleChanges() OverviewScheduleSubscriptionUseCase | New schedule received for: " + params[0])
        // params[0] and params[1] fill the first two slots, and the playout slot stays null.
        return OverviewState.ScheduleModelReceived(
            LiveContentModel(params[0], params[1], null, playoutModel as ScheduleModel))
    }
}
