/*
 * Feeds player states into PlayStateObservableUseCase through a RecordingPlayer. Its playState
 * member answers with a BehaviorSubject, and its getCurrentItem answers with a fixed "current"
 * episode. The main-thread and computation schedulers are swapped for trampoline before each test
 * and restored after it. Emissions therefore arrive synchronously, and the assertions can follow
 * the onNext calls directly.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast

import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState.PlayButtonStateChanged
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PlayButtonState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.PlayStateObservableUseCase
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.After
import org.junit.Before
import org.junit.Test

class PlayStateObservableUseCaseTest {

    @Before
    fun immediateSchedulers() {
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The computation scheduler is replaced too, so anything the use case schedules there runs
        // on the calling thread.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        // Restores both plugin sets so that later tests in the JVM get the real schedulers.
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
    }

    /** Only the episode that is playing gets button states; progress turns PLAY into CONTINUE_LISTENING. */
    @Test
    fun mapsThePlayersStateToTheEpisodesButton() {
        // Created with no initial value, so subscribers receive only the states pushed below.
        val playState = BehaviorSubject.create<Pair<AppXConnectPlayState, AppXConnectError?>>()
        // 30 of the fixture's 100 seconds marks this episode as started but not finished.
        val current = episode("current", progress = 30)
        // The proxy returns the map value for every call with that member name. Both use cases
        // below therefore share one subject and one current item.
        val player = RecordingPlayer(mapOf("playState" to playState, "getCurrentItem" to current))

        val playing = PlayStateObservableUseCase(player.manager).execute(current).test()
        // This subscription asks about an episode other than the one getCurrentItem returns.
        val other = PlayStateObservableUseCase(player.manager).execute(episode("other")).test()
        // Four player states go in but only three button states come out, so one of these states
        // yields no new button state.
        listOf(AppXConnectPlayState.PLAYING, AppXConnectPlayState.PAUSED, AppXConnectPlayState.LOADING,
            AppXConnectPlayState.COMPLETED).forEach { playState.onNext(it to null) }

        playing.assertValues(PlayButtonStateChanged(PlayButtonState.PAUSE),
            PlayButtonStateChanged(PlayButtonState.CONTINUE_LISTENING), PlayButtonStateChanged(PlayButtonState.PLAY))
        other.assertNoValues()
    }
}
