/*
 * Groups data-layer entries and events. ScreenTracker copies only entries filed under ALL or
 * PAGE_VIEW into each page-view payload. Separators in the values are mixed (hyphens and
 * underscores).
 */
package com.drarerex.android.radio10gold.tracking.event

@Suppress("unused")
enum class EventCategory(val value: String) {

    ALL("all"),

    APP("app"),
    CONTENT_INTERACTIONS("content-interactions"),
    CONTENT_LISTING("content_listing"),
    PLAYER("player"),

    MENU("menu"),
    PROFILE("profile"),

    CHAT("chat"),
    QUICK_ACTIONS("quick-actions"),
    CONTENT_LISTING_MENU("content_listing_menu"),

    ONBOARDING("onboarding"),

    HEADER("header"),

    SEARCH("search"),
    NOTIFICATIONS("notifications"),
    PAGE_VIEW("page_view"),
    PLAYER_MENU("player_menu"),
    EXPANDED_PLAYER("expanded_player"),
    HEADER_PROMO("header_promo");
}
