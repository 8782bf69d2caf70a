/*
 * Pairs a data-layer key with the event category it belongs to and its optional string value.
 */
package com.drarerex.android.radio10gold.tracking.datalayer

import com.drarerex.android.radio10gold.tracking.event.EventCategory

data class DataLayerEntry(val key: DataLayerKey, val category: EventCategory, val value: String?) {
    override fun toString(): String = "DataLayer(key=$key, category=$category, value=$value)"
}
