package com.drarerex.android.radio10gold.businesslogic.repository.player

import io.reactivex.rxjava3.functions.Function

/**
 * Turns the minutes played into the seconds the heartbeat reports as progress.
 */
object ProgressMinutesMapper : Function<Int, Int> {
	override fun apply(minutes: Int): Int = minutes * 60
}
