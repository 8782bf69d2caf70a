package com.drarerex.android.radio10gold.businesslogic.repository.player

import io.reactivex.rxjava3.functions.Function

/**
 * The progress a heartbeat reports: the seconds listened for live content, the playback position
 * of the current device for on-demand content.
 */
class MinuteTimerMapper(
	private val isLive: Boolean,
	private val playerRepository: PlayerRepository
) : Function<Int, Int> {
	override fun apply(seconds: Int): Int =
		if (isLive) seconds else playerRepository.appXConnect.position
}
