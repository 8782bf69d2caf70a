/*
 * Checks PodcastEpisodeSelector.episodeToPlay, which returns the episode a podcast's play button
 * starts together with the button's label. The fixture episodes last 100 seconds, and their
 * progress is the seconds listened. An episodic podcast starts its first episode or continues an
 * episode in progress, and with several in progress it picks the latest updatedAt. A serial
 * podcast continues the episode in progress or the one after the last completed. It goes back to
 * its first episode with PLAY when all are completed, and gives no episode when the list is empty.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.podcast

import com.drarerex.android.repositories.models.collection_items.SortType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class PodcastEpisodeSelectorTest {

    /**
     * PodcastEpisodeSelector is used as a singleton object, without construction.
     */
    private val selector = PodcastEpisodeSelector

    @Test
    fun episodicPlaysTheFirstOrTheEpisodeInProgress() {
        val first = episode("1")
        val second = episode("2")
        // With no progress anywhere, the first episode in list order is chosen, labelled PLAY.
        assertEquals(PodcastEpisodeSelector.SelectedEpisode(first, PodcastPlayButtonState.PLAY),
            selector.episodeToPlay(podcast(SortType.EPISODIC, first, second)))

        // 40 of 100 seconds is unfinished progress, so this episode beats the first one and the
        // label becomes CONTINUE_LISTENING.
        val started = episode("3", progress = 40)
        assertEquals(PodcastEpisodeSelector.SelectedEpisode(started, PodcastPlayButtonState.CONTINUE_LISTENING),
            selector.episodeToPlay(podcast(SortType.EPISODIC, first, started)))
    }

    /** With several in progress the one listened to last wins, also when the first has no date. */
    @Test
    fun episodicWithSeveralInProgressContinuesTheLastListened() {
        val undated = episode("1", progress = 10)
        val older = episode("2", progress = 20, updatedAt = "2024-01-01T10:00:00.000Z")
        val newest = episode("3", progress = 30, updatedAt = "2024-03-01T10:00:00.000Z")
        val middle = episode("4", progress = 40, updatedAt = "2024-02-01T10:00:00.000Z")

        // The latest updatedAt wins whatever its list position. middle has more progress (40) but
        // an earlier timestamp, so it loses to newest.
        assertSame(newest, selector.episodeToPlay(podcast(SortType.EPISODIC, older, newest, middle)).episode)
        // An episode with progress but no updatedAt loses to a dated one, even when it comes first
        // in the list.
        assertSame(older, selector.episodeToPlay(podcast(SortType.EPISODIC, undated, older)).episode)
        val chosen = selector.episodeToPlay(podcast(SortType.EPISODIC, undated, older, newest, middle))
        assertEquals(PodcastEpisodeSelector.SelectedEpisode(newest, PodcastPlayButtonState.CONTINUE_LISTENING), chosen)
    }

    @Test
    fun serialContinuesAfterTheLastCompletedOrWithTheOneInProgress() {
        // Progress of 100 equals the 100-second duration. These count as completed although the
        // completed flag stays null.
        val done1 = episode("1", progress = 100)
        val done2 = episode("2", progress = 100)
        val next = episode("3")

        // The episode after the last completed one is chosen, labelled CONTINUE_LISTENING rather
        // than PLAY.
        assertEquals(PodcastEpisodeSelector.SelectedEpisode(next, PodcastPlayButtonState.CONTINUE_LISTENING),
            selector.episodeToPlay(podcast(SortType.SERIAL, done1, done2, next)))
        // With every episode completed, playback starts over at the first episode with PLAY.
        assertEquals(PodcastEpisodeSelector.SelectedEpisode(done1, PodcastPlayButtonState.PLAY),
            selector.episodeToPlay(podcast(SortType.SERIAL, done1, done2)))

        val started = episode("4", progress = 50)
        // An episode in progress takes precedence over next, the episode after the last completed.
        assertEquals(PodcastEpisodeSelector.SelectedEpisode(started, PodcastPlayButtonState.CONTINUE_LISTENING),
            selector.episodeToPlay(podcast(SortType.SERIAL, done1, started, next)))
        // An empty podcast gives no episode and a PLAY label.
        assertEquals(PodcastEpisodeSelector.SelectedEpisode(null, PodcastPlayButtonState.PLAY),
            selector.episodeToPlay(podcast(SortType.SERIAL)))
    }
}
