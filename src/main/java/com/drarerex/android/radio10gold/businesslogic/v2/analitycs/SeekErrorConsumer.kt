/*
 * Logs an error item from the seek stream through the session; no analytics event is triggered
 * here.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import io.reactivex.rxjava3.functions.Consumer

class SeekErrorConsumer<T : Any>(val session: AppXPlayerAnalyticsManager) : Consumer<T> {


    override fun accept(item: T) {
        val message = "setupAppXConnectControls() | There was an error with seek event: $item"
        session.log(message)
    }


}
