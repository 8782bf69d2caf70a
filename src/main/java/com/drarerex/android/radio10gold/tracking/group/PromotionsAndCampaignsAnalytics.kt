/*
 * Pushes the clicked header item's list id, name, button, slug and position under HEADER, then
 * sends one HEADER event. Unlike the listing trackers, it pushes no media info.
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
 * Tracks clicks on promotions and campaigns in the header of an overview.
 */
class PromotionsAndCampaignsAnalytics(private val appAnalytics: AppAnalytics) {

    /**
     * A single trigger; it only supplies the event name.
     */
    enum class PromotionsAndCampaignsAnalyticsEventTrigger(val eventName: EventName) {
        PROMOTION_ITEM_CLICKED(EventName.HEADER_CLICK)
    }

    fun track(
        trigger: PromotionsAndCampaignsAnalyticsEventTrigger,
        listId: String?,
        listName: String?,
        buttonName: String?,
        promotionSlug: String?,
        titlePosition: Int
    ) {
        // All five entries use the HEADER category. titlePosition is put as text, so 2 becomes
        // "2"; the other values may be null.
        appAnalytics.pushAll(listOf(
            DataLayerEntry(DataLayerKey.MEDIA_COLLECTION_ID, EventCategory.HEADER, listId),
            DataLayerEntry(DataLayerKey.CONTENT_NAME, EventCategory.HEADER, listName),
            DataLayerEntry(DataLayerKey.EVENT_PAGE_SECTION, EventCategory.HEADER, buttonName),
            DataLayerEntry(DataLayerKey.MEDIA_THUMBNAIL, EventCategory.HEADER, promotionSlug),
            DataLayerEntry(DataLayerKey.MEDIA_ORDER_COUNT, EventCategory.HEADER, titlePosition.toString())
        ))
        // The label is the list name, and the value is always HEADER_PROMO whatever the trigger.
        appAnalytics.trackEvent(
            AnalyticsEvent.Event(trigger.eventName.value, EventCategory.HEADER, label = listName, value = EventValue.HEADER_PROMO.value)
        )
    }
}
