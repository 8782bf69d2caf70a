/*
 * Error handler for the playout fetch: it logs at error level and drops the throwable, so nothing
 * is retried or rethrown here.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.player

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

class PlayoutErrorConsumer(val owner: AppXPlayerManagerImpl) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        owner.log("fetchPlayout() | Something went wrong with fetching the playout and schedule.", Log.ERROR)
    }

}
