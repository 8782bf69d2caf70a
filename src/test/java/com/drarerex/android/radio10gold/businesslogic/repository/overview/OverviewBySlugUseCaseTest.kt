/*
 * Runs OverviewBySlugUseCase twice and collects every state it emits. The first run uses a local
 * ContentServer serving its default data, and the second uses a port that nothing listens on. Each
 * run first sets the shared ApiConfig.apolloClient, so the repository uses whichever client was
 * set last. In both runs the first state is expected to be the empty state. The second state is
 * the received overview in the first run and an error state in the second.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.overview

import com.apollographql.apollo.ApolloClient
import com.drarerex.android.radio10gold.businesslogic.repository.overview.usecase.OverviewBySlugUseCase
import com.drarerex.android.repositories.ApiConfig
import com.drarerex.android.repositories.OverviewRepository
import com.drarerex.android.repositories.models.AppXErrorCode
import java.net.ServerSocket
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.contentserver.ContentServer

/** The overview's states for a slug from the content server stand-in, and for a server that can't be reached. */
class OverviewBySlugUseCaseTest {

    /**
     * Builds a fresh Apollo client with its own OkHttp client for the given GraphQL URL. The test
     * stores it in the global ApiConfig.apolloClient rather than passing it to the use case.
     */
    private fun client(url: String) = ApolloClient.builder().serverUrl(url).okHttpClient(OkHttpClient()).build()

    /**
     * Blocks up to 10 seconds for the stream to end and returns all values in emission order. The
     * assertions index into this list, so fewer values than expected fail with an index or cast
     * error rather than a timeout message.
     */
    private fun states(slug: String) =
        OverviewBySlugUseCase(OverviewRepository()).execute(slug).test().awaitDone(10, TimeUnit.SECONDS).values()

    @Test
    fun givesTheSectionsAfterTheEmptyStateAndTheErrorCodeOnAFailure() {
        val server = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 0, 0, 300).start()
        try {
            ApiConfig.apolloClient = client(server.graphqlEndpoint())
            val received = states("home")
            assertEquals(OverviewState.EmptyState, received[0])
            val overview = (received[1] as OverviewState.OverviewReceived).overviewCollection!!
            assertEquals("home", overview.slug)
        } finally {
            server.stop()
        }

        // Binds a socket to a free port the OS picks and closes it at once. Unless the port is
        // reused, nothing listens there and the request fails to connect.
        val closedPort = ServerSocket(0).use { it.localPort }
        ApiConfig.apolloClient = client("http://127.0.0.1:$closedPort/graphql")
        val failed = states("home")
        assertEquals(OverviewState.EmptyState, failed[0])
        // The failure arrives as an emitted ErrorState carrying the repository-failed code, not as
        // a stream error.
        assertEquals(AppXErrorCode.ROOT_SCREEN_REPOSITORY_FAILED, (failed[1] as OverviewState.ErrorState).error.code)
    }
}
