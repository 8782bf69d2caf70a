/*
 * Passes an elapsed minute only if it appears in the repository's milestoneMinutes; for example, 8
 * passes and 9 does not.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player

import io.reactivex.rxjava3.functions.Predicate

class MilestoneMinutePredicate<T>(
	private val playerRepository: PlayerRepository
) : Predicate<Int> {

	override fun test(t: Int): Boolean {
		return t in playerRepository.milestoneMinutes
	}
}
