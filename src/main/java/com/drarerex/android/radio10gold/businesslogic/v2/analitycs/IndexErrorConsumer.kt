/*
 * Logs each received value inside an error message tagged setupChangeActiveIndex(), through the
 * analytics manager's logWithDefaults.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import io.reactivex.rxjava3.functions.Consumer

class IndexErrorConsumer<T : Any>(val analytics: AppXPlayerAnalyticsManager) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(it: T) {
        analytics.logWithDefaults("setupChangeActiveIndex() | There was an error: $it")
    }

}
