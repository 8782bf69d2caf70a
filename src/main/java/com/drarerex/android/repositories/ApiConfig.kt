/*
 * Holds the Apollo clients, request credentials and the shared JSON parser as process-wide state.
 * The lateinit values must be assigned before they are first read, and both interceptors read
 * these values on every request.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloClient
import kotlinx.serialization.json.Json

object ApiConfig {
    lateinit var apolloClient: ApolloClient
    lateinit var apolloClientPost: ApolloClient
    var baseUrl: String? = null

    var initialized: Boolean = false

    lateinit var grapqhlAPIKey: String

    /**
     * The GraphQL endpoint the realtime websocket derives its address and host from.
     */
    lateinit var awsEndpointString: String

    lateinit var profileString: String

    var authToken: String? = null
        private set

    var clientInfo: String? = null
        private set

    fun selectClient(
        authToken: String? = null,
        clientInfo: String? = null,
        post: Boolean = false
    ): ApolloClient {
        // A null token keeps the previous one, but clientInfo is always replaced, so
        // selectClient("t") followed by selectClient() keeps "t" and clears clientInfo.
        authToken?.let {
            this.authToken = it
        }
        this.clientInfo = clientInfo

        return if (post) {
            apolloClientPost
        } else {
            apolloClient
        }
    }

    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
