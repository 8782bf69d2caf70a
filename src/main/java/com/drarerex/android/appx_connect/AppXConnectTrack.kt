package com.drarerex.android.appx_connect

/**
 * A stream to play on the current device. The HD stream is the one that needs an authentication
 * token; only seekable (on demand) tracks report their position and resume from their start
 * position.
 */
data class AppXConnectTrack(
    val id: String,
    val streamUrl: String,
    val streamHdUrl: String?,
    val seekable: Boolean,
    val metadata: AppXConnectMetadata,
) {
    data class ResumeInfo(val position: Int?)

    val authenticatedStreamUrl: String?
        get() = streamHdUrl

    val useAuthentication: Boolean
        get() = authenticatedStreamUrl != null

    val positionEnabled: Boolean
        get() = seekable

    val resumeInfo: ResumeInfo?
        get() = if (seekable) ResumeInfo(metadata.startPosition) else null
}
