/*
 * Maps each data-layer field to the string key it is sent under. ScreenTracker reads the key
 * string to name entries in the Tealium view payload. Most keys follow a lowercase group_field
 * pattern, but the wire string does not always match the constant name, so always use the key
 * property rather than the enum name.
 */
package com.drarerex.android.radio10gold.tracking.datalayer

@Suppress("unused")
enum class DataLayerKey(val key: String) {
    APP_BRAND_NAME("app_brandname"),
    APP_BROADCASTER_NAME("app_broadcastername"),
    APP_COMPANY_NAME("app_companyname"),
    APP_COOKIE_PREFERENCE("app_cookiepreference"),
    APP_FORMAT_COUNTRY("app_formatcountry"),
    APP_MEMBERSHIP_STATUS("app_membershipstatus"),
    APP_PLATFORM("app_platform"),
    /**
     * The string here has no app_ prefix, unlike the other APP_ constants above it.
     */
    APP_PUSH_NOTIFICATIONS("pushnotifications"),
    CALL_NONINTERACTIONHIT("call_noninteractionhit"),
    DARKMODE("darkmode"),
    DEVICE_BRAND_NAME("device_brandname"),
    DEVICE_CATEGORY("device_category"),
    DEVICE_OS("device_os"),
    DEVICE_VIEWPORT_HEIGHT("device_viewportheight"),
    DEVICE_VIEWPORT_WIDTH("device_viewportwidth"),
    MEDIA_BITRATE("media_bitrate"),
    MEDIA_COLLECTION_ID("media_collection_id"),
    MEDIA_DATEPUBLISHED("media_datepublished"),
    MEDIA_DRM_TYPE("media_drmtype"),
    MEDIA_DURATION("media_duration"),
    MEDIA_GENRE("media_genre"),
    MEDIA_ID("media_id"),
    MEDIA_NAME("media_name"),
    MEDIA_OFFSET("media_offset"),
    MEDIA_PLAYBACKPERCENTAGE("media_playbackpercentage"),
    MEDIA_PLAYBACKRATE("media_playbackrate"),
    MEDIA_PROGRAM_NAME("media_program_name"),
    MEDIA_THUMBNAIL("media_thumbnail"),
    MEDIA_TYPE("media_type"),
    MEDIA_VIDEOTYPE("media_videotype"),
    MEDIA_ORDER_COUNT("media_order_count"),
    MEDIA_PROGRAM_EPISODE_NUMBER("media_program_episodenumber"),
    PLAYER_AUTOPLAY("player_autoplay"),
    PLAYER_CASTING("player_casting"),
    PLAYER_CHANNEL("player_channel"),
    PLAYER_CHANNEL_ID("player_channelid"),
    PLAYER_FULLSCREEN("player_fullscreen"),
    PLAYER_HEIGHT("player_height"),
    PLAYER_ID("player_id"),
    PLAYER_NAME("player_name"),
    PLAYER_SOURCE("player_source"),
    PLAYER_STATE("player_state"),
    PLAYER_TYPE("player_type"),
    PLAYER_VERSION("player_version"),
    PLAYER_WIDTH("player_width"),
    PLAYER_FORM("player_form"),
    PROFILE_LEANPLUM_ID("profile_leanplumid"),
    PROFILE_LOGIN_STATUS("profile_loginstatus"),
    PROFILE_MAID("profile_maid"),
    PROFILE_COGNITOID("profile_cognitoid"),
    PAGE_TITLE("page_title"),
    SEARCH_KEYWORD("search_keyword"),
    SEARCH_RESULTS("search_results"),
    PROFILE_IDFV("profile_idfv"),
    PAGE_CATEGORY("page_category"),
    /**
     * These two consent keys start with three underscores and end in _v2. Change them only
     * together with whatever reads them.
     */
    CONSENT_VENDORS("___tnconsented_vendors_v2"),
    CONSENT_PURPOSES("___tnconsented_purposes_v2"),
    SEARCH_CONTENT("search_content"),

    EVENT_PAGE_SECTION("event_page_section"),
    MEDIA_AUDIOTYPE("media_audiotype"),
    MEDIA_STATION_NAME("media_station_name"),
    CONTENT_NAME("content_name"),

    PLAYER_ENGINE("player_engine"),
    MEDIA_META_DESCRIPTION("media_meta_description"),
    /**
     * Uses the same string, event_label, as EventKey.EVENT_LABEL, so both name the same payload
     * field.
     */
    EVENT_LABEL("event_label");
}
