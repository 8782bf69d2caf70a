/*
 * Names the tracked events. Each constant's value is the event name string that is sent. The
 * player and content-listing groups have matching play, pause, resume and stop pairs.
 * ScreenTracker uses PAGE_VIEW for both event_category and event_name in every page-view payload.
 */
package com.drarerex.android.radio10gold.tracking.event

@Suppress("unused")
enum class EventName(val value: String) {
    // Player Events
    PLAYER_SEEK("player_seek"),
    PLAYER_PREVIOUS("player_previous"),
    PLAYER_NEXT("player_next"),
    PLAYER_CASTING("player_casting"),
    PLAYER_SKIP("player_skip"),
    PLAYER_CLICK("player_click"),
    PLAYER_SLEEPTIMER("player_sleeptimer"),
    PLAYER_PLAY("player_play"),
    /**
     * PLAYER_START, PLAYER_FIRST_STREAMSTART and PLAYER_PLAY are separate names, so each must be
     * reported with its own constant.
     */
    PLAYER_START("player_start"),
    PLAYER_HEARTBEAT("player_heartbeat"),
    PLAYER_FIRST_STREAMSTART("player_first_streamstart"),
    PLAYER_STOP("player_stop"),
    CONTENT_LISTING_PLAY("content_listing_play"),
    CONTENT_LISTING_STOP("content_listing_stop"),
    CONTENT_LISTING_PAUSE("content_listing_pause"),
    CONTENT_LISTING_RESUME("content_listing_resume"),
    PLAYER_LOAD_MEDIA("player_load_media"),
    PLAYER_PAUSE("player_pause"),
    PLAYER_COMPLETE("player_complete"),
    PLAYER_RESUME("player_resume"),
    PLAYER_VOLUME("player_volume"),

    // Player Menu Events
    PLAYER_MENU_PLAY("player_menu_play"),

    // Page View
    PAGE_VIEW("page_view"),

    /**
     * The lifecycle names here are prefixed variants of the AppXLifecycleEventType values; for
     * example, OPEN maps to app_open. The onboarding names are sent unchanged.
     */
    APP_OPEN("app_open"),
    APP_START("app_start"),
    APP_FIRST_SCREENVIEW("app_first_screenview"),
    ONBOARDING_VIEW("onboarding_view"),
    ONBOARDING_CLICK("onboarding_click"),
    APP_MINIMIZE("app_minimize"),

    HEADER_CLICK("header_click"),
    MENU_CLICK("menu_click"),
    SEARCH_CLICK("search_click"),
    SEARCH_QUERY("search_query"),
    CONTENT_LISTING_CLICK("content_listing_click"),
    CONTENT_LISTING_LONG_PRESS("content_listing_longpress"),
    OUTBOUND_CLICK("outbound_click"),
    CONTENT_LISTING_MORE("content_listing_more"),
    ADD_TO_FAVORITE("add_to_favorite"),
    REMOVE_FROM_FAVORITE("remove_from_favorite"),
    NOTIFICATIONS_CLICK("notifications_click"),
    PROFILE_SUBMIT("profile_submit"),

    /**
     * The constant names differ from the sent strings: ANDROID_AUTO_CONNECTED is reported as
     * car_connect.
     */
    ANDROID_AUTO_CONNECTED("car_connect"),
    ANDROID_AUTO_DISCONNECTED("car_disconnect"),

    SHARE_INTERACTION("share_interaction"),

    VIDEO_START("video_start");
}
