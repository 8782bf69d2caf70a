/*
 * Works as a Dagger factory that chooses by id. Id 0 returns a new DefaultShortcutHandler, and any
 * other id takes an AppXDatabase from the provider and returns its recentlyPlayedDao.
 */
package com.drarerex.android.radio10gold.di

import android.content.Context
import dagger.internal.Preconditions
import com.drarerex.android.radio10gold.businesslogic.persistance.AppXDatabase
import com.drarerex.android.radio10gold.businesslogic.v2.shortcuts.DefaultShortcutHandler

internal class PersistenceProvider constructor(private val module: UtahGppStringComputer, private val provider: dagger.internal.Provider<*>, private val id: Int)
	: dagger.internal.Factory<Any?> {
	override fun get(): Any? {
		when (id) {
			0 -> {

				val context: Context = provider.get() as Context

				val result = DefaultShortcutHandler()
				return result

			}
			else -> {

				val database: AppXDatabase = provider.get() as AppXDatabase

				val result = database.recentlyPlayedDao()
				// Dagger's checkNotNull throws NullPointerException if the database hands back no
				// DAO.
				Preconditions.checkNotNull(result)
				return result

			}
		}
	}
}
