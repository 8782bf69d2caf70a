/*
 * Two paths. track records a podcast tapped in a listing: media info and listing context are
 * pushed, then a CONTENT_LISTING event is sent. trackLinkClick records an outbound link from an
 * episode description under CONTENT_INTERACTIONS. Each path puts its data layer entries before
 * sending its event.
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
 * Tracks clicks on podcasts in a listing and on links in an episode's description.
 */
class PodcastAnalytics(private val appAnalytics: AppAnalytics) {

    /**
     * A single trigger; it only supplies the event name.
     */
    enum class PodcastAnalyticsTrigger(val eventName: EventName) {
        PODCAST_CLICKED(EventName.CONTENT_LISTING_CLICK)
    }

    fun track(
        trigger: PodcastAnalyticsTrigger,
        slug: String?,
        programName: String?,
        media: String?,
        sectionTitle: String?,
        titlePosition: Int,
        programEpisodeNumber: Int?
    ) {
        // This has the same shape as GenericCollectionAnalytics.track, but with no clip flag.
        appAnalytics.pushMediaInfo(slug, programName, media, programEpisodeNumber)
        // MEDIA_TYPE is always PODCAST here. The position is put as text, so 0 becomes "0".
        appAnalytics.pushAll(listOf(
            DataLayerEntry(DataLayerKey.MEDIA_PROGRAM_NAME, EventCategory.CONTENT_LISTING, programName),
            DataLayerEntry(DataLayerKey.MEDIA_TYPE, EventCategory.CONTENT_LISTING, EventValue.PODCAST.value),
            DataLayerEntry(DataLayerKey.EVENT_PAGE_SECTION, EventCategory.CONTENT_LISTING, sectionTitle),
            DataLayerEntry(DataLayerKey.MEDIA_ORDER_COUNT, EventCategory.CONTENT_LISTING, titlePosition.toString())
        ))
        // The category is fixed and the label is the program name.
        appAnalytics.trackEvent(AnalyticsEvent.Event(trigger.eventName.value, EventCategory.CONTENT_LISTING, label = programName))
    }

    fun trackLinkClick(link: String, section: String?) {
        // No media info is pushed for a link. Only the section goes in, and a null section is
        // passed on as the entry value.
        appAnalytics.putDataLayerItem(DataLayerEntry(DataLayerKey.EVENT_PAGE_SECTION, EventCategory.CONTENT_INTERACTIONS, section))
        // The label is the full link text itself.
        appAnalytics.trackEvent(AnalyticsEvent.Event(EventName.OUTBOUND_CLICK.value, EventCategory.CONTENT_INTERACTIONS, label = link))
    }
}
