/*
 * Runs the playout and schedule overview subscription use cases against a local content server
 * stub and checks the first update each emits. ApiConfig and WebSocketSubscriptions are global
 * state: the test points them at the stub, subscribes both use cases and only then opens the
 * shared web socket. The @After method closes and clears the client, stops the server and resets
 * the Rx hooks, so the next test starts from no socket and default schedulers.
 */
package com.drarerex.android.radio10gold.businesslogic.interactor

import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewPlayoutSubscriptionUseCase
import com.drarerex.android.radio10gold.businesslogic.interactor.overview.usecase.OverviewScheduleSubscriptionUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.repositories.ApiConfig
import com.drarerex.android.repositories.AwsSubscriptionFactory
import com.drarerex.android.repositories.util.WebSocketSubscriptions
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.contentserver.ContentServer

@RunWith(RobolectricTestRunner::class)
class OverviewSubscriptionUseCaseTest {

    /**
     * Started when the test instance is built, with the same API key that the test writes into
     * ApiConfig below.
     */
    private val server = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 0, 0, 300).apiKey("test-key").start()

    @After
    fun stop() {
        // Closing and nulling the shared client keeps a later test from reusing a socket tied to
        // this stopped server.
        WebSocketSubscriptions.webSocketClient?.closeBlocking()
        WebSocketSubscriptions.webSocketClient = null
        server.stop()
        RxAndroidPlugins.reset()
    }

    /** Each live update of a section's item becomes overview state for that item and section. */
    @Test
    fun playoutAndScheduleUpdatesBecomeOverviewStates() {
        // Trampoline runs work scheduled for the main thread on the calling thread, so no Android
        // looper has to be pumped.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The app's environment worker sets ApiConfig once at start, on an IO thread: let it finish first.
        val deadline = System.currentTimeMillis() + 10_000
        // Waits at most 10 seconds; if the worker set ApiConfig after the lines below, it would
        // overwrite the test's values.
        while (!ApiConfig.initialized && System.currentTimeMillis() < deadline) Thread.sleep(10)
        ApiConfig.grapqhlAPIKey = "test-key"
        ApiConfig.profileString = "profile-1"
        ApiConfig.awsEndpointString = server.realtimeEndpoint()
        // Clears any client left over, so connect() below starts fresh against the endpoint just
        // set.
        WebSocketSubscriptions.webSocketClient = null
        val application = RuntimeEnvironment.getApplication()
        // Item slug first, then collection slug, matching the pair checked on the playout.
        val params = mutableListOf("station-one", "live-section")

        val playouts = OverviewPlayoutSubscriptionUseCase(AwsSubscriptionFactory(), application).execute(params).test()
        val schedules = OverviewScheduleSubscriptionUseCase(AwsSubscriptionFactory(), application).execute(params).test()
        // Both use cases are already subscribed when the socket connects.
        WebSocketSubscriptions.connect()

        // awaitCount(1) waits for the first value; the cast fails the test if that first state is
        // of another kind.
        val playout = (playouts.awaitCount(1).values()[0] as OverviewState.PlayoutModelReceived).liveContent
        assertEquals("station-one" to "live-section", playout.itemSlug to playout.collectionSlug)
        assertNotNull(playout.playout)
        // A playout update carries no schedule.
        assertNull(playout.schedule)
        val schedule = (schedules.awaitCount(1).values()[0] as OverviewState.ScheduleModelReceived).liveContent
        assertEquals("live-section", schedule.collectionSlug)
        assertNotNull(schedule.schedule)
    }
}
