/*
 * Builds the player manager for dependency injection through Dagger's Factory interface, drawing
 * on seven separately supplied dependencies and returning the result untyped as Any?.
 */
package com.drarerex.android.radio10gold.di

import android.content.Context
import android.content.SharedPreferences
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerRepository
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManagerImpl
import com.drarerex.android.radio10gold.businesslogic.v2.progress.AppXProgressManager
import com.drarerex.android.repositories.AwsSubscriptionFactory
import com.drarerex.android.repositories.ObservableFactory

/**
 * Provider order is positional and must match the AppXPlayerManagerImpl constructor: Context,
 * AppXConnectManager, ObservableFactory, AwsSubscriptionFactory, SharedPreferences,
 * PlayerRepository, AppXProgressManager. Each get resolves all seven and builds a new manager. A
 * provider of the wrong type throws ClassCastException at its cast.
 */
internal class PlayerProvider constructor(private val module: UtahGppStringComputer, private val firstProvider: dagger.internal.Provider<*>, private val
	secondProvider: dagger.internal.Provider<*>, private val thirdProvider: dagger.internal.Provider<*>, private val fourthProvider: dagger.internal.Provider<*>,
										  private val fifthProvider: dagger.internal.Provider<*>, private val sixthProvider: dagger.internal.Provider<*>, private val
										  seventhProvider: dagger.internal.Provider<*>) : dagger.internal.Factory<Any?> {
	/**
	 * Each provider is asked once per call, from first to seventh. A provider that throws or
	 * returns the wrong type ends the call before any later provider is asked and before the
	 * manager is built.
	 */
	override fun get(): Any? {

		val context: Context = firstProvider.get() as Context

		val appXConnectManager: AppXConnectManager = secondProvider.get() as AppXConnectManager

		val observableFactory: ObservableFactory = thirdProvider.get() as ObservableFactory

		val awsSubscriptionFactory: AwsSubscriptionFactory = fourthProvider.get() as AwsSubscriptionFactory

		val sharedPreferences: SharedPreferences = fifthProvider.get() as SharedPreferences

		val playerRepository: PlayerRepository = sixthProvider.get() as PlayerRepository

		val appXProgressManager: AppXProgressManager = seventhProvider.get() as AppXProgressManager

		// Nothing here keeps the result, so sharing one instance must happen in the caller.
		// Callers also have to cast the Any? back to the manager type.
		val result = AppXPlayerManagerImpl(context, appXConnectManager, observableFactory, awsSubscriptionFactory,
			sharedPreferences, playerRepository, appXProgressManager)
		return result

	}
}
