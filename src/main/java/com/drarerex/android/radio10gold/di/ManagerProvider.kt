/*
 * Works as a Dagger factory that chooses by id. Id 0 builds a new AdjustManager from the provided
 * Application, and any other id builds a new AppXConnectManager from a Context, so every get call
 * constructs a fresh instance.
 */
package com.drarerex.android.radio10gold.di

import android.app.Application
import android.content.Context
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.radio10gold.businesslogic.manager.AdjustManager

internal class ManagerProvider constructor(private val module: UtahGppStringComputer, private val provider: dagger.internal.Provider<*>, private val id: Int) :
	dagger.internal.Factory<Any?> {
	override fun get(): Any? {
		when (id) {
			0 -> {

				val application: Application = provider.get() as Application

				val result = AdjustManager(application)
				return result

			}
			else -> {

				val context: Context = provider.get() as Context

				val result = AppXConnectManager(context)
				return result

			}
		}
	}
}
