/*
 * Shares the currently playing station or clip through subjects and drives minute-based playback
 * tracking. setupPlaybackListener ticks once a minute on io and keeps only the milestone minutes.
 * It hands each one to PlaybackMinuteHandler, which announces and stores the model at minute 0 and
 * calls trackMilestone after that. trackMilestone runs a one-shot chain: the minute goes through
 * ProgressMinutesMapper and MinuteTimerMapper into StreamHeartbeatHandler. playbackDisposable is
 * the one piece of state between calls, so only one model is tracked at a time.
 */
package com.drarerex.android.radio10gold.businesslogic.repository.player

import android.content.Context
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.businesslogic.repository.RecentPlayedRepository
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class PlayerRepository(
	val sharedPreferenceManager: ProfileIdStore,
	val appXPlayerAnalytics: AppXPlayerAnalytics,
	val roomRepository: RecentPlayedRepository,
	context: Context,
	val appXConnect: AppXConnectManager
) {

	/**
	 * Null until the first setupPlaybackListener call, and replaced on each call.
	 */
	var playbackDisposable: Disposable? = null

	/**
	 * PublishSubject, so a subscriber that attaches after an emission misses the current station.
	 */
	val stationSubject = PublishSubject.create<StationModel>()
	val clipSubject = PublishSubject.create<ClipModel>()

	/**
	 * Minute 0, minute 1, minute 8, then every 15 minutes up to 240. After 240 the interval keeps
	 * ticking, but nothing passes the filter.
	 */
	val milestoneMinutes: IntArray = intArrayOf(0, 1, 8, 15, 30, 45, 60, 75, 90, 105, 120, 135, 150, 165, 180, 195, 210, 225, 240)

	fun setStation(station: StationModel) {
		// emit currently playing station
		stationSubject.onNext(station)
	}

	fun setClip(clip: ClipModel) {
		// emit currently playing clip
		clipSubject.onNext(clip)
	}

	/**
	 * Counts the minutes that model plays, from 0, and hands each milestone minute to
	 * PlaybackMinuteHandler off the main thread, since minute 0 writes to the database. The player
	 * disposes it on its next state.
	 */
	fun setupPlaybackListener(model: GenericModel) {
		// Stops the previous model's ticks, so two models are never counted at once.
		playbackDisposable?.dispose()
		// The initial delay of 0 emits tick 0 at once, then 1, 2 and so on each minute; the Long
		// count is narrowed to Int.
		playbackDisposable = Observable.interval(0, 1, TimeUnit.MINUTES, Schedulers.io())
			.map { it.toInt() }
			.filter(MilestoneMinutePredicate<Int>(this))
			.subscribe(PlaybackMinuteHandler(this, model))
	}

	companion object {

		/**
		 * Called by PlaybackMinuteHandler for every milestone minute above 0.
		 */
		fun trackMilestone(
			playerRepository: PlayerRepository,
			minutes: Int,
			isLive: Boolean
		) {
			Observable.just(minutes)
				.subscribeOn(
					when (isLive) {
						true -> Schedulers.io()
						// For non-live content, work stays on io only when the current device type
						// is PHONE; any other type, or no current device, uses the main thread.
						false -> when (playerRepository.appXConnect.currentDevice?.type) {
							AppXConnectDeviceType.PHONE -> Schedulers.io()
							else -> AndroidSchedulers.mainThread()
						}
					}
				)
				.map(ProgressMinutesMapper)
				.map(
					MinuteTimerMapper(
						isLive = isLive,
						playerRepository = playerRepository
					)
				)
				.subscribeBy(
					onNext = StreamHeartbeatHandler(
						playerRepository = playerRepository,
						milestoneMinutes = minutes
					)
				)
		}
	}

}
