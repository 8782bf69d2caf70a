/*
 * Writes a fixed volume-subscription log line through the session each time it is invoked,
 * ignoring the item.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import io.reactivex.rxjava3.functions.Consumer

class VolumeSubscribeConsumer<T : Any>(val session: AppXPlayerAnalyticsManager) : Consumer<T> {


    override fun accept(item: T) {
        session.log("setupVolumeChange() | Subscribed.")
    }


}
