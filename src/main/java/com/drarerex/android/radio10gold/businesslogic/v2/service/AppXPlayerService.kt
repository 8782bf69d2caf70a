/*
 * Runs a media browser service that serves a station tree to browser clients, keeps a media
 * session in step with the player, and holds a foreground notification while audio plays or loads.
 * onCreate pulls its collaborators from the application component, then registers the media route
 * callback, loads stored stations into autoMediaManager, creates the session and registers the
 * dismiss receiver. After that, subscriptions turn notification and play-state emissions into
 * foreground changes, published session states, recently played updates and browse-tree refreshes.
 * Session callbacks forward transport controls to appXPlayerManager. ServiceControl and the
 * companion running flag stop a second launch until onDestroy clears the flag and tears everything
 * down.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.service

import android.app.Notification
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import androidx.media.MediaBrowserServiceCompat
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import androidx.media.MediaBrowserServiceCompat.Result
import androidx.media.session.MediaButtonReceiver
import androidx.mediarouter.media.MediaRouteSelector
import androidx.mediarouter.media.MediaRouter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.repository.ConnectivityMonitor
import com.drarerex.android.radio10gold.businesslogic.v2.analitycs.AppXPlayerAnalyticsManager
import com.drarerex.android.radio10gold.businesslogic.v2.auto.AutoMediaManager
import com.drarerex.android.radio10gold.businesslogic.v2.notification.AppXNotificationManager
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.di.AppComponent2
import com.drarerex.android.radio10gold.utils.AndroidAutoStationsCollectionUtils
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio10gold.view.player.PlayerBottomSheetBehaviour
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.GraphModelType
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.collections.ClipCollectionModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import timber.log.Timber

import java.lang.reflect.Type
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class AppXPlayerService : MediaBrowserServiceCompat(), Loggable {

    /**
     * These are assigned only in onCreate, so any access before onCreate throws; onDestroy checks
     * isInitialized before using most of them.
     */
    lateinit var appXPlayerManager: AppXPlayerManager
    lateinit var analyticsManager: AppXPlayerAnalyticsManager
    lateinit var appXAudioManager: AppXAudioManager
    lateinit var appXNotificationManager: AppXNotificationManager
    lateinit var autoMediaManager: AutoMediaManager
    lateinit var networkChangeRepository: ConnectivityMonitor
    lateinit var sharedPreferences: SharedPreferences
    lateinit var navigationManager: NavigationManager

    /**
     * This is null until setupMediaSession runs and again after onDestroy releases it, so the ?.
     * calls elsewhere do nothing outside that window.
     */
    var mediaSession: MediaSessionCompat? = null
    /**
     * One builder is reused for every play-state update, so actions set by
     * updatePlaybackStateExtras stay in it and go out with the next build.
     */
    var playbackStateBuilder: PlaybackStateCompat.Builder? = null

    /**
     * This holds the notification, play-state and rootSubject subscriptions made in onCreate and
     * is disposed in onDestroy.
     */
    val disposables = CompositeDisposable()

    override val logTag = "AppXPlayerService"

    /**
     * Every client gets the same root, whatever its package or uid, and the extras ask for
     * grid-style browsable and playable items.
     */
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot {
        val bundle = Bundle().apply {
            putBoolean("android.media.browse.CONTENT_STYLE_SUPPORTED", true)

            // 2 = grid item display
            putInt(
                "android.media.browse.CONTENT_STYLE_BROWSABLE_HINT", 2
            )
            putInt(
                "android.media.browse.CONTENT_STYLE_PLAYABLE_HINT", 2
            )
        }

        // The id "/" is what onLoadChildren receives as parentId when a client asks for the top
        // level.
        return BrowserRoot("/", bundle)
    }

    /**
     * May replace the session's playback state before it answers. When idle and onboarded, the
     * state is reset to STATE_NONE; after that, an offline check publishes the no-internet error.
     * Because the offline check runs last, an idle, onboarded, offline device ends on the error.
     */
    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaItem>>) {
        log("onLoadChildren $parentId size ${autoMediaManager.getItemsForRoot(parentId).size}")
        // If the subject holds no value yet, both flags are false and the player is treated as
        // idle.
        val isPlaying = appXPlayerManager.appXConnectPlayState.value?.first == AppXConnectPlayState.PLAYING
        val isLoading = appXPlayerManager.appXConnectPlayState.value?.first == AppXConnectPlayState.LOADING
        if (!isPlaying && !isLoading) {
            if (sharedPreferences.getBoolean("on_boarding_complete", false)) {
                // Passing null takes the STATE_NONE branch, which clears an earlier error such as
                // the onboarding message.
                val simulatedMessage = null
                updatePlaybackStateMessage(simulatedMessage)
            }
        }
        if (!networkChangeRepository.isConnected()) {
            updatePlaybackStateMessage(getString(R.string.noInternetTryAgain))
        }

        // Replies with an empty list when autoMediaManager has not been assigned.
        result.sendResult(
            if (::autoMediaManager.isInitialized) autoMediaManager.getItemsForRoot(parentId).toMutableList() else ArrayList()
        )
    }

    /**
     * Builds a fresh PlaybackStateCompat rather than using playbackStateBuilder, so the published
     * state carries no actions until the next play-state event. Null or empty gives STATE_NONE;
     * any other text gives STATE_ERROR with that message, position 0 and speed 0.
     */
    fun updatePlaybackStateMessage(message: String?) {
        if (message.isNullOrEmpty()) {
            val state = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_NONE, 0L, 0f)
                .build()
            mediaSession?.setPlaybackState(state)
        } else {
            val state = PlaybackStateCompat.Builder()
                .setState(PlaybackStateCompat.STATE_ERROR, 0L, 0f)
                .setErrorMessage(2, message)
                .build()
            mediaSession?.setPlaybackState(state)
        }
    }

    /**
     * Picks one of four action sets from hasNext and hasPrevious; the four conditions do not
     * overlap, so exactly one runs. It only changes the builder and does not publish. For example,
     * hasNext true and hasPrevious false gives play/pause, next, play, pause and stop. Null
     * capabilities count as both false and give the smallest set.
     */
    fun updatePlaybackStateExtras() {
        val isAutoPlayEnabled = appXPlayerManager.playerCapabilities.value?.hasNext ?: false
        val isProgramPlaying = appXPlayerManager.playerCapabilities.value?.hasPrevious ?: false
        if (isAutoPlayEnabled && isProgramPlaying) {
            playbackStateBuilder?.setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_STOP
            )
        }
        if (isAutoPlayEnabled && !isProgramPlaying) {
            playbackStateBuilder?.setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_STOP
            )
        }
        if (!isAutoPlayEnabled && isProgramPlaying) {
            playbackStateBuilder?.setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_STOP
            )
        }
        if (!isAutoPlayEnabled && !isProgramPlaying) {
            playbackStateBuilder?.setActions(
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_STOP
            )
        }
    }

    /**
     * Uses notification id 1, the same id that the detach branch in onCreate re-posts with, so
     * both paths replace one notification. On API 30 and above the media playback service type is
     * passed; below that, 0.
     */
    fun startForegroundNotification(notification: Notification) {
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK else 0
        ServiceCompat.startForeground(this, 1, notification, flag)
    }

    override fun log(message: String, level: Int, ltag: Boolean) = super.log(message, level, ltag)

    /**
     * Order matters: the player and router are set up before the session, and the session must
     * exist before it is handed to the notification manager.
     */
    override fun onCreate() {
        super.onCreate()

        AppXApp.LOCATOR.let { locator ->
            if (!locator.startupManager.isStartupCompleted()) {
                log("onCreate() | Startup not completed, initialization pending...", ltag = true)
                // Only signals remoteConfigSubject; initialization continues without waiting for
                // startup to finish.
                AppXApp.remoteConfigSubject.onNext(Unit)
            }

            log("onCreate()", ltag = true)

            (locator.applicationComponent as AppComponent2).let { appComponent ->
                appXPlayerManager = appComponent.playerProvider.get()
                analyticsManager = appComponent.analyticsProvider.get()
                appXAudioManager = appComponent.audioManagerProvider.get()
                appXNotificationManager = appComponent.notificationProvider.get()
                // AutoMediaManager gets the application context, not the service, and its own
                // collection utilities built on the shared preferences provider.
                appComponent.application.applicationContext.let {
                    autoMediaManager = AutoMediaManager(it, AndroidAutoStationsCollectionUtils(appComponent.sharedPreferencesProvider.get()))
                }
                networkChangeRepository = appComponent.createRepository()
                sharedPreferences = appComponent.sharedPreferencesProvider.get()
                navigationManager = appComponent.playerViewProvider.get()

                val appXConnect = appComponent.appxConnectProvider.get()

                setupAppXMediaRouter()
                appXPlayerManager.setup()

                // This must follow the autoMediaManager assignment. It emits on rootSubject before
                // the rootSubject subscription at the end of onCreate is added.
                fetchAutoMediaData()

                // Assigning sessionToken here lets browser clients bind to this session.
                setupMediaSession()
                setupPlayerBroadcastReceiver()

                // setupMediaSession always assigns a session, so the log branch is only a
                // fallback.
                mediaSession?.let {
                    appXNotificationManager.setMediaSession(it)
                } ?: log("onCreate() | Media session was null when setting up the notification.", 6)

                // debounce keeps only the last notification of a burst arriving within 200 ms. In
                // RxJava, debounce with a time unit emits on the computation scheduler, so
                // doOnNext runs there and not on the main thread.
                disposables.add(
                    appXNotificationManager.notificationObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .doOnNext {
                            log("onCreate() | Active notification received.", ltag = true)
                            // While playing or loading, the service is kept in the foreground.
                            // Otherwise it leaves the foreground but keeps the notification, and
                            // re-posts it under id 1 so the content stays current.
                            if (appXPlayerManager.appXConnectPlayState.value?.first == AppXConnectPlayState.PLAYING || appXPlayerManager.appXConnectPlayState.value?.first == AppXConnectPlayState.LOADING) {
                                log("onCreate() | Starting service as Foreground.", ltag = true)
                                startForegroundNotification(it)
                            } else {
                                log("onCreate() | Stopping Foreground service. Not removing notifications.", ltag = true)
                                ServiceCompat.stopForeground(this@AppXPlayerService, ServiceCompat.STOP_FOREGROUND_DETACH)
                                NotificationManagerCompat.from(this@AppXPlayerService).notify(1, it)
                            }
                        }
                        .doOnError {
                            log("onCreate() | Active notification subscription received an error.", 6, true)
                        }
                        .doOnSubscribe {
                            log("onCreate() | Active notification subscribed.", ltag = true)
                        }
                        .doOnDispose {
                            log("onCreate() | Active notification subscription disposed.", ltag = true)
                        }
                        .subscribe()
                )

                // Turns each play-state emission into a published session state with unknown
                // position, adds the current item to recently played, and then updates actions.
                disposables.add(
                    appXPlayerManager.appXConnectPlayState
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext {
                            log("onCreate() | Juke connect state change received. State: ${it.first.name}", ltag = true)
                            playbackStateBuilder?.apply {
                                val time = SystemClock.elapsedRealtime()
                                // Speed is 1 only for PLAYING; STOPPED and any other state map to
                                // STATE_STOPPED.
                                when (it.first) {
                                    AppXConnectPlayState.PLAYING -> setState(PlaybackStateCompat.STATE_PLAYING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f, time)
                                    AppXConnectPlayState.PAUSED -> setState(PlaybackStateCompat.STATE_PAUSED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f, time)
                                    AppXConnectPlayState.LOADING -> setState(PlaybackStateCompat.STATE_BUFFERING, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f, time)
                                    else -> setState(PlaybackStateCompat.STATE_STOPPED, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 0f, time)
                                }
                            }?.let { builder ->
                                mediaSession?.setPlaybackState(builder.build())
                                if (appXPlayerManager.appXConnectPlayState.value?.first == AppXConnectPlayState.PLAYING || appXPlayerManager.appXConnectPlayState.value?.first == AppXConnectPlayState.LOADING) {
                                    // Moves the item to the front and drops its older entry. For
                                    // example, [A, B, C] with current item B becomes [A, C] and
                                    // then [B, A, C], while a new item D gives [D, A, B, C]. The
                                    // list has no length cap here.
                                    appXPlayerManager.currentItem?.let { item ->
                                        // Move the current item to the top of the recently played list and persist it
                                        val recentlyPlayedModels = autoMediaManager.recentlyPlayedModels
                                        val index = recentlyPlayedModels.indexOfFirst { model -> model.id == item.id }
                                        if (index != -1) {
                                            recentlyPlayedModels.removeAt(index)
                                        }
                                        recentlyPlayedModels.add(0, item)
                                        val json = Gson().toJson(recentlyPlayedModels)
                                        // apply() writes the JSON asynchronously; the in-memory
                                        // list is updated right after without waiting for it.
                                        autoMediaManager.collectionUtils.sharedPreferences.edit().putString("recently_played", json).apply()
                                        autoMediaManager.updateRecentlyPlayedItems(recentlyPlayedModels)
                                        // Emitting "recently_played" lets the rootSubject
                                        // subscription send notifyChildrenChanged for that node.
                                        autoMediaManager.rootSubject.onNext("recently_played")
                                    }
                                }
                                // Actions are changed after publishing, so they first appear in
                                // the next published state.
                                updatePlaybackStateExtras()
                            }
                        }
                        .doOnError {
                            log("onCreate() | Juke connect state subscription received an error.", 6, true)
                        }
                        .doOnSubscribe {
                            log("onCreate() | Juke connect state subscribed.", ltag = true)
                        }
                        .doOnDispose {
                            log("onCreate() | Juke connect state subscription disposed.", ltag = true)
                        }
                        .subscribe()
                )

                // Called unconditionally so the service enters the foreground right after
                // startForegroundService, as Android 8 and above require.
                startForegroundNotification(appXNotificationManager.buildNotification())

                // Until onboarding is complete, clients see this error. onLoadChildren resets the
                // state only once the onboarding flag is true.
                if (!sharedPreferences.getBoolean("on_boarding_complete", false)) {
                    updatePlaybackStateMessage(baseContext.getString(R.string.android_auto_finish_the_first_steps_before_continue))
                }

                // Refreshes a browse node unless the player is PAUSED or STOPPED. With no state
                // value yet, both comparisons see null and the refresh goes ahead.
                disposables.add(
                    autoMediaManager.rootSubject.subscribe {
                        if (appXPlayerManager.appXConnectPlayState.value?.first != AppXConnectPlayState.PAUSED && appXPlayerManager.appXConnectPlayState.value?.first != AppXConnectPlayState.STOPPED) {
                            notifyChildrenChanged(it)
                        }
                    }
                )
            }
        }
    }

    override fun onDestroy() {
        log("onDestroy()", ltag = true)

        // Cleared first, so ServiceControl.startPlayerService can launch the service again after this point.
        running = false

        // Disposing first stops notification posts and state writes while the rest is torn down.
        disposables.dispose()
        if (::appXAudioManager.isInitialized) {
            appXAudioManager.log("remove mediaRouterCallback")
            appXAudioManager.mediaRouter.removeCallback(appXAudioManager.mediaRouterCallback)
        }
        if (::appXNotificationManager.isInitialized) {
            appXNotificationManager.dispose()
        }
        // Sets the field to null after release so later ?. calls on the session do nothing.
        mediaSession?.let {
            it.isActive = false
            it.release()
            mediaSession = null
        }
        // Exceptions from unregistering are swallowed, so teardown continues even if the receiver
        // was never registered.
        removePlayerBroadcastReceiver()
        if (::appXPlayerManager.isInitialized) {
            appXPlayerManager.reset()
        }
        if (::analyticsManager.isInitialized) {
            analyticsManager.reset()
        }
        // clear(), unlike dispose(), leaves the container usable for later additions.
        autoMediaManager.disposables.clear()

        super.onDestroy()
    }

    /**
     * Hands media-button intents to the session, which turns them into callback calls.
     * START_NOT_STICKY stops the system from recreating the service after its process is killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        log("onStartCommand() | Intent: $intent Flags: $flags StartID: $startId")

        mediaSession?.let { session ->
            MediaButtonReceiver.handleIntent(session, intent)
        }

        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        log("onTaskRemoved() | Root intent: $rootIntent")
        // Removing the app task also cancels the app's notifications and stops the service.
        ServiceControl.stop(this)
    }

    override fun setCustomKey(key: String, value: String) = super.setCustomKey(key, value)

    /**
     * Discovery is requested for live-audio and remote-playback routes;
     * appXAudioManager.mediaRouterCallback receives the results until onDestroy removes it.
     */
    private fun setupAppXMediaRouter() {
        appXAudioManager.apply {
            val selector = MediaRouteSelector.Builder()
                .addControlCategory("android.media.intent.category.LIVE_AUDIO")
                .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                .build()
            mediaRouter.addCallback(selector, mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY)
        }
    }

    /**
     * Loads the stored radio stations and builds the Android Auto media collections from them.
     */
    @Suppress("UNCHECKED_CAST", "TooGenericExceptionCaught")
    private fun fetchAutoMediaData() {
        autoMediaManager.let { manager ->
            val radioStationModels = manager.radioStationModels
            manager.log("fetchData |  {${radioStationModels.size}} ")
            val collectionUtils = manager.collectionUtils
            val gson = Gson()
            val json = collectionUtils.sharedPreferences.getString("radio_stations", null)
            // The TypeToken keeps the generic element type that Gson needs to build StationModel
            // objects.
            val type: Type = object : TypeToken<ArrayList<StationModel>>() {}.type
            val stations: ArrayList<StationModel> = if (!json.isNullOrEmpty()) {
                try {
                    gson.fromJson<Any>(json, type) as ArrayList<StationModel>
                } catch (e: Exception) {
                    ArrayList()
                }
            } else {
                ArrayList()
            }
            // With an empty result nothing is cleared and addAll adds nothing, so earlier models
            // are kept.
            if (stations.isNotEmpty()) {
                radioStationModels.clear()
            }
            radioStationModels.addAll(stations)
            if (stations.isNotEmpty()) {
                manager.log("createAutoMediaCollection |  {${stations.size}} {radio_stations}")
                val radioStationItems = manager.radioStationItems
                // Once items exist, a later call refreshes the models but neither rebuilds items
                // nor reloads recently played.
                if (radioStationItems.isEmpty()) {
                    stations.filter { it.type == GraphModelType.STATION }.forEach { model ->
                        try {
                            radioStationItems.add(AutoMediaManager.createMediaItem(model, "radio_stations"))
                        } catch (e: Exception) {
                            println("AutoMediaManager createAutoMediaCollection $e")
                        }
                    }
                    manager.log("createStationsAutoMediaCollection |  {${radioStationItems.size}} {radio_stations}")
                    val recentlyPlayedModels = manager.recentlyPlayedModels
                    recentlyPlayedModels.clear()
                    recentlyPlayedModels.addAll(collectionUtils.getRecentlyPlayedList())
                    if (recentlyPlayedModels.isNotEmpty()) {
                        manager.updateRecentlyPlayedItems(collectionUtils.getRecentlyPlayedList())
                    }
                    manager.rootSubject.onNext("radio_stations")
                    manager.rootSubject.onNext("recently_played")
                }
            }
        }
    }

    /**
     * The first state carries the full action set until updatePlaybackStateExtras narrows it.
     * Passing a null handler makes the session deliver callbacks on the calling thread's looper.
     * The controller built at the end is not kept.
     */
    private fun setupMediaSession() {
        log("setupMediaSession()")

        MediaSessionCompat(baseContext, "JukePlayerService").let { mediaSession ->
            playbackStateBuilder = PlaybackStateCompat.Builder().apply {
                setActions(
                    PlaybackStateCompat.ACTION_PLAY_PAUSE or
                        PlaybackStateCompat.ACTION_SKIP_TO_NEXT or
                        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
                        PlaybackStateCompat.ACTION_PLAY or
                        PlaybackStateCompat.ACTION_PAUSE or
                        PlaybackStateCompat.ACTION_STOP
                )
            }

            mediaSession.setPlaybackState(playbackStateBuilder?.build())
            mediaSession.isActive = true
            mediaSession.setCallback(MediaSessionCallback(), null)

            this.mediaSession = mediaSession
            sessionToken = mediaSession.sessionToken

            MediaControllerCompat(baseContext, mediaSession.sessionToken)
        } ?: log("setupMediaSession() | Media session was null, aborting.", 6)
    }

    /**
     * One receiver instance is created with the service, so the same object is registered and
     * unregistered.
     */
    val playerBroadcastReceiver = NotificationDismissReceiver()

    /**
     * This is a BroadcastReceiver which makes actions to
     * certain cases related to the notification of the player.
     */
    inner class NotificationDismissReceiver : BroadcastReceiver() {
        // Acts only on "notification_dismissed", stopping the service and cancelling notifications
        // through ServiceControl; other actions and null intents are ignored.
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "notification_dismissed" -> {
                    log("jukePlayerServiceBroadcastReceiver | Received an Intent to stop the service.")
                    ServiceControl.stop(this@AppXPlayerService)
                }
            }
        }
    }

    /**
     * Register a BroadcastReceiver for getting notified of certain
     * actions related to the notification of the Player (e.g. dismiss)
     */
    private fun setupPlayerBroadcastReceiver() {
        log("setupPlayerBroadcastReceiver()")

        IntentFilter().apply {
            addAction("notification_dismissed")
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering this action.
            ContextCompat.registerReceiver(this@AppXPlayerService, playerBroadcastReceiver, this, ContextCompat.RECEIVER_NOT_EXPORTED)
        }
    }

    /**
     * Unregister receiver of the player
     */
    @Suppress("TooGenericExceptionCaught")
    private fun removePlayerBroadcastReceiver() {
        log("removePlayerBroadcastReceiver()")

        try {
            unregisterReceiver(playerBroadcastReceiver)
        } catch (e: Exception) {
        }
    }

    /**
     * Maps session transport controls onto appXPlayerManager and pushes state back through its
     * play-state subject.
     */
    inner class MediaSessionCallback : MediaSessionCompat.Callback() {

        /**
         * Play is ignored when no item has been set.
         */
        override fun onPlay() {
            log("onPlay.", 4)
            if (appXPlayerManager.currentItem != null) {
                appXPlayerManager.play()
            }
        }

        override fun onPause() {
            log("onPause.", 4)
            appXPlayerManager.pause()
        }

        override fun onStop() {
            log("onStop.", 4)
            appXPlayerManager.stop()
        }

        /**
         * After previous(), STOPPED is re-emitted as STOPPED and any other state is pushed as
         * PAUSED, so a playing player is reported paused. The play-state subscription then
         * publishes that state.
         */
        override fun onSkipToPrevious() {
            log("onSkipToPrevious.", 4)
            appXPlayerManager.previous()
            if (appXPlayerManager.appXConnectPlayState.value?.first == AppXConnectPlayState.STOPPED) {
                appXPlayerManager.appXConnectPlayState.onNext(Pair(AppXConnectPlayState.STOPPED, null))
            } else {
                appXPlayerManager.appXConnectPlayState.onNext(Pair(AppXConnectPlayState.PAUSED, null))
            }
            updatePlaybackStateExtras()
        }

        /**
         * Does nothing to the player when capabilities are null. Otherwise it passes hasNext to
         * next(), and only when the result is neither PLAYING nor LOADING does it push STOPPED or
         * PAUSED, as onSkipToPrevious does.
         */
        override fun onSkipToNext() {
            log("onSkipToNext.", 4)
            appXPlayerManager.playerCapabilities.value?.let {
                appXPlayerManager.next(it.hasNext)
                if (appXPlayerManager.appXConnectPlayState.value?.first != AppXConnectPlayState.PLAYING &&
                    appXPlayerManager.appXConnectPlayState.value?.first != AppXConnectPlayState.LOADING
                ) {
                    if (appXPlayerManager.appXConnectPlayState.value?.first == AppXConnectPlayState.STOPPED) {
                        appXPlayerManager.appXConnectPlayState.onNext(Pair(AppXConnectPlayState.STOPPED, null))
                    } else {
                        appXPlayerManager.appXConnectPlayState.onNext(Pair(AppXConnectPlayState.PAUSED, null))
                    }
                }
            }
            updatePlaybackStateExtras()
        }

        /**
         * Expects ids of the form station id, "|", parent id; for example "abc|radio_stations"
         * gives station "abc" under "radio_stations". Any text after a second "|" is ignored. An
         * unknown parent or an unmatched station returns without touching the player.
         */
        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            log("onPlayFromMediaId.", 4)
            if (mediaId == null) return

            val parts = mediaId.split("|")
            val currentStationId = parts[0]
            val parentId = parts[1]

            val mediaItems = autoMediaManager.getModelsForRoot(parentId)
            val currentStation = when (parentId) {
                "radio_stations" -> autoMediaManager.radioStationModels.firstOrNull { it.id == currentStationId }
                "recently_played" -> autoMediaManager.recentlyPlayedModels.firstOrNull { it.id == currentStationId }
                else -> null
            } ?: return

            appXPlayerManager.apply {
                // Stopping first ends the previous playout before the new list and index are set.
                stop()
                setItems(currentStation, mediaItems)
                playItem(mediaItems.indexOf(currentStation))
                currentCollection()?.slug
                play()
            }
            updatePlaybackStateExtras()
        }

        /**
         * Takes the first station whose title contains the query, ignoring case under Locale.ROOT,
         * so "gold" matches "Radio Gold". With no match, playback is stopped and cleared, the
         * player UI collapses and navigates back, and the error is published later.
         */
        override fun onPlayFromSearch(query: String?, extras: Bundle?) {
            log("onPlayFromSearch $query", 4)
            if (query == null) return

            val station = autoMediaManager.radioStationModels.firstOrNull { it.title?.lowercase(Locale.ROOT)?.contains(query.lowercase(Locale.ROOT)) == true }

            if (station != null) {
                log("getGenericModelByTitle", 4)
                val mediaItems = autoMediaManager.getModelsForRoot("radio_stations")
                appXPlayerManager.apply {
                    setItems(station, mediaItems)
                    playItem(mediaItems.indexOf(station))
                    currentCollection()?.slug
                    play()
                    updatePlaybackStateExtras()
                }
            } else {
                appXPlayerManager.stop()
                appXPlayerManager.setCurrentPlayout(PlaybackRequest(ClipCollectionModel(null, null, null, emptyList(), false), null))
                navigationManager.playerEvents.onNext(PlayerBottomSheetBehaviour.COLLAPSED)
                navigationManager.navigateBackEvents.onNext(Unit)
                Timer().let { timer ->
                    val task = StationNotFoundTask(this@AppXPlayerService, query)
                    timer.schedule(object : TimerTask() {
                        override fun run() {
                            try {
                                task.run()
                            } finally {
                                timer.cancel()
                            }
                        }
                    }, TimeUnit.SECONDS.toMillis(1).plus(TimeUnit.MILLISECONDS.toMillis(500)))
                }
            }
        }
    }

    /**
     * Runs on the Timer thread and publishes an error state whose message contains the search
     * query passed in as stationId.
     */
    inner class StationNotFoundTask(private val service: AppXPlayerService, private val stationId: String) : TimerTask() {
        override fun run() {
            val errorSimulationMessage = "Station $stationId is not found"
            service.updatePlaybackStateMessage(errorSimulationMessage)
        }
    }

    /**
     * The running flag is set before launching so repeated calls return early; it is cleared when
     * a launch throws and in onDestroy.
     */
    object ServiceControl {
        fun startPlayerService(context: Context) {
            if (running) {
                Timber.d("AppXPlayerService: startService() | Service already active.")
                return
            }
            Timber.d("AppXPlayerService: startService()")

            running = true
            val intent = Intent(context, AppXPlayerService::class.java)

            try {
                // On API 26 and above, the start is posted to the main looper. An exception there
                // is caught inside the posted block, which clears the flag later; the outer catch
                // covers the posting and the startService path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Handler(Looper.getMainLooper()).post {
                        try {
                            ContextCompat.startForegroundService(context, intent)
                        } catch (e: Exception) {
                            running = false
                            Timber.d("AppXPlayerService: startService() exception: ${e.message}")
                        }
                    }
                } else {
                    context.startService(intent)
                }
            } catch (e: Exception) {
                running = false
                Timber.d("AppXPlayerService: startService() exception: ${e.message}")
            }
        }

        /**
         * cancelAll removes every notification this app has shown, not just the player's. running
         * is left as is; onDestroy clears it.
         */
        fun stop(context: Context) {
            Timber.d("AppXPlayerService: stopService()")
            NotificationManagerCompat.from(context).let {
                it.cancelAll()
                context.stopService(Intent(context, AppXPlayerService::class.java))
            }
        }
    }

    companion object {
        /**
         * The flag is shared by the whole process and lives outside any service instance.
         */
        var running = false
    }
}
