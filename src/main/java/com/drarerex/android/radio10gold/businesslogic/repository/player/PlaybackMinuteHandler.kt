/*
 * Runs for each milestone minute that setupPlaybackListener lets through for one model. At minute
 * 0, it announces the model on the station or clip subject and stores it as recently played. Every
 * later milestone goes to trackMilestone with the model's live flag. At minute 1, it also fires a
 * once-per-install analytics event, guarded by a preference flag.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player

import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics

class PlaybackMinuteHandler(
	private val playerRepository: PlayerRepository,
	private val model: GenericModel
) : (Int) -> Unit {

	override fun invoke(minutes: Int) {
		when (minutes == 0) {
			true -> {
				when (model) {
					is StationModel -> playerRepository.setStation(model)
					is ClipModel -> playerRepository.setClip(model)
					else -> {}
				}
				// Runs for any model type; RecentPlayedRepository only logs types other than
				// station and clip.
				playerRepository.roomRepository.store(model)
			}
			false -> {}
		}

		// Minute 0 is not a milestone, so the first heartbeat comes at minute 1.
		when (minutes > 0) {
			true -> PlayerRepository.trackMilestone(
				playerRepository = playerRepository,
				minutes = minutes,
				isLive = model.isLiveContent()
			)
			false -> {}
		}

		// segment analytics
		when (minutes == 1) {
			true -> {
				val preferences = playerRepository.sharedPreferenceManager.preferences
				// Once the flag is written, this branch is skipped on every later minute 1, for
				// clips as well as streams.
				if (!preferences.getBoolean("first_live_stream_milestone_reached", false)) {
					playerRepository.appXPlayerAnalytics.apply {
						setState(DataStateKey.PLAYER_PLAYBACK_STATE, "milestone")
						trigger(
							AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.FIRST_MINUTE_OF_STREAM_ONCE_IN_LIFETIME
						)
					}
					// apply writes asynchronously; the flag is set only after the event is
					// triggered.
					preferences.edit().putBoolean("first_live_stream_milestone_reached", true).apply()
				}
			}
			false -> {}
		}
	}
}
