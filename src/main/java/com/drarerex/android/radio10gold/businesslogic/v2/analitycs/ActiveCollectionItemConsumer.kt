/*
 * For each active-collection item, logs its collection slug and stores that slug as the
 * COLLECTION_ID state of the player analytics.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.tracking.DataStateKey
import io.reactivex.rxjava3.functions.Consumer

class ActiveCollectionItemConsumer<T : Any>(val analytics: AppXPlayerAnalyticsManager) : Consumer<T> {

    @Throws(Exception::class)
    override fun accept(it: T) {
        // Callers must pass a PlaybackRequest, since any other value fails this cast with
        // ClassCastException.
        val request = it as PlaybackRequest
        analytics.logWithDefaults("setupActiveCollectionChanged() | New item received. Slug: ${request.collection.slug}")
        analytics.playerAnalytics.setState(DataStateKey.COLLECTION_ID, request.collection.slug)
    }

}
