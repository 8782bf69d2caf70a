/*
 * Fetches a podcast and single episodes through the use cases against a local ContentServer. The
 * server starts when the test instance is created, and @After stops it and resets the RxAndroid
 * hooks. The main-thread scheduler is replaced with trampoline, so results delivered on the
 * Android main thread arrive without a looper. FetchPodcastUseCase is expected to emit a loading
 * state, then the loaded podcast, and to store that podcast in the PodcastCache passed to it.
 * CollectionBySlugUseCase is then checked for a known episode slug and for an unknown one.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast

import com.apollographql.apollo.ApolloClient
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PodcastCache
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.CollectionBySlugUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.usecase.FetchPodcastUseCase
import com.drarerex.android.repositories.ApiConfig
import com.drarerex.android.repositories.ObservableFactory
import com.drarerex.android.repositories.models.AppXErrorCode
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.nio.file.Path
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import stubs.contentserver.ContentServer

/** A podcast with its episodes, and one episode, from the content server stand-in. */
class FetchPodcastUseCaseTest {

    /**
     * JUnit creates a new instance for each test method, so each test starts its own server.
     */
    private val server = ContentServer(Path.of(ContentServer.DEFAULT_DATA), 0, 0, 300).start()

    @After
    fun stop() {
        server.stop()
        // Undoes the scheduler hooks so that later tests in the same JVM get the normal
        // main-thread scheduler again.
        RxAndroidPlugins.reset()
    }

    @Test
    fun loadsThePodcastWithItsEpisodesAndAnEpisodeBySlug() {
        // Both handlers are set. The init handler is applied when RxAndroid first creates its
        // main-thread scheduler, and the other is applied on each AndroidSchedulers.mainThread()
        // call.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        ApiConfig.apolloClient = ApolloClient.builder().serverUrl(server.graphqlEndpoint()).okHttpClient(OkHttpClient()).build()
        val cache = PodcastCache()

        // awaitCount(2) waits for two states rather than for completion, so the stream may still
        // be open when the assertions run.
        val states = FetchPodcastUseCase(ObservableFactory(), cache).execute("tech-talk").test().awaitCount(2).values()

        assertEquals(PodcastState.LoadingState, states[0])
        val podcast = (states[1] as PodcastState.LoadedState).podcast
        assertEquals(listOf("tech-talk-1", "tech-talk-2"), podcast.episodes.map { it.slug })
        // assertSame checks that the cache holds the very object that was emitted, keyed by the
        // podcast slug.
        assertSame(podcast, cache.podcasts["tech-talk"])

        val episodes = CollectionBySlugUseCase(ObservableFactory())
        // The first value alone is checked; it must be the loaded state for the requested episode.
        val loaded = episodes.execute("tech-talk-1").test().awaitCount(1).values()[0]
        assertEquals("tech-talk-1", (loaded as EpisodeViewState.EpisodeLoadedState).clip.slug)
        // An unknown slug gives an emitted error state with the no-data code. awaitDone waits up
        // to 10 seconds for the stream to end.
        val failed = episodes.execute("no-such-episode").test().awaitDone(10, TimeUnit.SECONDS).values()[0]
        assertEquals(AppXErrorCode.CLIP_REPOSITORY_NO_DATA, (failed as EpisodeViewState.EpisodeErrorState).error.code)
    }
}
