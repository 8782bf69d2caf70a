/*
 * Logs an error item from the next-control stream through the session, with the item's string form
 * in the message.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import io.reactivex.rxjava3.functions.Consumer

class NextErrorConsumer<T : Any>(val session: AppXPlayerAnalyticsManager) : Consumer<T> {


    override fun accept(item: T) {

        val message = "setupAppXConnectControls() | There was an error with next event: $item"
        session.log(message)

    }


}
