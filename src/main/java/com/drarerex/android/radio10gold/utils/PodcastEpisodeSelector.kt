/*
 * Chooses the podcast clip whose progress.updatedAt parses to the latest date and returns it with
 * the CONTINUE_LISTENING button state. When no clip has a parseable update date, the first clip is
 * returned. The list must not be empty, because clips[0] is read before the loop.
 */
package com.drarerex.android.radio10gold.utils

import com.drarerex.android.radio10gold.businesslogic.repository.podcast.PodcastPlayButtonState
import com.drarerex.android.radio10gold.utils.extensions.parseClipDate
import com.drarerex.android.repositories.models.collection_items.ClipModel

object PodcastEpisodeSelector : Loggable {
    override val logTag: String = "SelectPodcastEpisode"

    fun getLastPlayedEpisode(
        clips: ArrayList<ClipModel>,
    ): SelectedEpisode {
        // The first clip seeds the search. If none of the later clips has a usable date, it stays
        // the result.
        var lastUpdated = clips[0].progress?.updatedAt?.let { parseClipDate(it) }
        var lastEpisode = clips[0]

        for (clip in clips) {
            if(clip.progress?.updatedAt != null){
                val currentUpdated = clip.progress?.updatedAt?.let { parseClipDate(it) }
                if (currentUpdated != null) {
                    // A seed without a date is replaced by the first clip that has a parseable
                    // date.
                    if (lastUpdated == null) {
                        lastUpdated = currentUpdated
                        lastEpisode = clip
                    } else {
                        // The comparison is strict, so on equal dates the earlier clip in the list
                        // wins. For dates 5, none and 9, the clip with date 9 is chosen.
                        if (currentUpdated > lastUpdated) {
                            lastUpdated = currentUpdated
                            lastEpisode = clip
                        }
                    }
                }
            }
        }
        log("getLastPlayedEpisode(), return last played not completed episode with progress")
        return SelectedEpisode(episode = lastEpisode, state = PodcastPlayButtonState.CONTINUE_LISTENING)
    }

    data class SelectedEpisode(
        val episode: ClipModel?,
        val state: PodcastPlayButtonState
    )
}
