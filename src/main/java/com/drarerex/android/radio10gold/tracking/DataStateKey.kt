package com.drarerex.android.radio10gold.tracking

/**
 * Keys of the string states AppAnalytics keeps (stored under the constant's name); some of them
 * also refresh a data layer entry when set.
 */
enum class DataStateKey {
    SCREEN_TITLE,
    NAVIGATION_ITEM,
    PLAYER_STATE,
    PLAYER_PLAYBACK_STATE,
    PLAYER_FORM,
    PLAYER_CAST,
    PLAYER_OFFSET,
    STREAM_MILESTONE_MINUTES,
    COLLECTION_ID,
    MEDIA_NAME,
    VOLUME_LEVEL_STATE,
    SKIP_BACKWARDS_OR_FORWARDS,
    COVER_IMAGE_CLICK,
    TITLE_CLICK,
    WATCH_VIDEO,
    SLEEP_TIMER_OPTION
}
