/*
 * Turns the result of an episode load into episode page state. On success it publishes the loaded
 * clip, stores it and the podcast on the view model and starts the clip use case with an
 * EpisodeResultHandler. It then derives the play button label from saved progress and from the
 * player's current item and play state. An error becomes an error state, wrapped as a general
 * AppXException when it is of another type.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PlayButtonState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.viewModel.UseCaseResult
import com.drarerex.android.repositories.models.AppXException
import com.drarerex.android.repositories.models.AppXErrorCode

class EpisodePlayStateCallback(val viewModel: EpisodeViewModel, val slugPair: Pair<String, String>) : Function1<UseCaseResult, Unit> {

    override fun invoke(result: UseCaseResult) {

        when (result.status) {

            UseCaseResult.Status.SUCCESS -> {
                // Any other payload ends the callback without changing state.
                val data = result.data as? EpisodeViewState.EpisodeLoadedState ?: return
                viewModel.updateState(EpisodeViewState.EpisodeLoadedState(data.clip))
                viewModel.clip = data.clip

                if (viewModel.podcast == null) {
                    // The podcast comes from the provider, keyed by slugPair.first, when the view
                    // model has none yet.
                    viewModel.podcast = viewModel.podcastProvider.podcasts[slugPair.first]
                }

                val clip = viewModel.clip
                val result = EpisodeResultHandler(viewModel)
                viewModel.execute(viewModel.clipUseCase, clip, result)

                val currentStateValueReference = viewModel.state
                val newClip = viewModel.clip
                val playerManager = viewModel.favouriteUseCase.playerManager
                val isPlayingEpisode = playerManager.currentItem?.slug == newClip?.slug
                // Progress counts only once its integer value is above zero; a null clip or null
                // progress counts as none.
                val hasPlayedProgress = ((newClip?.currentProgress()?.toInt() ?: 0) > 0)
                // If the clip is not current in the player, the label is PLAY without progress and
                // CONTINUE_LISTENING with it. If it is current, the label follows the player:
                // PLAYING shows PAUSE, and a null or other play state posts NoButtonUpdate.
                val newStateValue =
                    if (!hasPlayedProgress && !isPlayingEpisode) {
                        EpisodeViewState.PlayButtonStateChanged(PlayButtonState.PLAY)
                    }
                    else if (hasPlayedProgress && !isPlayingEpisode) {
                        EpisodeViewState.PlayButtonStateChanged(PlayButtonState.CONTINUE_LISTENING)
                    }
                    else {
                        val playState = playerManager.playState().value?.first
                        when (playState) {
                            AppXConnectPlayState.PLAYING -> {
                                EpisodeViewState.PlayButtonStateChanged(PlayButtonState.PAUSE)
                            }
                            AppXConnectPlayState.IDLE,
                            AppXConnectPlayState.STOPPED,
                            AppXConnectPlayState.PAUSED -> {
                                if (hasPlayedProgress) EpisodeViewState.PlayButtonStateChanged(PlayButtonState.CONTINUE_LISTENING)
                                else EpisodeViewState.PlayButtonStateChanged(PlayButtonState.PLAY)
                            }
                            else -> {
                                EpisodeViewState.NoButtonUpdate
                            }
                        }
                    }
                currentStateValueReference.postValue(newStateValue)
            }

            UseCaseResult.Status.ERROR -> {
                val exception = result.error
                // Errors of any other type, including a null error, become a GENERAL_ERROR
                // AppXException.
                if (exception is AppXException) viewModel.updateState(EpisodeViewState.EpisodeErrorState(exception))
                else viewModel.updateState(EpisodeViewState.EpisodeErrorState(AppXException(AppXErrorCode.GENERAL_ERROR, null)))
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

}
