/*
 * Success handler for the playout fetch: it logs that data arrived, then passes the schedule and
 * the playout list to the owning player manager.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.player

import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import io.reactivex.rxjava3.functions.Consumer

class PlayoutDataConsumer(val owner: AppXPlayerManagerImpl) : Consumer<Pair<ScheduleModel?, List<PlayoutModel>>> {

    override fun accept(result: Pair<ScheduleModel?, List<PlayoutModel>>) {
        owner.log("fetchPlayout() | Data received.")
        // The schedule is applied before the playout, and it may be null; it is passed on
        // unchanged.
        owner.changeSchedule(result.first)
        owner.changePlayout(result.second)
    }

}
