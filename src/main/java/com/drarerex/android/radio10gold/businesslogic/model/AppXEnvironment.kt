package com.drarerex.android.radio10gold.businesslogic.model

/**
 * A content backend the app can talk to: the GraphQL endpoint, the realtime (websocket) endpoint
 * for live updates, and the URL patterns of the links that belong to it.
 */
data class AppXEnvironment(
    val name: String = "",
    val endpoint: String = "",
    val awsEndpoint: String = "",
    val urlPatterns: List<String> = emptyList()
)
