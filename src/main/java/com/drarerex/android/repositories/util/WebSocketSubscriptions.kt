/*
 * Keeps one AppSync realtime WebSocket and routes subscription data from it to Rx subjects held in
 * a shared map. connect() builds the realtime URL, packing the API key and host as Base64 JSON
 * query parameters, and opens the socket. Once the server upgrades the connection, connect() sends
 * a connection-init message. Start messages placed in messageQueue go out only when the server
 * acknowledges that init. Each data message is then turned into a PlayoutModel or ScheduleModel
 * and pushed to the subject stored under the message id, if that subject has observers.
 */
package com.drarerex.android.repositories.util

import android.annotation.TargetApi
import android.util.Log
import com.apollographql.apollo.api.internal.json.JsonWriter
import com.apollographql.apollo.api.internal.json.Utils
import com.drarerex.android.repositories.ApiConfig
import com.drarerex.android.repositories.RepositoryFlags
import com.drarerex.android.repositories.models.aws_subscription.AWSConnectMessage
import com.drarerex.android.repositories.models.aws_subscription.AWSImage
import com.drarerex.android.repositories.models.aws_subscription.AWSMessageType
import com.drarerex.android.repositories.models.aws_subscription.AWSSubscriptionMessage
import com.drarerex.android.repositories.models.collection_items.GraphModelType
import com.drarerex.android.repositories.models.collection_items.PlayoutItem
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.properties.ImageModel
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.repositories.models.properties.MediaModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.models.properties.TrackModel
import fragment.MediaModelV2
import io.reactivex.rxjava3.subjects.Subject
import java.net.URI
import java.util.Locale
import javax.net.ssl.SSLException
import javax.net.ssl.SSLParameters
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.HttpUrl.Companion.toHttpUrl
import okio.Buffer
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake
import org.java_websocket.protocols.Protocol

/**
 * All callers share this single client, subject map and queue, and the socket callbacks below read
 * and write the same collections.
 */
object WebSocketSubscriptions {

    /**
     * Null until the first connect(); it keeps a closed client, which lets connect() tell a live
     * client from a finished one.
     */
    var webSocketClient: WebSocketClient? = null
    /**
     * Keyed by subscription id; a DATA message reaches only the subject whose key equals the
     * message id.
     */
    val subjectsByKey: MutableMap<String, Subject<Any>> = mutableMapOf()
    /**
     * Holds outgoing messages until the connection acknowledgement; each must be a String, because
     * the flush casts it.
     */
    val messageQueue: MutableList<Any> = mutableListOf()

    val pendingRequests: MutableMap<String?, MutableList<String>> = mutableMapOf()

