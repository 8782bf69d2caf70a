/*
 * Handles clicks on podcast clips, with clickType deciding how reference and extraParam are cast,
 * so a mismatched type throws ClassCastException. Type 0 opens the clicked clip's parent podcast
 * page through the adapter. Type 1 works on the episode page's view model: it resolves the
 * podcast, fills in missing progress on the current clip and on the matching list entry, starts or
 * switches playback only as needed, then opens a web view when a URL can be built.
 */
package com.drarerex.android.radio10gold.view.adapters.player

import android.view.View
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.utils.UriHelper
import com.drarerex.android.radio10gold.view.podcast.episode.PodcastEpisodePageFragment
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.properties.ProgressModel

class PlayerClickListener(
    val clickType: Int,
    val reference: Any,
    val extraParam: Any
) : View.OnClickListener {
    override fun onClick(item: View) {
        when (clickType) {
            0 -> {
                val adapter = reference as PlayerAdapter2
                val clip = extraParam as GenericModel
                val clipModel = clip as ClipModel
                adapter.playerViewPagerInterface.onLinkClick(
                    "podcastPage",
                    clipModel.parentSlug,
                    clipModel.parentTitle
                )
            }

            1 -> {
                val clip = reference as ClipModel
                val fragment = extraParam as PodcastEpisodePageFragment
                // Nothing happens when the clicked clip has no slug; past this check, that slug is
                // used only to look up a podcast when the view model holds none yet.
                clip.slug?.let { slug ->
                    val viewModel = fragment.viewModel
                    if (viewModel.podcast == null) {
                        // A slug absent from podcasts leaves podcast null, which skips everything
                        // below.
                        viewModel.podcast = viewModel.podcastProvider.podcasts[slug]
                    }

                    val pagePodcast = viewModel.podcast
                    val currentClip = viewModel.clip
                    if (pagePodcast != null && currentClip != null) {
                        val playbackUseCase = viewModel.playbackUseCase
                        val index = pagePodcast.episodes.indexOfFirst { it.slug == currentClip.slug }
                        // This return sits inside the inline let, so it exits onClick itself; an
                        // episode missing from the podcast leaves playback and navigation
                        // untouched.
                        if (index == -1) return
                        val playerManager = AppXApp.applicationComponent.playerProvider.get()

                        // without stored progress, build it from the clip or from the running playback
                        if (currentClip.progress == null) {
                            val duration = currentClip.clipDuration()
                            val progress = currentClip.currentProgress()
                                ?: if (playerManager.currentItem?.slug == currentClip.slug) {
                                    playerManager.appXConnectProgress.value
                                } else {
                                    null
                                }
                            currentClip.progress = ProgressModel("", "", duration, progress)
                            // The new progress is copied to the clip's entry in the playing queue
                            // when this podcast is playing a different item, and to the page's own
                            // episode otherwise.
                            if (playerManager.currentCollection()?.slug == pagePodcast.slug &&
                                playerManager.currentItem?.slug != currentClip.slug
                            ) {
                                val queuedClip = playerManager.currentCollection()?.items
                                    ?.firstOrNull { it.slug == currentClip.slug } as? ClipModel
                                queuedClip?.progress = currentClip.progress
                            } else {
                                pagePodcast.episodes.firstOrNull { it.slug == currentClip.slug }
                                    ?.progress = currentClip.progress
                            }
                        }

                        val playingCollection = playerManager.currentCollection()
                        // With nothing playing, or another podcast playing, playback starts from
                        // index; if this clip is already the playing item, nothing restarts.
                        if (playingCollection != null) {
                            // For ten episodes and index 2, another item of the same podcast
                            // playing leads to playItemAt(7).
                            if (playingCollection.slug != pagePodcast.slug) {
                                playbackUseCase.playFromIndex(currentClip, pagePodcast, index)
                            } else if (playerManager.currentItem?.slug != currentClip.slug) {
                                // position counted from the end of the episode list
                                playerManager.playItemAt(pagePodcast.episodes.size - index - 1)
                            }
                        } else {
                            playbackUseCase.playFromIndex(currentClip, pagePodcast, index)
                        }

                        // The URL is built only after playback was handled, from the clip's
                        // external embeds and its current progress; a null URL skips navigation.
                        UriHelper.buildKijkUrl(
                            currentClip.externalEmbeds,
                            fragment.requireContext(),
                            currentClip.currentProgress()
                        )?.let { url ->
                            fragment.navigationUtils.navigateToWebView(
                                currentClip.title,
                                url,
                                true,
                                null,
                                false
                            )
                        }
                    }
                }
            }

            // The other click types belonged to the consent SDK's own screens, which are not part of
            // this app.
            else -> Unit
        }
    }
}
