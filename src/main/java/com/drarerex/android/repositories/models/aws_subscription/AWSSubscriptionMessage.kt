/*
 * Models the messages the realtime websocket server sends, for kotlinx.serialization. A message
 * wraps a payload whose data holds either a playout event with its list of playouts or a schedule
 * event with one schedule and its show. Almost every field is nullable with a null default, so a
 * message without that field still decodes. Only playout id, broadcastDate and playoutType, item
 * title, track id and show id must be present whenever their object is.
 */
package com.drarerex.android.repositories.models.aws_subscription

import kotlinx.serialization.Serializable

/**
 * A message from the server. A data message carries the result of the subscription document in
 * payload.data: playoutEvent or scheduleEvent, with the fields the documents select.
 */
@Serializable
data class AWSSubscriptionMessage(
    val type: AWSMessageType? = null,
    val id: String? = null,
    val payload: AWSSubscriptionPayload? = null
)

@Serializable
data class AWSSubscriptionPayload(
    val connectionTimeoutMs: Long? = null,
    val data: AWSSubscriptionData? = null
)

@Serializable
data class AWSSubscriptionData(
    val playoutEvent: AWSPlayoutEvent? = null,
    val scheduleEvent: AWSScheduleEvent? = null
)

@Serializable
data class AWSPlayoutEvent(val getPlayouts: AWSPlayouts? = null)

/**
 * Both the list and each entry may be null, so a reader has to skip null playouts as well as a
 * missing list.
 */
@Serializable
data class AWSPlayouts(val playouts: List<AWSPlayout?>? = null)

@Serializable
data class AWSPlayout(
    val id: String,
    val broadcastDate: String,
    val item: AWSPlayoutItem? = null,
    val durationMilliseconds: Int? = null,
    val playoutType: String,
    val currentlyPlaying: Boolean? = null,
    val track: AWSTrack? = null
)

@Serializable
data class AWSPlayoutItem(val id: String? = null, val type: String? = null, val title: String)

@Serializable
data class AWSTrack(
    val id: String,
    val artistName: String? = null,
    val title: String? = null,
    val images: List<AWSImage?>? = null
)

/**
 * Used for the images of both tracks and shows; every field is optional, so an image may arrive
 * with no uri.
 */
@Serializable
data class AWSImage(val id: String? = null, val imageType: String? = null, val uri: String? = null)

/**
 * Appears only in AWSShow.media, where the list and its entries may both be null.
 */
@Serializable
data class AWSMedia(val id: String? = null, val source: String? = null, val uri: String? = null)

@Serializable
data class AWSScheduleEvent(val slug: String? = null, val schedule: AWSSchedule? = null)

/**
 * These broadcast dates belong to the schedule slot; AWSShow has its own pair of broadcast dates,
 * which are decoded separately.
 */
@Serializable
data class AWSSchedule(
    val id: String? = null,
    val broadcastStartDate: String? = null,
    val broadcastEndDate: String? = null,
    val show: AWSShow? = null
)

@Serializable
data class AWSShow(
    val id: String,
    val type: String? = null,
    val title: String? = null,
    val images: List<AWSImage?>? = null,
    val media: List<AWSMedia?>? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val slug: String? = null,
    val broadcastStartDate: String? = null,
    val broadcastEndDate: String? = null
)
