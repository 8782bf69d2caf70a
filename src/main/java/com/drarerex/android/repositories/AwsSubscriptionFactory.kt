/*
 * Registers an Rx subject for a GraphQL subscription over the shared web socket state and sends or
 * queues its start request. createSubscription stores the subject under a fresh id, records the id
 * for the slug, builds and encodes the request, then sends it at once if the socket is open.
 * Nothing is emitted here; items reach the caller only through the subject kept in subjectsByKey.
 */
package com.drarerex.android.repositories

import com.drarerex.android.repositories.models.aws_subscription.AWSAuthorization
import com.drarerex.android.repositories.models.aws_subscription.AWSMessage
import com.drarerex.android.repositories.models.aws_subscription.AWSMessageExtensions
import com.drarerex.android.repositories.models.aws_subscription.AWSMessagePayload
import com.drarerex.android.repositories.models.aws_subscription.AWSMessageType
import com.drarerex.android.repositories.util.SubscriptionType
import com.drarerex.android.repositories.util.WebSocketSubscriptions
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.UUID

/*
 * Builds a "start" message carrying the subscription query, wrapped with the GraphQL host and
 * API key authorization, and queues it for the web socket.
 */
class AwsSubscriptionFactory {

    fun createSubscription(slug: String?, type: SubscriptionType, token: String?): Observable<Any> {
        val subject = PublishSubject.create<Any>()
        // One random id links the stored subject, the slug's pending entry and the sent message.
        val id = UUID.randomUUID().toString()

        WebSocketSubscriptions.subjectsByKey.put(id, subject)
        // Read, append and put back: repeated calls for one slug collect several ids in one list.
        var pendingRequests = WebSocketSubscriptions.pendingRequests[slug] ?: mutableListOf()
        pendingRequests.add(id)
        WebSocketSubscriptions.pendingRequests.put(slug, pendingRequests)

        // PLAYOUT selects the playout query; any other type gets the schedule query, which alone
        // uses token, as its profile variable.
        val groupId = if (type == SubscriptionType.PLAYOUT) {
            "{\"query\":\"subscription (\$slug:String!){ playoutEvent(slug: \$slug){ getPlayouts{ " +
                    "playouts{ id broadcastDate item{ id type title } durationMilliseconds " +
                    "playoutType currentlyPlaying track{ id artistName title images { id " +
                    "imageType uri } } } } } }\",\"variables\":{\"slug\":\"${slug}\"}}"
        } else {
            "{\"query\":\"subscription(\$slug: String!, \$profile: String!) { scheduleEvent(slug:" +
            "\$slug, profile:\$profile) { slug schedule { id broadcastStartDate " +
            "broadcastEndDate show { id type title images { id imageType uri } media { " +
            "id source uri } startTime endTime slug broadcastStartDate broadcastEndDate } } } " +
            "}\", \"variables\":{\"slug\":\"$slug\",\"profile\": \"$token\"}}"
        }

        val message = AWSMessage(
            id = id,
            type = AWSMessageType.START,
            payload = AWSMessagePayload(
                data = groupId,
                extensions = AWSMessageExtensions(
                    AWSAuthorization(
                        host = ApiConfig.awsEndpointString.removePrefix("https://").removeSuffix("/graphql"),
                        apiKey = ApiConfig.grapqhlAPIKey
                    )
                )
            )
        )

        val msg = ApiConfig.json.encodeToString(AWSMessage.serializer(), message)
        RepositoryFlags.debugLog("Sending subscription request: $groupId")

        WebSocketSubscriptions.messageQueue.add(msg)

        try {
            // Skipped unless the socket is open; once sent it leaves the queue, which the
            // connection acknowledgement sends otherwise.
            WebSocketSubscriptions.webSocketClient?.takeIf { it.isOpen }?.let {
                it.send(msg)
                // Removal matches by string equality; the UUID makes each message distinct.
                WebSocketSubscriptions.messageQueue.remove(msg)
            }
        } catch (e: java.lang.Exception) {
            // Send failures are ignored; the request stays in the queue.
        }

        // SubscriptionLogConsumer runs for each subscriber, and a PublishSubject passes on only
        // items pushed after that subscriber joined.
        return subject.subscribeOn(Schedulers.io()).doOnSubscribe(SubscriptionLogConsumer)
    }
}
