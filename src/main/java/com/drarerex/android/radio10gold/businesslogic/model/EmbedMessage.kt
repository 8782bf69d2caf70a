package com.drarerex.android.radio10gold.businesslogic.model

import kotlinx.serialization.Serializable

/**
 * A message that the embedded video player posts to the web view's JavaScript bridge.
 */
@Serializable
data class EmbedMessage(val payload: Payload) {
    @Serializable
    data class Payload(val eventType: String? = null, val state: State? = null)

    @Serializable
    data class State(val position: Double? = null)
}
