package com.drarerex.android.radio10gold.businesslogic.v2.volume

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.utils.Loggable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import androidx.core.content.ContextCompat
import com.drarerex.android.radio10gold.businesslogic.v2.analitycs.DisposeLoggingAction
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class VolumeLevelChangedBroadcastReceiver(val context: Context, val appXPlayerManager: AppXPlayerManager) : BroadcastReceiver(), Loggable {

	override val logTag: String
		get() = "VolumeLevelChangedBroadcastReceiver"

	companion object {
		const val INITIAL_VOLUME = 0
	}

	val disposables = CompositeDisposable()

	val volumeChangedSubject = PublishSubject.create<Unit>()

	val volumeDirectionSubject = PublishSubject.create<String>()

	// The direction ("up" or "down") of each volume change made while playing.
	val volumeSubject: PublishSubject<String>
		get() = volumeDirectionSubject

	var volumeDisposable: Disposable? = null

	val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

	/**
	 * Starts at 0 and is set to the current music volume in setup(), so the first handled event
	 * is compared with the volume at setup time.
	 */
	var lastVolume = INITIAL_VOLUME

	var shouldDispatch = false

	/**
	 * Only signals; the volume is read later in the chain, so it is the value at handling time,
	 * not the value from this intent.
	 */
	override fun onReceive(context: Context, intent: Intent) {
		log("onReceive()")
		volumeChangedSubject.onNext(Unit)
	}

	/**
	 * Registers for volume broadcasts and follows the play state, so that only changes made while
	 * playing or loading are dispatched.
	 */
	fun setup() {
		log("setup()")
		lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
		ContextCompat.registerReceiver(context, this, IntentFilter("android.media.VOLUME_CHANGED_ACTION"), ContextCompat.RECEIVER_NOT_EXPORTED)
		disposables.add(
			appXPlayerManager.appXConnectPlayState
				.doOnSubscribe(VolumeSetupSubscribeConsumer(this))
				.doOnDispose(DisposeLoggingAction(this, 3))
				.subscribe(PlayStateConsumer(this), PlayStateErrorConsumer(this))
		)
		observeVolumeChanges()
	}

	fun dispose() {
		log("dispose()")
		// unregisterReceiver throws when setup() never registered this receiver.
		try {
			context.unregisterReceiver(this)
		} catch (e: IllegalArgumentException) {
		}
		disposables.clear()
		volumeDisposable?.dispose()
		volumeDisposable = null
	}

	fun observeVolumeChanges() {
		log("observeVolumeChanges()")

		// Re-subscribing drops the earlier chain, so only one subscriber reads and writes
		// lastVolume.
		volumeDisposable?.dispose()

		// Volume events are rate-limited per second on the main thread before the direction is worked out
		volumeDisposable = volumeChangedSubject.throttleLatest(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).map {
				// Only STREAM_MUSIC is compared, so a broadcast for another stream finds no change
				// and emits nothing.
				val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
				val direction = when {
					lastVolume > currentVolume -> "down"
					lastVolume < currentVolume -> "up"
					else -> null
				}
				// Emits only "up" or "down"; an unchanged volume emits nothing.
				if (direction != null) {
					if (shouldDispatch) {
						log("observeVolumeChanges() | Dispatch")
						volumeDirectionSubject.onNext(direction)
					} else {
						log("observeVolumeChanges() | Not dispatching, shouldDispatchEvent was false.")
					}
					// Updated even when nothing was dispatched, so changes made while idle are
					// absorbed. For example, 5 to 7 while paused, then 7 to 6 while playing, gives
					// a single "down".
					lastVolume = currentVolume
				}
			}
		.subscribe()
	}

}
