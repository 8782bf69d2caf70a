package com.drarerex.android.repositories.models.aws_subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A start message: payload.data holds the subscription request as JSON text.
 */
@Serializable
data class AWSMessage(val id: String, val type: AWSMessageType, val payload: AWSMessagePayload)

@Serializable
data class AWSMessagePayload(val data: String, val extensions: AWSMessageExtensions)

@Serializable
data class AWSMessageExtensions(val authorization: AWSAuthorization)

@Serializable
data class AWSAuthorization(val host: String, @SerialName("x-api-key") val apiKey: String)

@Serializable
data class AWSConnectMessage(val type: AWSMessageType)

/**
 * A message about one subscription, such as stop.
 */
@Serializable
data class AwsSubscriptionMessage(val id: String, @SerialName("type") val messageType: AWSMessageType)