    fun connect() {
        // Returns while a client is connecting or open; a closing or closed one is replaced by a new
        // client, as it does not open again.
        if (webSocketClient?.run { !isClosing && !isClosed } == true) {
            return
        }
        val apiKey = ApiConfig.grapqhlAPIKey

        // The host header is built before the appsync-api to appsync-realtime-api swap, so it
        // names the API host, with its https scheme and /graphql path stripped.
        val realtimeHeaders = mapOf(
            "host" to ApiConfig.awsEndpointString.removePrefix("https://").removeSuffix("/graphql"),
            "x-api-key" to apiKey,
            "profile" to ApiConfig.profileString
        )
        val awsRealtimeUrl = ApiConfig.awsEndpointString
            .replace("appsync-api", "appsync-realtime-api")
            .let {
                when {
                    it.startsWith("ws://", ignoreCase = true) -> "http" + it.drop(2)
                    it.startsWith("wss://", ignoreCase = true) -> "https" + it.drop(3)
                    else -> it
                }
            }


        val encodedRealtimeHeaders = awsRealtimeUrl.toHttpUrl()
            .newBuilder()
            .addQueryParameter("header", encodeBase64Json(realtimeHeaders))
            .addQueryParameter("payload", encodeBase64Json(emptyMap<String, Any>()))
            .build().toString()
            .let {
                when {
                    it.startsWith("http://", ignoreCase = true) -> "ws" + it.drop(4)
                    it.startsWith("https://", ignoreCase = true) -> "wss" + it.drop(5)
                    else -> it
                }
            }.let { URI.create(it) }

        // A fresh client on each call, offering no extensions and only the graphql-ws subprotocol.
        webSocketClient = object : WebSocketClient(
            encodedRealtimeHeaders,
            Draft_6455(listOf(), listOf(Protocol("graphql-ws")))
        ) {
            override fun onOpen(handshakeData: ServerHandshake) {
                if (RepositoryFlags.loggingEnabled) Log.i("AppXRepository", "WebSocket connection opened.")

                // 101 is Switching Protocols; any other status only logs, and no init message is
                // sent.
                if (handshakeData.httpStatus == 101.toShort()) {
                    if (RepositoryFlags.loggingEnabled) Log.i("AppXRepository", "Initiating the connection.")
                    subjectsByKey

                    val connectMessage =
                        AWSConnectMessage(AWSMessageType.CONNECTION_INITIATE)
                    // Send the connection initiation message
                    webSocketClient?.send(ApiConfig.json.encodeToString(connectMessage))
                } else {
                    val error = "WebSocket connection wasn't upgraded. | $handshakeData"
                    if (RepositoryFlags.loggingEnabled) Log.e("AppXRepository", error)
                }
            }

            override fun onMessage(message: String?) {
                if (RepositoryFlags.loggingEnabled) Log.i("AppXRepository", "MESSAGE ID {$message}")

                if (message == null) return

                // Text that doesn't fit AWSSubscriptionMessage makes decodeFromString throw, and
                // nothing in this method catches it.
                val response =
                    ApiConfig.json.decodeFromString<AWSSubscriptionMessage>(message)

                val type = response.type
                val id = response.id
                val payload = response.payload

                when (type) {
                    // START only logs its id; nothing is emitted.
                    AWSMessageType.START -> {

                        if (RepositoryFlags.loggingEnabled) Log.i("AppXRepository", "MESSAGE ID {$id}")
                    }

                    // A timeout sent in the acknowledgement replaces the 10 set when the client
                    // was built.
                    // It arrives in milliseconds, the client counts seconds. The start
                    // messages queued before the connection was acknowledged go out now.
                    AWSMessageType.CONNECTION_ACKNOWLEDGE -> {
                        // E.g. 300000 ms gives 300 seconds; integer division drops the remainder,
                        // so a value under 1000 ms becomes 0.
                        val timeout = payload?.connectionTimeoutMs
                        if (timeout != null)
                            webSocketClient?.connectionLostTimeout =
                                (timeout / 1000).toInt()
                        // Iterates a copy and then empties the queue, so one acknowledgement sends
                        // each queued message once.
                        messageQueue.toList().forEach { webSocketClient?.send(it as String) }
                        messageQueue.clear()
                    }

                    AWSMessageType.DATA -> {
                        // A DATA message without a payload ends here and delivers nothing.
                        if (payload == null) {
                            if (RepositoryFlags.loggingEnabled) Log.e(
                                "AppXRepository",
                                "Payload data was null."
                            )
                            return
                        }

                        // Playout item update
                        val playoutData = payload.data?.playoutEvent
                        if (playoutData != null) {
                            // Only the first playout is used; a null or empty list gives a null
                            // model, which is logged below.
                            val model = playoutData.getPlayouts?.playouts?.firstOrNull()?.let {
                                // A null image list or null entries are dropped, so the track
                                // keeps only the images that are present.
                                val track = if(it.track != null) {
                                    TrackModel(
                                        id = it.track.id,
                                        artistName = it.track.artistName,
                                        title = it.track.title,
                                        images = it.track.images.orEmpty().filterNotNull().map { it.toImageModel() }
                                    )
                                } else null

                                PlayoutModel(
                                    id = it.id,
                                    track = track,
                                    broadcastDate = it.broadcastDate,
                                    item = it.item?.let {
                                        PlayoutItem(
                                            title = it.title
                                        )
                                    },
                                    playoutType = it.playoutType
                                )
                            }


                            if(model == null) {
                                if (RepositoryFlags.loggingEnabled) {
                                    Log.e("AppXRepository", "Failed to convert AWS model to Apollo.")
                                }
                            } else {
                                // Delivers only to a subject that exists and has observers, and
                                // the return then leaves onMessage, so the schedule branch is
                                // skipped. A missing or unobserved subject falls through to the
                                // schedule check.
                                subjectsByKey[id]?.takeUnless {
                                    it.hasObservers() == false
                                }?.let {
                                    // The cast is unchecked under erasure, so the model reaches
                                    // whatever subscribers hold this subject under the id.
                                    @Suppress("UNCHECKED_CAST")
                                    (it as Subject<PlayoutModel>).onNext(model)
                                    return
                                }
                            }
                        }

                        // Schedule update
                        val scheduleData = payload.data?.scheduleEvent
                        if (scheduleData != null) {
                            // A missing schedule yields a null model2, which is logged.
                            val model2 = scheduleData.schedule?.let {sh ->
                                ScheduleModel(
                                    id = sh.id,
                                    broadcastStartDate = sh.broadcastStartDate,
                                    broadcastEndDate = sh.broadcastEndDate,
                                    show = sh.show?.let {
                                        // The station slug comes from the enclosing event, not the
                                        // show; configs, user preference, station title and embed
                                        // are left empty.
                                        ShowModel(
                                            id = it.id,
                                            type = GraphModelType.SHOW,
                                            title = it.title,
                                            slug = it.slug,
                                            media = it.media.orEmpty().filterNotNull().map { media ->
                                                MediaModel(MediaModelV2("Media", media.id.orEmpty(), media.source.orEmpty(), media.uri.orEmpty()))
                                            },
                                            images = it.images.orEmpty().filterNotNull().map { it.toImageModel() },
                                            configs = emptyList(),
                                            userPreference = null,
                                            startTime = it.startTime,
                                            endTime = it.endTime,
                                            broadcastStartDate = it.broadcastStartDate,
                                            broadcastEndDate = it.broadcastEndDate,
                                            stationSlug = scheduleData.slug,
                                            stationTitle = null,
                                            externalEmbed = null
                                        )
                                    }
                                )
                            }

                            if(model2 == null) {
                                if (RepositoryFlags.loggingEnabled) {
                                    Log.e("AppXRepository", "Failed to convert AWS model to Apollo.")
                                }
                            } else {
                                // Same delivery rule as the playout branch; when no observed
                                // subject exists, the built model is dropped without a log.
                                subjectsByKey[id]?.takeUnless {
                                    it.hasObservers() == false
                                }?.let {
                                    @Suppress("UNCHECKED_CAST")
                                    (it as Subject<ScheduleModel>).onNext(model2)
                                    return
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
            }


            // TargetApi only silences lint's API-level check here; on platforms that lack the
            // method the parent calls, the catch below handles the error.
            @TargetApi(24)
            override fun onSetSSLParameters(sslParameters: SSLParameters) {
                // Without the parent's setup, which turns on hostname verification, the handshake
                // fails instead of going ahead unverified.
                try {
                    super.onSetSSLParameters(sslParameters)
                } catch (e: NoSuchMethodError) {
                    throw SSLException("Hostname verification is unavailable", e)
                }
            }

            // Only logs; the closed client stays in webSocketClient until the next connect()
            // replaces it.
            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                if (RepositoryFlags.loggingEnabled) Log.i("AppXRepository", "WebSocket connection closed")
            }

            // Only logs; no retry is made and no subject receives an error from here.
            override fun onError(ex: Exception) {
                val error = "WebSocket connection error: $ex"
                if (RepositoryFlags.loggingEnabled) Log.e("AppXRepository", error)
            }
        }.apply {
            // Lost-connection check interval in seconds, used until an acknowledgement supplies
            // its own.
            connectionLostTimeout = 10
        }
        // Attempt to connect
        webSocketClient?.connect()
    }

    /**
     * Maps an AWS image, keeping the image even when its type can't be parsed.
     */
    private fun AWSImage.toImageModel() = ImageModel(
        id = id,
        type = imageType?.let { format ->
            try {
                // Upper-casing with Locale.ROOT keeps matching independent of the device locale;
                // e.g. a lower-case value matches the upper-case constant with the same spelling.
                // An unknown name makes valueOf throw, and the type becomes null.
                ImageType.valueOf(format.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                val error =
                    "An unsupported ENUM found: $format for type of: ${ImageType::class.java}"
                if (RepositoryFlags.loggingEnabled) {
                    Log.e(
                        "AppXRepository",
                        error
                    )
                }
                null
            }
        },
        url = uri
    )

    // Serializes the value to JSON and returns it Base64-encoded
    private fun encodeBase64Json(value: Map<String, Any>): String {
        // Apollo's JSON writer fills an okio buffer; an empty map is written as {}.
        val buffer = Buffer()
        Utils.writeToJson(value, JsonWriter.of(buffer))
        // Reading buffer.size bytes drains everything written, and okio's base64() uses the
        // standard alphabet with padding.
        return buffer.readByteString(buffer.size).base64()
    }
}
