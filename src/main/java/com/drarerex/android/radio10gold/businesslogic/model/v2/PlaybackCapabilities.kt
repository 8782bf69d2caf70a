package com.drarerex.android.radio10gold.businesslogic.model.v2

/**
 * What the player offers for the active item; the player fills it on each item change.
 */
class PlaybackCapabilities {
    var isLiveContent = false
    var hasSleepTimer = false
    var hasHD = false
    var hasPrevious = false
    var hasNext = false
    var isSkippable = false
    var isSeekable = false
    var hasShowMore = false
}
