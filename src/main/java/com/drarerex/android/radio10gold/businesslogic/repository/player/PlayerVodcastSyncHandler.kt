/*
 * Receives JSON strings from a web page through a JavaScript interface and decodes them on a
 * single background thread. Play and pause events are forwarded to the player manager as PLAYING
 * or PAUSED states. appxPlayerManager is lateinit and must be set before a play or pause message
 * arrives. dispose cancels the pending subscriptions.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player

import android.content.Context
import android.webkit.JavascriptInterface
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.businesslogic.model.EmbedMessage
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.v2.progress.AppXProgressManager
import com.drarerex.android.radio10gold.constants.ExternalEmbed
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.serialization.json.Json
import timber.log.Timber

class PlayerVodcastSyncHandler(private val context: Context) {

	lateinit var appxPlayerManager: AppXPlayerManager
	var appxProgressManager: AppXProgressManager? = null

	private var lastProgress: Int? = null
	private var lastEventType: String? = null

	private val disposables = CompositeDisposable()
	/**
	 * Fields that EmbedMessage does not declare are skipped instead of failing the decode.
	 */
	internal val json = Json { ignoreUnknownKeys = true }

	internal object SyncErrorHandler : (Throwable) -> Unit {
		override fun invoke(error: Throwable) {
			Timber.d("PlayerVodcastSyncHandler Error: ${error.message}")
		}
	}

	fun syncPlayState(type: String) {
		// A repeat of the previous type is ignored, so two play messages in a row give one PLAYING
		// call. Types other than play or pause change nothing but are still recorded.
		if (lastEventType == type) {
			return
		}

		if (type == ExternalEmbed.EventType.PLAY.value) {
			Timber.d("PlayerVodcastSyncHandler: playing")
			appxPlayerManager.onPlayStateChanged(
				state = AppXConnectPlayState.PLAYING,
				error = null
			)
		} else if (type == ExternalEmbed.EventType.PAUSE.value) {
			Timber.d("PlayerVodcastSyncHandler: pausing")
			appxPlayerManager.onPlayStateChanged(
				state = AppXConnectPlayState.PAUSED,
				error = null
			)
		}

		lastEventType = type
	}

	@JavascriptInterface
	fun postMessage(json: String) {
		run {
			// A failed decode goes to SyncErrorHandler, which only logs it. Each subscription is
			// added to disposables so that dispose can cancel it.
			Observable.just(json)
				.subscribeOn(Schedulers.single())
				.map { this.json.decodeFromString(EmbedMessage.serializer(), it).payload }
				.subscribe(
					{ message ->
						message.eventType?.let { syncPlayState(it) }

						message.state?.position?.let { position ->
							val pos = position.toInt()
							if (lastProgress != pos) {
								lastProgress = pos
							}
						}
					},
					SyncErrorHandler,
					{},
					disposables
				)
		}
	}

	fun dispose() {
		disposables.dispose()
	}
}
