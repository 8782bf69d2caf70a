/*
 * Picks which episode a podcast's play button should start, and whether the button reads play or
 * continue listening. episodeToPlay handles the null and empty cases, then branches on the
 * podcast's sort type. EPISODIC looks at episodes that have progress. SERIAL splits the episodes
 * that have progress into finished and unfinished ones. When several candidates remain, both
 * branches hand the list to findLastPlayed, which picks the one with the latest progress update.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast

import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.utils.extensions.parseClipDate
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.SortType

object PodcastEpisodeSelector : Loggable {
    const val LOG_TAG = "PodcastEpisodeSelector"
    override val logTag = LOG_TAG

    /**
     * episode is null when nothing can be picked; state tells the button which label to show with
     * it.
     */
    data class SelectedEpisode (val episode: ClipModel?, val state: PodcastPlayButtonState)

    /**
     * Needs a non-empty list, since it starts from episodes[0]; episodeToPlay only calls it with
     * two or more. Episodes whose update time is missing or unparsed are skipped. A later date
     * replaces the pick only when strictly greater, so ties keep the earlier episode, and with no
     * dates at all the first episode wins. Example: dates [none, T1, T2] with T2 after T1 picks
     * the third.
     */
    fun findLastPlayed(episodes: List<ClipModel>): SelectedEpisode {
        var lastPlayed = episodes[0].progress?.updatedAt?.let { parseClipDate(it) }
        var lastPlayedEpisode = episodes[0]
        episodes.forEach {
            it.progress?.updatedAt?.let { parseClipDate(it) }?.let { date ->
                if (lastPlayed == null) {
                    // The first episode may have no date, so the first dated one found takes over
                    // from it.
                    lastPlayed = date
                    lastPlayedEpisode = it
                } else if (date > lastPlayed) {
                    lastPlayed = date
                    lastPlayedEpisode = it
                }
            }
        }
        logIfEnabled("getLastPlayedEpisode(), return last played not completed episode with progress")
        /**
         * The state is CONTINUE_LISTENING whichever episode was picked.
         */
        return SelectedEpisode(lastPlayedEpisode, PodcastPlayButtonState.CONTINUE_LISTENING)
    }

    /**
     * A null podcast, a null or empty episode list, or a sort type other than EPISODIC and SERIAL
     * each give (null, PLAY).
     */
    fun episodeToPlay(podcast: PodcastModel?): SelectedEpisode {
        logIfEnabled("episodeToPlay(), sortType: ${podcast?.sortType}")
        // The returns inside these inline let blocks leave episodeToPlay itself, so the trailing
        // ?: run branches are reached only when the podcast or its episode list is null.
        podcast?.let { p ->
            p.episodes?.let { episodes ->
                if (episodes.isEmpty()) {
                    return SelectedEpisode(null, PodcastPlayButtonState.PLAY)
                } else {
                    return when(p.sortType) {
                        SortType.EPISODIC -> {
                            // An episode counts as in progress when clipProgress() is non-null or
                            // its progress record says not completed; one with neither is left
                            // out.
                            episodes
                                .filter { clip -> clip.clipProgress() != null || clip.progress?.completed == false }
                                .let { inProgress ->
                                    when (inProgress.size) {
                                        //if nothing played yet or played all, finally return first episode
                                        0 -> SelectedEpisode(episodes[0], PodcastPlayButtonState.PLAY)
                                        //if one episode is in progress return it
                                        1 -> SelectedEpisode(inProgress[0], PodcastPlayButtonState.CONTINUE_LISTENING)
                                        //if many episodes - find last played and return it
                                        else -> findLastPlayed(inProgress)
                                    }
                                }
                        }
                        SortType.SERIAL -> {
                            // An episode with a null clipProgress() falls in neither list;
                            // finished means progress exactly equals duration.
                            val completedEpisodes = episodes.filter { clip -> clip.clipProgress() != null && clip.clipProgress() == clip.clipDuration() }
                            val notCompletedEpisodes = episodes.filter { clip -> clip.clipProgress() != null && clip.clipProgress() != clip.clipDuration() }
                            when (notCompletedEpisodes.size) {
                                //if no notCompletedEpisodes - return first one when nothing or everything is completed,
                                // else continue with the episode after the last completed one
                                0 -> {
                                    when {
                                        completedEpisodes.isEmpty() -> {
                                            logIfEnabled("episodeToPlayFromSerialPodcast(), no completed or in progress episodes. Return oldest one")
                                            SelectedEpisode(episodes.first(), PodcastPlayButtonState.PLAY)
                                        }
                                        completedEpisodes.size == episodes.size -> {
                                            logIfEnabled("getNotCompletedEpisode(), all episodes are completed. Return oldest one")
                                            SelectedEpisode(episodes.first(), PodcastPlayButtonState.PLAY)
                                        }
                                        else -> {
                                            // Assume that episodes are sorted from oldest to newest
                                            // So if user pressed the "play" button - check the last completed episode and play the next one.
                                            // Last completed episode will be with the biggest number from completed episodes
                                            val lastCompletedEpisode: ClipModel? = completedEpisodes.last()
                                            // completedEpisodes keeps list order, so its last
                                            // element is the latest finished one, and indexOf
                                            // finds the first equal element. Example: five
                                            // episodes with 0 and 2 finished give index 2, so
                                            // index 3 is played.
                                            val lastCompletedEpisodeIndex = episodes.indexOf(lastCompletedEpisode)
                                            val nextEpisodeIndex = lastCompletedEpisodeIndex + 1
                                            if (episodes.size > nextEpisodeIndex) {
                                                logIfEnabled("getNotCompletedEpisode(), return not completed episode after the last completed one")
                                                SelectedEpisode(episodes[nextEpisodeIndex], PodcastPlayButtonState.CONTINUE_LISTENING)
                                            } else {
                                                // When the last finished episode is also last in the
                                                // list, the first unfinished one is played instead.
                                                // For example, with 0, 2 and 4 of five finished,
                                                // index 1 is played. If none is found, the episode
                                                // is null.
                                                episodes.find { !completedEpisodes.contains(it) }?.let { EpisodeWithProgress ->
                                                    SelectedEpisode(EpisodeWithProgress, PodcastPlayButtonState.CONTINUE_LISTENING)
                                                } ?: run {
                                                    logIfEnabled("getNotCompletedEpisode(), no episode found, return null")
                                                    SelectedEpisode(null, PodcastPlayButtonState.CONTINUE_LISTENING)
                                                }
                                            }
                                        }
                                    }
                                }
                                //if one episode is in progress return it
                                1 -> SelectedEpisode(notCompletedEpisodes[0], PodcastPlayButtonState.CONTINUE_LISTENING)
                                //if many episodes - find last played and return it
                                else -> findLastPlayed(notCompletedEpisodes)
                            }
                        }
                        else -> SelectedEpisode(null, PodcastPlayButtonState.PLAY)
                    }
                }
            } ?: run { return SelectedEpisode(null, PodcastPlayButtonState.PLAY) }
        } ?: run { return SelectedEpisode(null, PodcastPlayButtonState.PLAY) }
    }
}
