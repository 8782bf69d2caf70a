/*
 * Logs each received value inside an error message about the connect controls' previous event,
 * through the analytics manager.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import io.reactivex.rxjava3.functions.Consumer

class PreviousErrorConsumer<T : Any>(val analytics: AppXPlayerAnalyticsManager) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(it: T) {
        analytics.logWithDefaults("setupAppXConnectControls() | There was an error with previous event: $it")
    }
}
