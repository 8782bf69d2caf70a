package com.drarerex.android.appx_connect

/**
 * What a device shows about the track it plays. Positions and durations are in seconds.
 */
data class AppXConnectMetadata(
    val streamType: String?,
    val slug: String?,
    val startPosition: Int,
    val duration: Int?,
    val contentTitle: String?,
    val subtitle: String?,
    val artworkUrl: String?,
)
