/*
 * Turns a named app event, plus the caller's data layers and page data, into a string map and
 * sends it to the Salesforce Marketing Cloud SDK as a custom event. The upper-cased event name
 * picks which keys are collected: media names for player starts, an event label for a group of app
 * and click events, and page category and title for page views. Other names collect nothing.
 * Entries with a null value are dropped, and nothing is sent when the map ends up empty.
 */
package com.drarerex.android.radio10gold.tracking

import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager

object EventTracker {
    fun trackEvent(
        eventName: String,
        category: EventCategory,
        dataLayers: Map<EventCategory, List<DataLayerEntry>>,
        pageTrackingData: Map<out String?, String?>
    ) {
        // Only non-null values reach this map, keyed by each entry's key string.
        val trackingData = HashMap<String, String>()

        // The name is matched upper-cased, but eventName is sent unchanged, so "page_view" still
        // takes the PAGE_VIEW branch.
        val entries = when (eventName.uppercase()) {
            "PLAYER_PLAY",
            "PLAYER_START",
            "PLAYER_FIRST_STREAMSTART" -> {
                // Defaults to "no_value"; matching data layer entries replace them, the last one wins
                val mediaEntries = hashMapOf(
                    DataLayerKey.MEDIA_PROGRAM_NAME.key to DataLayerEntry(DataLayerKey.MEDIA_PROGRAM_NAME, category, "no_value"),
                    DataLayerKey.MEDIA_NAME.key to DataLayerEntry(DataLayerKey.MEDIA_NAME, category, "no_value"),
                )
                // Only entries listed under the event's own category count. For example,
                // PLAYER_START with MEDIA_NAME "Jazz" in that list yields MEDIA_NAME "Jazz" and
                // MEDIA_PROGRAM_NAME "no_value".
                dataLayers[category]?.forEach { entry ->
                    if (entry.key.key == DataLayerKey.MEDIA_PROGRAM_NAME.key || entry.key.key == DataLayerKey.MEDIA_NAME.key) {
                        mediaEntries[entry.key.key] = entry
                    }
                }
                mediaEntries.values.toList()
            }

            "APP_FIRST_SCREENVIEW",
            "APP_START",
            "HEADER_CLICK",
            "CONTENT_LISTING_CLICK",
            "CONTENT_LISTING_PLAY",
            "PLAYER_HEARTBEAT",
            "APP_OPEN" -> {
                // A missing event_label gives a null value, which is dropped below, so the event
                // is then not sent.
                listOf(
                    DataLayerEntry(DataLayerKey.EVENT_LABEL, category, pageTrackingData["event_label"])
                )
            }

            "PAGE_VIEW" -> {
                // Keeps only the page category and title keys from the page data, each wrapped as
                // an entry of the given category.
                pageTrackingData
                    .filter { (key, _) -> key == DataLayerKey.PAGE_CATEGORY.key || key == DataLayerKey.PAGE_TITLE.key }
                    .mapNotNull { (key, value) ->
                        when (key) {
                            DataLayerKey.PAGE_CATEGORY.key -> {
                                DataLayerEntry(DataLayerKey.PAGE_CATEGORY, category, value)
                            }

                            DataLayerKey.PAGE_TITLE.key -> {
                                DataLayerEntry(DataLayerKey.PAGE_TITLE, category, value)
                            }

                            else -> {
                                null
                            }
                        }
                    }
            }

            else -> {
                null
            }
        }

        entries?.forEach { entry ->
            entry.value?.let { value ->
                trackingData[entry.key.key] = value
            }
        }

        // Unknown event names, and events whose values were all null, send nothing.
        if (trackingData.isEmpty().not()) {
            SFMCSdk.track(EventManager.customEvent(eventName, trackingData))
        }
    }
}
