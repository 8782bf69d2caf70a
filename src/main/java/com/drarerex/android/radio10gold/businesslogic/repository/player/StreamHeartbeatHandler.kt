/*
 * Last step of the trackMilestone chain. It records the milestone minute, the playback state and
 * the computed progress offset on the player analytics, then triggers STREAM_HEARTBEAT.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player

import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics

class StreamHeartbeatHandler(
	private val playerRepository: PlayerRepository,
	private val milestoneMinutes: Int
) : (Int) -> Unit {

	override fun invoke(progress: Int) {
		playerRepository.appXPlayerAnalytics.apply {
			// milestoneMinutes is the raw milestone, while progress is the value mapped from it by
			// the chain.
			tracker.setStateNumber(DataStateKey.STREAM_MILESTONE_MINUTES, milestoneMinutes)
			setState(DataStateKey.PLAYER_PLAYBACK_STATE, "milestone")
			setOffset(progress)
			// Each setter above is called before the trigger.
			trigger(AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.STREAM_HEARTBEAT)
		}
	}
}
