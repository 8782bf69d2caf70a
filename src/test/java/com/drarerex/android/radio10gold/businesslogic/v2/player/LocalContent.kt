package com.drarerex.android.radio10gold.businesslogic.v2.player

import com.apollographql.apollo.ApolloClient
import com.drarerex.android.repositories.ApiConfig
import com.drarerex.android.repositories.util.WebSocketSubscriptions
import stubs.contentserver.ContentServer
import java.nio.file.Path

/**
 * The content server stand-in on free ports, with the app's GraphQL clients pointed at it.
 */
class LocalContent {
    val server: ContentServer = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 0, 0, 300).start()

    init {
        // The app's environment worker sets ApiConfig once at start, on an IO thread: let it finish first.
        val deadline = System.currentTimeMillis() + 10_000
        while (!ApiConfig.initialized && System.currentTimeMillis() < deadline) Thread.sleep(10)
        ApiConfig.apolloClient = ApolloClient.builder().serverUrl(server.graphqlEndpoint()).build()
        ApiConfig.apolloClientPost = ApiConfig.apolloClient
        ApiConfig.awsEndpointString = server.realtimeEndpoint()
        ApiConfig.grapqhlAPIKey = ""
        ApiConfig.profileString = "profile"
    }

    // The realtime client and its subscriptions are kept app-wide; each test starts without them.
    fun stop() {
        WebSocketSubscriptions.webSocketClient?.closeBlocking()
        WebSocketSubscriptions.webSocketClient = null
        WebSocketSubscriptions.subjectsByKey.clear()
        WebSocketSubscriptions.pendingRequests.clear()
        server.stop()
    }
}
