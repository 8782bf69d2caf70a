package com.drarerex.android.radio10gold.businesslogic.v2.service

import android.content.Context
import androidx.mediarouter.media.MediaRouter
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.Loggable

class AppXAudioManager(context: Context, val playerManager: AppXPlayerManager) : Loggable {

	override val logTag: String
		get() = "AppXAudioManager"

	val mediaRouter: MediaRouter = MediaRouter.getInstance(context)

	// Pauses playback when a route other than the phone itself is unselected
	val mediaRouterCallback: MediaRouter.Callback = object : MediaRouter.Callback() {
		override fun onRouteUnselected(router: MediaRouter, route: MediaRouter.RouteInfo, reason: Int) {
			log("onRouteUnselected: ${route.name}")
			// Only the default (built-in) route is exempt, so any other route pauses
			// playback.
			if (!route.isDefault) {
				playerManager.pause()
			}
			// The superclass is called whether or not playback was paused.
			super.onRouteUnselected(router, route, reason)
		}
	}

}
