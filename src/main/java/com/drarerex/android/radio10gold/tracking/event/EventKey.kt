package com.drarerex.android.radio10gold.tracking.event

//  BASE PARAM NAMES FOR EVENT TRACKING
@Suppress("unused")
enum class EventKey(val value: String) {
    /**
     * These strings name the base event parameters.
     */
    EVENT_CATEGORY("event_category"),
    EVENT_ACTION("event_action"),
    EVENT_LABEL("event_label");
}
