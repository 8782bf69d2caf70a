/*
 * Integration tests for the repository classes against a local ContentServer started once per
 * class. startServer fills ApiConfig's global settings before any test runs: API key, profile,
 * realtime endpoint, Apollo clients and the selected auth client. stopServer closes the shared
 * WebSocket client and the server. Each test reads one value from an Observable, with a 10 second
 * timeout, or reads the AppXErrorCode it fails with through failure(). Tests that swap
 * ApiConfig.apolloClient restore it in a finally block, since every test shares it.
 */
package com.drarerex.android.repositories

import com.apollographql.apollo.ApolloClient
import com.drarerex.android.repositories.models.AppXErrorCode
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.collections.PodcastCollectionModel
import com.drarerex.android.repositories.models.collections.ShowCollectionModel
import com.drarerex.android.repositories.models.collections.StationCollectionModel
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.util.SubscriptionType
import com.drarerex.android.repositories.util.WebSocketSubscriptions
import com.sun.net.httpserver.HttpServer
import io.reactivex.rxjava3.core.Observable
import java.net.InetSocketAddress
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import stubs.contentserver.ContentServer

/** The repositories' jobs against the content server stand-in, through their callbacks and observables. */
class RepositoriesTest {

    companion object {
        private lateinit var server: ContentServer

        /**
         * The client built here adds only BearerAuthInterceptor; the API key and profile headers
         * must come from elsewhere.
         */
        private fun client(url: String) = ApolloClient.builder().serverUrl(url)
            .okHttpClient(OkHttpClient.Builder().addInterceptor(BearerAuthInterceptor()).build()).build()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The server's API key must match grapqhlAPIKey below, or requests would be refused.
            server = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 0, 0, 300).apiKey("test-key").start()
            ApiConfig.grapqhlAPIKey = "test-key"
            ApiConfig.profileString = "profile-1"
            ApiConfig.awsEndpointString = server.realtimeEndpoint()
            ApiConfig.apolloClient = client(server.graphqlEndpoint())
            // The POST client is the same instance, so swapping apolloClient later leaves it
            // pointing at the original server.
            ApiConfig.apolloClientPost = ApiConfig.apolloClient
            // The token and client info come back in the header test as "Bearer token-1" and
            // client-info.
            ApiConfig.selectClient(authToken = "token-1", clientInfo = "android-test")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Safe call, because the socket exists only if a subscription was made.
            WebSocketSubscriptions.webSocketClient?.closeBlocking()
            server.stop()
        }
    }

    /**
     * The timeout turns a stream that never emits into an error instead of a hung run.
     */
    private fun <T : Any> Observable<T>.first(): T = timeout(10, TimeUnit.SECONDS).blockingFirst()

    /**
     * Expects blockingFirst to throw a RuntimeException with an AppXException as its cause. A
     * timeout or any other cause ends in a ClassCastException here.
     */
    private fun Observable<*>.failure(): AppXErrorCode = try {
        first()
        // fail throws an AssertionError, which is no RuntimeException, so it escapes the catch;
        // the throw after it gives the try the Nothing type it needs.
        fail("no error")
        throw AssertionError()
    } catch (e: RuntimeException) {
        (e.cause as AppXException).code
    }

    @Test
    fun tabNavigationForTheStartupSlug() {
        val navigation = NavigationRepository().getTabNavigationCollection("tab-navigation").first()
        assertTrue(navigation.navigations.isNotEmpty())
        // Every navigation entry must have a referenced slug.
        assertTrue(navigation.navigations.all { it.reference?.slug != null })
    }

    @Test
    fun headersOfBothInterceptorsReachTheServer() {
        NavigationRepository().getTabNavigationCollection("tab-navigation").first()
        // Holds only the most recent request, so it is read right after the call.
        val headers = server.lastRequestHeaders()
        assertEquals("test-key", headers["x-api-key"])
        assertEquals("profile-1", headers["profile"])
        assertEquals("Bearer token-1", headers["authorization"])
        assertEquals("android-test", headers["client-info"])
    }

    @Test
    fun overviewMapsEachSectionsFirstReference() {
        val overview = OverviewRepository().overviewBySlug("home", cachePolicy = false).first()
        assertEquals("home", overview.slug)
        // Picks the first station collection among the sections' collections.
        val stations = overview.sections.map { it.collection }.filterIsInstance<StationCollectionModel>().first()
        assertTrue(stations.items.first() is StationModel)
    }

    @Test
    fun pageMapsItsSections() {
        val page = SecondaryOverviewRepository().overviewBySlug("discover", cachePolicy = false).first()
        assertTrue(page.sections.any { it.collection is PodcastCollectionModel })
    }

    @Test
    fun collectionBySlug() {
        val collection = ScheduleObservables().createObservable("all-stations", null, null).first()
        assertEquals(listOf("station-one", "station-two"), collection.items.map { it.slug })
    }

    @Test
    fun showCollectionKeepsItsTitleAndEachShowsStation() {
        val shows = ScheduleObservables().createObservable("station-one-shows", null, null).first() as ShowCollectionModel
        assertEquals("Shows on Station One", shows.title)
        // Both shows belong to station-one, so each carries that station slug.
        assertEquals(listOf("station-one", "station-one"), shows.items.map { it.stationSlug })
    }

    @Test
    fun stationScheduleAndPlayouts() {
        val (schedule, playouts) = ObservableFactory().getStationPlayout("station-one").first()
        assertTrue(schedule!!.show!!.title!!.isNotEmpty())
        // Each playout needs a track or an item.
        assertTrue(playouts.isNotEmpty() && playouts.all { it.track != null || it.item != null })
    }

    @Test
    fun podcastWithEpisodesAndOneEpisode() {
        val podcast = ObservableFactory().slugObservable("tech-talk").first()
        assertEquals(listOf("tech-talk-1", "tech-talk-2"), podcast.episodes.map { it.slug })
        val episode = ObservableFactory().episodeObservable("tech-talk-1").first()
        assertEquals("tech-talk-1", episode.slug)
    }

    @Test
    fun missingDataAndFailedCallsBecomeAppXExceptions() {
        // Unknown slugs produce no data, which maps to the NO_DATA codes.
        assertEquals(AppXErrorCode.PODCAST_REPOSITORY_NO_DATA, ObservableFactory().slugObservable("no-such-podcast").failure())
        assertEquals(AppXErrorCode.CLIP_REPOSITORY_NO_DATA, ObservableFactory().episodeObservable("no-such-episode").failure())
        val client = ApiConfig.apolloClient
        try {
            // Swapping the port for 1 points the client at a closed port, so the call fails at
            // transport level and maps to FAILED rather than NO_DATA.
            ApiConfig.apolloClient = client(server.graphqlEndpoint().replace("127.0.0.1:${server.httpPort()}", "127.0.0.1:1"))
            assertEquals(AppXErrorCode.NAVIGATION_REPOSITORY_FAILED,
                NavigationRepository().getTabNavigationCollection("tab-navigation").failure())
        } finally {
            ApiConfig.apolloClient = client
        }
    }

    @Test
    fun graphQlErrorsBecomeHasErrors() {
        // Answers every path with HTTP 200, null data and one GraphQL error, which the
        // repositories map to their HAS_ERRORS codes.
        val errors = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        errors.createContext("/") { exchange ->
            val body = """{"data":null,"errors":[{"message":"slug is invalid"}]}""".toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        errors.start()
        val client = ApiConfig.apolloClient
        try {
            ApiConfig.apolloClient = client("http://127.0.0.1:${errors.address.port}/graphql")
            assertEquals(AppXErrorCode.ROOT_SCREEN_REPOSITORY_HAS_ERRORS,
                OverviewRepository().overviewBySlug("home", cachePolicy = false).failure())
            assertEquals(AppXErrorCode.STATION_REPOSITORY_HAS_ERRORS, ObservableFactory().getStationPlayout("x").failure())
        } finally {
            ApiConfig.apolloClient = client
            errors.stop(0)
        }
    }

    @Test
    fun liveSubscriptionsPushPlayoutsAndSchedules() {
        val factory = AwsSubscriptionFactory()
        val playouts = factory.createSubscription("station-one", SubscriptionType.PLAYOUT, "profile-1")
        val schedules = factory.createSubscription("station-one", SubscriptionType.SCHEDULE, "profile-1")
        val playout = playouts.first() as PlayoutModel
        assertTrue(playout.id.isNotEmpty())
        val schedule = schedules.first() as ScheduleModel
        assertTrue(schedule.show!!.id.isNotEmpty())
        // Both subscriptions for station-one wait on the same socket, so two requests are pending
        // under that key.
        assertEquals(2, WebSocketSubscriptions.pendingRequests["station-one"]!!.size)

        // After the socket closes, the next subscription connects again.
        WebSocketSubscriptions.webSocketClient!!.closeBlocking()
        // A new subscription must still deliver a playout over the new connection.
        assertTrue(factory.createSubscription("station-one", SubscriptionType.PLAYOUT, "profile-1").first() is PlayoutModel)
    }
}
