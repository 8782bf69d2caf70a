package com.drarerex.android.radio10gold.tracking

import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory

/**
 * Puts the (hashed, or all-zero) advertising id that AdvertisingIdFetcher resolves into the
 * shared data layer.
 */
class AdvertisingIdCallback(private val appAnalytics: AppAnalytics) : (String) -> Unit {
    override fun invoke(advertisingId: String) {
        appAnalytics.putDataLayerItem(DataLayerEntry(DataLayerKey.PROFILE_MAID, EventCategory.ALL, advertisingId))
    }
}
