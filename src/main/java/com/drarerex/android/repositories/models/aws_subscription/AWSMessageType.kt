/*
 * Serves as the type field of every message model in this package, sent and received alike. A wire
 * name missing from this list has no constant to decode to.
 */
package com.drarerex.android.repositories.models.aws_subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The message types of the realtime websocket protocol, by their wire names.
 */
@Serializable
enum class AWSMessageType {
    @SerialName("connection_init") CONNECTION_INITIATE,
    @SerialName("connection_ack") CONNECTION_ACKNOWLEDGE,
    @SerialName("connection_error") CONNECTION_ERROR,
    @SerialName("ka") KEEP_ALIVE,
    @SerialName("start") START,
    @SerialName("start_ack") START_ACKNOWLEDGE,
    @SerialName("data") DATA,
    @SerialName("error") ERROR,
    @SerialName("stop") STOP,
    @SerialName("complete") COMPLETE
}
