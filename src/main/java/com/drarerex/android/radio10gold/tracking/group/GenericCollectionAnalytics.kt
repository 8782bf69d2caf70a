/*
 * Records a tapped section item in the data layer and then sends one CONTENT_LISTING event for it.
 * The media info and the listing context are all pushed before the event is tracked.
 */
package com.drarerex.android.radio10gold.tracking.group

import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.event.EventName
import com.drarerex.android.radio10gold.tracking.event.EventValue

/**
 * Tracks playing an item from an overview section (a station or a clip).
 */
class GenericCollectionAnalytics(private val appAnalytics: AppAnalytics) {

    /**
     * A single trigger; it only supplies the event name.
     */
    enum class GenericCollectionAnalyticsTrigger(val eventName: EventName) {
        PLAY_GENERIC_COLLECTION_ITEM(EventName.CONTENT_LISTING_PLAY)
    }

    fun track(
        trigger: GenericCollectionAnalyticsTrigger,
        media: String?,
        programEpisodeNumber: Int?,
        sectionTitle: String?,
        listPosition: Int,
        slug: String?,
        programName: String?,
        clipPlayed: Boolean
    ) {
        // Slug, program name, media and episode number go through the tracker's shared media-info
        // push, the same one PodcastAnalytics uses.
        appAnalytics.pushMediaInfo(slug, programName, media, programEpisodeNumber)
        // The media type depends on clipPlayed: true gives AUDIO, false gives RADIO_LIVE. The list
        // position is put as text, so 3 becomes "3".
        appAnalytics.pushAll(listOf(
            DataLayerEntry(DataLayerKey.MEDIA_PROGRAM_NAME, EventCategory.CONTENT_LISTING, programName),
            DataLayerEntry(
                DataLayerKey.MEDIA_TYPE,
                EventCategory.CONTENT_LISTING,
                if (clipPlayed) EventValue.AUDIO.value else EventValue.RADIO_LIVE.value
            ),
            DataLayerEntry(DataLayerKey.EVENT_PAGE_SECTION, EventCategory.CONTENT_LISTING, sectionTitle),
            DataLayerEntry(DataLayerKey.MEDIA_ORDER_COUNT, EventCategory.CONTENT_LISTING, listPosition.toString())
        ))
        // The category is fixed and the label is the program name, which may be null.
        appAnalytics.trackEvent(AnalyticsEvent.Event(trigger.eventName.value, EventCategory.CONTENT_LISTING, label = programName))
    }
}
