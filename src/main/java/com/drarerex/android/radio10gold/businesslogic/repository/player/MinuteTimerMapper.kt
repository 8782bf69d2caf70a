package com.drarerex.android.radio10gold.businesslogic.repository.player

import io.reactivex.rxjava3.functions.Function

/**
 * Live content reports the time played; on-demand content the device's position in the item.
 */
class MinuteTimerMapper(
	private val isLive: Boolean,
	private val playerRepository: PlayerRepository
) : Function<Int, Int> {
	override fun apply(seconds: Int): Int =
		if (isLive) seconds else playerRepository.appXConnect.position
}
