package com.drarerex.android.radio10gold.businesslogic.repository.player

import io.reactivex.rxjava3.functions.Function

/**
 * Turns a milestone minute into the seconds listened until then.
 */
object ProgressMinutesMapper : Function<Int, Int> {
	override fun apply(minutes: Int): Int = minutes * 60
}
