/*
 * Works as a Dagger factory that chooses by id. Id 0 wraps the provided AppAnalytics in a new
 * LifecycleAnalytics, and any other id takes the database from AppXDatabase.getDatabase with the
 * provided Context.
 */
package com.drarerex.android.radio10gold.di

import android.content.Context
import com.drarerex.android.radio10gold.businesslogic.persistance.AppXDatabase
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.group.LifecycleAnalytics

internal class AnalyticsDatabaseProvider constructor(private val module: UtahGppStringComputer, private val provider: dagger.internal.Provider<*>, private val id: Int)
	: dagger.internal.Factory<Any?> {
	override fun get(): Any? {
		when (id) {
			0 -> {

				val appXAnalytics: AppAnalytics = provider.get() as AppAnalytics

				val result = LifecycleAnalytics(appXAnalytics)
				return result

			}
			else -> {

				val context: Context = provider.get() as Context

				val result = AppXDatabase.getDatabase(context)
				return result

			}
		}
	}
}
