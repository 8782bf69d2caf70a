package com.drarerex.android.radio10gold.di

import android.content.Context
import android.content.SharedPreferences
import com.drarerex.android.radio10gold.helper.PreferencesHolder
import com.drarerex.android.radio10gold.tracking.comscore.ComScoreConfig
import com.drarerex.android.radio10gold.businesslogic.v2.progress.AppXProgressManagerImpl
import com.drarerex.android.repositories.ProgressRepository

/**
 * Id 0 needs a Context provider for ComScoreConfig, id 1 a ProgressRepository for
 * AppXProgressManagerImpl, and any other id a SharedPreferences for PreferencesHolder. A wrong type
 * throws ClassCastException.
 */
internal class TrackingProvider constructor(private val module: UtahGppStringComputer, private val provider: dagger.internal.Provider<*>, private val id: Int)
	: dagger.internal.Factory<Any?> {
	override fun get(): Any? {
		when (id) {
			0 -> {

				val context: Context = provider.get() as Context

				val result = ComScoreConfig(context)
				return result

			}
			1 -> {

				val progressRepository: ProgressRepository = provider.get() as ProgressRepository

				val result = AppXProgressManagerImpl(progressRepository)
				return result

			}
			else -> {

				val sharedPreferences: SharedPreferences = provider.get() as SharedPreferences

				val result = PreferencesHolder(sharedPreferences)
				return result

			}
		}
	}
}
