/*
 * Works as a Dagger factory whose two providers change meaning with id. Id 0 reads a Context and
 * an AppXPlayerManager to build AppXAudioManager, and any other id reads AppAnalytics and
 * AppXConnectManager to build SleepTimerAnalytics.
 */
package com.drarerex.android.radio10gold.di

import android.content.Context
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.v2.service.AppXAudioManager
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.group.SleepTimerAnalytics

internal class ServiceAnalyticsProvider constructor(private val module: UtahGppStringComputer, private val firstProvider: dagger.internal.Provider<*>, private val secondProvider: dagger.internal.Provider<*>, private val id: Int)
	: dagger.internal.Factory<Any?> {
	override fun get(): Any? {
		// Each branch reads the first provider and then the second. A provider of the wrong type
		// for the chosen id throws ClassCastException at its cast.
		when (id) {
			0 -> {

				val context: Context = firstProvider.get() as Context

				val appXPlayerManager: AppXPlayerManager = secondProvider.get() as AppXPlayerManager

				val result = AppXAudioManager(context, appXPlayerManager)
				return result

			}
			else -> {

				val appXAnalytics: AppAnalytics = firstProvider.get() as AppAnalytics

				val appXConnectManager: AppXConnectManager = secondProvider.get() as AppXConnectManager

				val result = SleepTimerAnalytics(appXAnalytics, appXConnectManager)
				return result

			}
		}
	}
}
