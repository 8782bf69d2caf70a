/*
 * Turns each player play-state emission into an Observable of play button updates for one clip,
 * for use with flatMap. Updates come only while the player's current item has the same slug as the
 * clip; otherwise an empty Observable is returned.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase

import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PlayButtonState
import com.drarerex.android.repositories.models.collection_items.ClipModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class PlayButtonMapper<T : Any, R : Any>(
    private val usecase: PlayStateObservableUseCase,
    private val clip: ClipModel?
) : Function<T, R> {
    /**
     * PLAYING maps to PAUSE, and PAUSED or STOPPED map to CONTINUE_LISTENING or PLAY depending on
     * progress. COMPLETED maps to PLAY, and any other state gives no update.
     */
    override fun apply(t: T): R {
        // Input that isn't a Pair throws ClassCastException here; only the play state in its first
        // part is used.
        val (first, _) = t as Pair<AppXConnectPlayState, Any?>
        val isPodcastPlaying =
            usecase.appXPlayerManager.currentItem?.slug == clip?.slug
        val fistState = when {
            isPodcastPlaying -> {
                // Progress counts only when currentProgress() converts to an Int above zero; a
                // null clip or progress counts as none.
                val hasProgress = (clip?.currentProgress()?.toInt() ?: 0) > 0
                when (first) {
                    AppXConnectPlayState.PLAYING -> {
                        //stay in pause state
                        Observable.just(EpisodeViewState.PlayButtonStateChanged(PlayButtonState.PAUSE))
                    }
                    AppXConnectPlayState.PAUSED,
                    AppXConnectPlayState.STOPPED -> {
                        if (hasProgress) {
                            Observable.just(EpisodeViewState.PlayButtonStateChanged(PlayButtonState.CONTINUE_LISTENING))
                        } else {
                            Observable.just(EpisodeViewState.PlayButtonStateChanged(PlayButtonState.PLAY))
                        }
                    }
                    AppXConnectPlayState.COMPLETED -> {
                        Observable.just(EpisodeViewState.PlayButtonStateChanged(PlayButtonState.PLAY))
                    }
                    else -> {
                        Observable.empty<EpisodeViewState>()
                    }
                }
            }
            else -> {
                //nothing to do for stream
                Observable.empty<EpisodeViewState>()
            }
        }
        // The result is cast unchecked to R, so R must be an Observable type.
        return fistState as R
    }
}
