/*
 * Click handler shared by several screens, where the action number picks both the host fragment
 * type and the behavior. Action 0 plays or toggles the episode shown on the episode page. Action 1
 * opens the autoplay settings from the settings screen, and action 2 cancels the push-notification
 * dialog. Other values do nothing.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import android.view.View
import androidx.fragment.app.Fragment
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.view.settings.SettingsFragment
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.SortType
import com.drarerex.android.radio10gold.view.settings.pushnotificationssettings.PushNotificationsPopUpDialog

/**
 * Handles clicks on several controls.
 * @param action: Determines action to execute.
 */
class EpisodeActionClickListener(val host: Fragment, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = host
        when (action) {
            0 -> {
                val episodeFragment = fragment as PodcastEpisodePageFragment
                if (episodeFragment.podcastSlug.isNotEmpty()) {
                    val viewModel = episodeFragment.viewModel
                    val podcastSlug = episodeFragment.podcastSlug
                    if (viewModel.podcast == null) {
                        // Falls back to the provider's podcast for this slug and keeps it on the
                        // view model for later clicks.
                        viewModel.podcast = viewModel.podcastProvider.podcasts[podcastSlug]
                    }
                    val podcast = viewModel.podcast
                    val clip = viewModel.clip
                    if (podcast != null && clip != null) {
                        val episodePlayer = viewModel.shareUseCase
                        var index = podcast.episodes.indexOfFirst { item -> item.slug == clip.slug }
                        // Non-serial podcasts are played in reversed order
                        if (index != -1 && podcast.sortType != SortType.SERIAL) {
                            // Mirrors the index into the reversed list, e.g. 10 episodes with the
                            // clip at 2 gives 10 - 2 - 1 = 7.
                            index = podcast.episodes.size - index - 1
                        }
                        // The clip is not in the podcast's episode list, so nothing is played.
                        if (index == -1) {
                            return
                        }
                        val playerManager = episodePlayer.playerManager
                        val collection = playerManager.currentCollection()
                        // When no collection or a different podcast is loaded in the player, the
                        // whole podcast is handed over, starting at this episode.
                        if (collection == null) {
                            episodePlayer.playEpisode(clip, podcast, index)
                        } else if (collection.slug != podcast.slug) {
                            episodePlayer.playEpisode(clip, podcast, index)
                        } else if (playerManager.currentItem?.slug != clip.slug) {
                            // Same podcast but a different episode: jump to its index without
                            // autoplay, then start playback explicitly.
                            playerManager.playItem(index, play = false)
                            playerManager.play()
                        } else {
                            // The clip is already current, so the button toggles: playing pauses,
                            // while idle, stopped or paused resumes, and any other state is
                            // ignored.
                            when (playerManager.playState().value?.first) {
                                AppXConnectPlayState.PLAYING -> playerManager.pause()
                                AppXConnectPlayState.IDLE,
                                AppXConnectPlayState.STOPPED,
                                AppXConnectPlayState.PAUSED -> playerManager.play()
                                else -> {}
                            }
                        }
                    }
                }
            }

            1 -> {
                (fragment as SettingsFragment).navigationUtils.navigateTo(R.id.action_settingsFragment_to_autoplaySettingsFragment, null)
            }

            2 -> {
                (fragment as PushNotificationsPopUpDialog).onCancelAction()
            }

            // The other actions belonged to the consent SDK's own screens, which are not part of this
            // app.
            else -> Unit
        }
    }
}
