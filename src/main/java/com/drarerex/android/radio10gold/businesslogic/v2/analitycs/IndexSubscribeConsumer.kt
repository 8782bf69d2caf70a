/*
 * Ignores its input and logs a fixed "subscribed" message for the active-index stream through the
 * analytics manager.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import io.reactivex.rxjava3.functions.Consumer

class IndexSubscribeConsumer<T : Any>(val analytics: AppXPlayerAnalyticsManager) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(it: T) {
        analytics.logWithDefaults("setupChangeActiveIndex() | Subscribed")
    }
}
