/*
 * Logs the same fixed setupVolumeChange() error message through the analytics manager for every
 * value it receives, whatever that value is.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import io.reactivex.rxjava3.functions.Consumer

class VolumeChangeErrorConsumer<T : Any>(val analytics: AppXPlayerAnalyticsManager) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(it: T) {
        analytics.logWithDefaults("setupVolumeChange() | There was an error: ")
    }
}
