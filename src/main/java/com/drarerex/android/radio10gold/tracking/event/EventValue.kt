/*
 * Holds the fixed event values sent with tracked events. Some values are two-part labels joined by
 * " | ", and HD_ON and HD_OFF send "start" and "stop".
 */
package com.drarerex.android.radio10gold.tracking.event

@Suppress("unused")
enum class EventValue(val value: String) {

    CONTACT_STUDIO("contact_studio"),
    SETTINGS("settings"),
    SEARCH_RADIO("search | merken"),
    SEARCH_GENRES("search | genres"),
    SEARCH_PODCASTS("search | categorieën"),
    SETTINGS_MYPROFILE("settings | mijn profiel"),
    SETTINGS_LOGOUT("settings | logout"),
    AUDIO("audio"),
    PODCAST("podcast"),
    RADIO_LIVE("radio-live"),
    HEADER_PROMO("header_promo"),
    LIVE_VIDEO("live-video"),
    ON_DEMAND_VIDEO("ondemand-video"),
    HD_ON("start"),
    HD_OFF("stop")
}
