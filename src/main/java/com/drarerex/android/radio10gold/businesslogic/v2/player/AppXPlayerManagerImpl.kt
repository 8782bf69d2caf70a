package com.drarerex.android.radio10gold.businesslogic.v2.player

import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.utils.extensions.configValue
import android.content.Context
import android.content.SharedPreferences
import android.os.CountDownTimer
import android.util.Log

import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceConnection
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectLogger
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.AppXConnectMetadata
import com.drarerex.android.appx_connect.AppXConnectTrack
import com.drarerex.android.appx_connect.DeviceListener
import com.drarerex.android.appx_connect.PlaybackListener
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackCapabilities
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerRepository
import com.drarerex.android.radio10gold.businesslogic.v2.progress.AppXProgressManager
import com.drarerex.android.radio10gold.businesslogic.v2.service.AppXPlayerService
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.AppXProgressEventType
import com.drarerex.android.repositories.AwsSubscriptionFactory
import com.drarerex.android.repositories.ObservableFactory
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.GraphModelType
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.CollectionType
import com.drarerex.android.repositories.models.collections.StationCollectionModel
import com.drarerex.android.repositories.models.properties.ConfigEntryKey
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.repositories.models.properties.MediaSource
import com.drarerex.android.repositories.models.properties.Playout
import com.drarerex.android.repositories.models.properties.ScheduleModel
import com.drarerex.android.repositories.util.SubscriptionType

import fragment.StationCollectionModelV2

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.ReplaySubject

import java.util.concurrent.TimeUnit

class AppXPlayerManagerImpl(
    private val context: Context,
    private val appXConnectManager: AppXConnectManager,
    private val remoteRepository: ObservableFactory,
    private val collectionRepository: AwsSubscriptionFactory,
    private val preferences: SharedPreferences,
    private val playerRepository: PlayerRepository,
    private val progressTracker: AppXProgressManager
) : AppXPlayerManager,
    Loggable,
    PlaybackListener,
    DeviceListener {

    override val logTag: String = "AppXPlayerManager"

    /**
     * Internal state
     ***************************************************************************************************************************************************/

    // Disposed in reset().
    private lateinit var appXPlayerManagerCompositeDisposable: CompositeDisposable

    // Dispose references for specific subscriptions.
    private var fetchPlayoutDisposable: Disposable? = null
    /**
     * These are kept apart from the composite so each can be replaced: fetchPlayout(),
     * subscribeToPlayoutChanges() and onPlayStateChanged() dispose the old one before assigning a new
     * one.
     */
    private var playoutChangesDisposable: Disposable? = null
    private var deviceErrorDisposable: Disposable? = null

    // Tracks whether we've already set up the player or not.
    private var setupCompleted: Boolean = false

    // Tracks whether the UI is active or not.
    private var uiActive: Boolean = false

    // Tracks whether the player is expanded or not.
    private var playerExpanded: Boolean = false

    /**
     * Subjects that hold the internal player state.
     ***************************************************************************************************************************************************/

    // The collection that is currently being played.
    override lateinit var activeCollection: BehaviorSubject<PlaybackRequest>

    // The index of the active item within activeCollection.
    override lateinit var activeIndex: BehaviorSubject<Int>

    // Emits whenever the Player switches to a new item.
    override lateinit var activeItemUpdated: PublishSubject<Unit>

    // Emits an empty event whenever a new playout is set.
    override lateinit var activePlayoutUpdated: PublishSubject<Unit>

    // Emits an empty event whenever a new schedule is set.
    override lateinit var activeScheduleUpdated: PublishSubject<Unit>

    // Starts with the previously stored HD state.
    private lateinit var hdState: BehaviorSubject<Boolean>

    private lateinit var videoState: BehaviorSubject<Boolean>

    /**
     * Subjects that hold connect related state.
     ***************************************************************************************************************************************************/

    // This subject receives events when a connect control is pushed.
    override lateinit var appXConnectSkip: PublishSubject<Pair<AppXPlayerControls, Int>>

    // This subject receives events when next is pressed
    override lateinit var appXConnectNext: PublishSubject<Unit>

    // This subject receives events when previous is pressed
    override lateinit var appXConnectPrevious: PublishSubject<Unit>

    // This subject receives events when a seek is requested
    override lateinit var appXConnectSeekTo: PublishSubject<Int>

    // This subject receives events when a connect total duration is found.
    override lateinit var appXConnectDuration: BehaviorSubject<Int>

    // Whenever the state of the player has changed (played, paused, stopped), the new state
    // is published through this subject.
    override lateinit var appXConnectPlayState: BehaviorSubject<Pair<AppXConnectPlayState, AppXConnectError?>>

    // Whenever the connection state of a device changes, the new state is published through this subject.
    override lateinit var appXConnectDeviceConnectionState: BehaviorSubject<Pair<AppXConnectDeviceConnection, AppXConnectDevice?>>

    // This subject receives events when a connect progress is found.
    override lateinit var appXConnectProgress: ReplaySubject<Int>

    // This subject emits when the sleep timer has finished.
    override lateinit var timerFinished: PublishSubject<Unit>

    // This subject receives the time left of every second until the sleep timer is finished.
    override lateinit var timerTick: PublishSubject<Long>
    /**
     * This is created by setSleepTimer(), started by startSleepTimer() and cancelled by cancelSleepTimer()
     * and reset().
     */
    private var sleepTimer: CountDownTimer? = null

    /**
     * Capabilities of the current item and device.
     ***************************************************************************************************************************************************/

    override lateinit var playerCapabilities: BehaviorSubject<PlaybackCapabilities>

    override val collectionType: CollectionType?
    get() {
        // This is null while no collection has been set.
        return activeCollection.value?.collection?.type
    }

    /**
     * Returns the current track, extracted directly from activeCollection and activeIndex.
     */
    override val currentItem: GenericModel?
        get() {
            // This is null until both a collection and an index have been published. A collection
            // whose items are null makes the !! below throw.
            val collection: PlaybackRequest = activeCollection.value ?: return null
            val index: Int = activeIndex.value ?: return null

            // Returns null if the index is out of bounds.
            return collection.collection.items!!.getOrNull(index)
        }

    /**
     * Publicly accessible setters
     * ***************************************************************************************************************************************************/

    /**
     * Sets the collection that is being played. Stops the device when a different collection
     * replaces one that is currently playing.
     */
    override fun setCurrentPlayout(collection: PlaybackRequest) {

        log("============================================================================")
        log("changeActiveCollection() | Collection: ${collection.playoutTitle}", isEnabled = true)

        // This sends the STOP progress event for the outgoing item while currentItem still
        // resolves against the old collection. Once activeCollection changes, currentItem would
        // point into the new one.
        stopIfPlaying()

        // Stop the player only if the collection changed.
        if (appXConnectPlayState.value?.first == AppXConnectPlayState.PLAYING) {
            // Setting the same collection again (same slug) keeps it playing. Only a different
            // slug stops the device.
            if (collection.collection.slug != activeCollection.value?.collection?.slug) {
                appXConnectManager.stop()
            }
        }

        // activeIndex is left as it is, so until playItem() runs, currentItem resolves the old
        // index against the new items.
        activeCollection.onNext(collection)

    }

    override fun refreshPlayout() {
        val playState = appXConnectPlayState.value?.first
        // A null state, when nothing has been reported yet, falls to the else branch and starts
        // playback.
        when (playState) {
            AppXConnectPlayState.PLAYING -> {
                // Live items are stopped rather than paused. On demand items are paused.
                if (currentItem?.isLiveContent() == true) {
                    log("playStop() | stop()")
                    stop()
                } else if (currentItem?.isLiveContent() == false) {
                    log("playStop() | pause()")
                    pause()
                }
            }
            AppXConnectPlayState.COMPLETED -> {
                // After completion, playback restarts only when a next item exists.
                if (playerCapabilities.value?.hasNext == true) {
                    log("playStop() | play()")
                    play()
                }
            }
            AppXConnectPlayState.LOADING -> {
                // Nothing to do while the player is loading.
            }
            else -> {
                log("playStop() | play()")
                play()
            }
        }
    }

    override fun resubscribeToPlayoutChanges() {
        val item = currentItem
        if (item != null && item.isLiveContent()) {
            subscribeToPlayoutChanges(item)
        }
    }

    fun setupConnectMetadata(genericModel: GenericModel) {
        // Without a stream URI no track is prepared.
        val streamUrl = genericModel.streamURI()
        if (streamUrl != null) {

            val streamHdUrl = genericModel.hdStreamURI()
            val seekable = genericModel.isLiveContent() == false
            log("setupConnect() | Stream URI: $streamUrl | HD Stream URI: $streamHdUrl | Is on demand: $seekable")


            // Items without a slug get the id "n/a".
            val trackId = genericModel.slug ?: "n/a"
            val track = AppXConnectTrack(
                id = trackId,
                streamUrl = streamUrl,
                streamHdUrl = genericModel.hdStreamURI(),
                seekable = genericModel.isLiveContent() == false,
                metadata = generateAppXConnectMetadata(genericModel, genericModel.title)
            )

            appXConnectManager.prepareTrack(track)
        } else {
            log("setupConnect() | No stream URI was available.", Log.ERROR)
        }
    }

    /**
     * Initializes the Player once. Subsequent calls are ignored until reset() is called.
     */
    override fun setup() {
        // setup() runs once until reset() clears setupCompleted. Calling it again keeps the
        // existing subjects and their subscribers.
        if (setupCompleted) {
            log("setup() | Previously completed, ignoring this request.")
            return
        }
        log("setup()")

        // Here, we're initializing our disposables.
        appXPlayerManagerCompositeDisposable = CompositeDisposable()

        // Here, we're initializing all of our subjects and other objects.
        activeCollection = BehaviorSubject.create()

        activeIndex = BehaviorSubject.create()
        activeItemUpdated = PublishSubject.create()
        activePlayoutUpdated = PublishSubject.create()
        activeScheduleUpdated = PublishSubject.create()

        // The HD state is restored from preferences and defaults to false when nothing was stored.
        hdState = BehaviorSubject.createDefault(preferences.getBoolean("previous_hd_state", false))
        videoState = BehaviorSubject.createDefault(false)

        appXConnectSkip = PublishSubject.create()
        appXConnectNext = PublishSubject.create()
        appXConnectPrevious = PublishSubject.create()
        appXConnectSeekTo = PublishSubject.create()
        appXConnectPlayState = BehaviorSubject.create()
        appXConnectDeviceConnectionState = BehaviorSubject.create()
        // ReplaySubject.create() keeps every value, so a late subscriber first receives every
        // progress value emitted since setup.
        appXConnectProgress = ReplaySubject.create()
        appXConnectDuration = BehaviorSubject.create()
        timerFinished = PublishSubject.create()
        timerTick = PublishSubject.create()
        playerCapabilities = BehaviorSubject.create()
        val appXConnectManager = appXConnectManager
        // Listeners are registered only after every subject exists, because their callbacks
        // publish into these lateinit subjects.
        appXConnectManager.addPlaybackListener(this)
        appXConnectManager.addDeviceListener(this)

        progressTracker.setup()

        log("isSetupCompleted() | Value: true")
        this.setupCompleted = true
        log("setup() ================================================")
    }

    private fun generateAppXConnectMetadata(
        genericModel: GenericModel,
        collectionName: String?
    ): AppXConnectMetadata {

        //************* Add Mount Point or Mp3 ********************************************************
        val media = genericModel.media.associateBy({ it.source }, { it.uri })
        // MP3 or mount point takes precedence over AAC. With none of these sources the stream type
        // stays null. If media lists a source twice, associateBy keeps the last uri.
        var streamType: String? = null
        if (media.containsKey(MediaSource.MOUNT_POINT) || media.containsKey(MediaSource.AUDIO_MP3)) {
            streamType = "audio/mpeg"
        } else if (media.containsKey(MediaSource.AUDIO_AAC)) {
            streamType = "audio/aac"
        }
        //***********************************************************************************************

        //****** Generate Image URL **************

        val imgUrl: String? = genericModel.images.imageFromType(ImageType.IMAGE)
        //*******************************************

        //****** Generate Title and Content Title ****************************

        fun contentTitle(genericModel: GenericModel): String?  = if (genericModel.isLiveContent()) genericModel.title
        else if (genericModel is ClipModel) genericModel.parentTitle ?: collectionName
        else genericModel.title


        // Live items use the brand name config as subtitle. Clips use their own title, while their
        // content title comes from the parent title or the collection name. Other on demand items
        // get no subtitle.
        fun subTitle(genericModel: GenericModel): String? = if (genericModel.isLiveContent()) genericModel.configs.configValue(ConfigEntryKey.BRANDNAME)
        else (genericModel as? ClipModel)?.title

        //**************************************************************

        val progress = genericModel.currentProgress() ?: (appXConnectProgress.value ?: 0)
        log("generateAppXConnectMetadata() | Start position: $progress")

        // startPosition prefers the item's stored progress, then the last reported connect
        // progress, then 0.
        return AppXConnectMetadata(
            streamType = streamType,
            slug = genericModel.slug,
            startPosition = progress,
            duration = genericModel.clipDuration(),
            contentTitle = contentTitle(genericModel),
            subtitle = subTitle(genericModel),
            artworkUrl = imgUrl
        )
    }

    override fun setItems(genericModel: GenericModel, items: ArrayList<GenericModel>) {
        val streamUrl = genericModel.streamURI()
        if (streamUrl != null) {

            var streamHdUrl: String? = null
            var seekable: Boolean = false

            log("playFromMediaUri() | Stream URI: $streamUrl | Is on demand: ${genericModel.isLiveContent() == false} | Is HD: ${false}")

            val trackId = genericModel.slug ?: "n/a"
            streamHdUrl = genericModel.hdStreamURI()
            seekable = genericModel.isLiveContent() == false

            // This runs before setCurrentPlayout below, so the title comes from the collection
            // that was active before this call.
            val trackMetadata = generateAppXConnectMetadata(genericModel, activeCollection.value?.playoutTitle)
            val track = AppXConnectTrack(
                id = trackId,
                streamUrl = streamUrl,
                streamHdUrl = streamHdUrl,
                seekable = seekable,
                metadata = trackMetadata
            )

            appXConnectManager.prepareTrack(track)

            // toString() turns a null slug or title into the text "null" for the fragment fields,
            // while the outer model keeps the nullable values. A station collection holds stations
            // only.
            val stationCollectionModel = genericModel.let {
                val fragmentsModel = StationCollectionModelV2(
                    __typename = "StationCollection",
                    title = it.title.toString(),
                    slug = it.slug.toString(),
                    type = it.type.toString(),
                    getStations = null,
                    options = null
                )
                StationCollectionModel(
                    fragment = fragmentsModel,
                    title = it.title,
                    slug = it.slug,
                    type = CollectionType.STATIONCOLLECTION,
                    items = items.filterIsInstance<StationModel>().toMutableList(),
                )
            }
            // The track is prepared before the collection is replaced. activeIndex is not changed
            // here.
            this@AppXPlayerManagerImpl.setCurrentPlayout(
                PlaybackRequest(
                    collection = stationCollectionModel,
                    playoutTitle = ""
                )
            )
        } else {
            log("playFromMediaUri() | No stream URI was available.", Log.ERROR)
        }
    }

    /**
     * Sets the player up and marks the UI as active, so reset() is refused until release().
     */
    override fun initialize() {
        setup()
        log("isUIActive() | Value: true")
        setCustomKey("is_ui_active", true.toString())
        this.uiActive = true
    }

    override fun release() = teardown()

    override fun playFromDeeplink(
        items: List<GenericModel>,
        stationSlug: String,
        autoPlay: Boolean,
        expanded: Boolean,
        skipCompare: Boolean
    ): Observable<Int> {
        val index = items.indexOfFirst { it.slug == stationSlug }
        if (index == -1) {
            log("playFromDeeplink() | Station $stationSlug not found in the collection.", Log.ERROR)
            return Observable.empty()
        }
        // The subjects are driven from the main thread, like every other player command.
        return Observable.fromCallable {
            setItems(items[index], ArrayList(items))
            playItem(index, skipCompare, autoPlay)
            if (expanded) setPlayerExpanded(true)
            if (autoPlay) play()
            index
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun isPlayerExpanded() = playerExpanded

    override fun setPlayerExpanded(expanded: Boolean) {
        log("isPlayerExpanded() | Value: $expanded")
        setCustomKey("is_player_expanded", expanded.toString())
        // isPlayerExpanded() returns this flag.
        this.playerExpanded = expanded
    }

    override fun onDeviceFound(device: AppXConnectDevice) {
        // Capabilities are updated before the state is published, so subscribers reacting to it
        // read the new HD and seek flags.
        capabilities(device)
        changeDeviceConnectionState(AppXConnectDeviceConnection.CONNECTING, null)
    }

    override fun onDeviceConnected(device: AppXConnectDevice) {
        capabilities(device)
        // Any device other than the phone counts as casting.
        if (device.type == AppXConnectDeviceType.PHONE)
            Loggable.LoggableDefaults.setBooleanKey(this, "is_casting", false)
        else
            Loggable.LoggableDefaults.setBooleanKey(this, "is_casting", true)

        changeDeviceConnectionState(AppXConnectDeviceConnection.CONNECTED, device)
        // The current item is prepared again so the newly connected device receives the track.
        refreshConnectMetadata()
    }

    override fun onDeviceUpdated(device: AppXConnectDevice) {
        changeDeviceConnectionState(AppXConnectDeviceConnection.DISCONNECTED, null)
    }

    override fun onDeviceLost(device: AppXConnectDevice) {
        changeDeviceConnectionState(AppXConnectDeviceConnection.DISCONNECTING, null)
    }

    override fun cancelSleepTimer() {
        sleepTimer?.cancel()
    }

    override fun teardown() {
        log("isUIActive() | Value: false")
        setCustomKey("is_ui_active", false.toString())
        // reset() proceeds only once this is false. isUIActive() returns this flag.
        this.uiActive = false
    }

    override fun isUIActive(): Boolean {
        return uiActive
    }

    override fun reset() {
        // reset() is refused while the UI is active. teardown() clears that flag.
        if (uiActive) {
            log("reset() | Not resetting the Player since the UI is still active.")
            return
        }

        log("reset()")

        // Complete all the subjects.
        activeCollection.onComplete()
        activeIndex.onComplete()
        activeItemUpdated.onComplete()
        activePlayoutUpdated.onComplete()
        activeScheduleUpdated.onComplete()
        hdState.onComplete()
        videoState.onComplete()
        appXConnectSkip.onComplete()
        appXConnectNext.onComplete()
        appXConnectPrevious.onComplete()
        appXConnectSeekTo.onComplete()
        appXConnectPlayState.onComplete()
        appXConnectDeviceConnectionState.onComplete()
        appXConnectProgress.onComplete()
        appXConnectDuration.onComplete()
        timerFinished.onComplete()
        timerTick.onComplete()
        playerCapabilities.onComplete()

        // Make sure to dispose of all of our manually registered subscriptions.
        appXPlayerManagerCompositeDisposable.dispose()
        fetchPlayoutDisposable?.dispose()
        fetchPlayoutDisposable = null
        playoutChangesDisposable?.dispose()
        playoutChangesDisposable = null

        deviceErrorDisposable?.dispose()
        deviceErrorDisposable = null
        // Make sure to reset listeners.
        progressTracker.reset()
        // Listeners are removed so device callbacks no longer publish into the completed subjects.
        appXConnectManager.removeAllListeners()

        log("isSetupCompleted() | Value: false")
        setupCompleted = false

        sleepTimer?.cancel()
        sleepTimer = null
    }

    /**
     * Player controls
     ***************************************************************************************************************************************************/

    override fun setSleepTimer(seconds: Int) {
        // The timer is only created here. startSleepTimer() starts it, and cancelSleepTimer() and reset()
        // cancel it.
        sleepTimer?.cancel()
        sleepTimer = getSleepTimer(seconds)
    }

    /**
     * Sleep timer with a 1 sec countdown from the passed duration in seconds.
     */

    private fun getSleepTimer(countdownFrom: Int): CountDownTimer {
        // Seconds are multiplied as a Long: 900 gives 900000 ms with a tick every second, and
        // large values can't overflow Int. onTick receives the remaining time in milliseconds.
        return object : CountDownTimer(countdownFrom * 1000L, 1000) {
            override fun onFinish() {
                // Playback is paused before timerFinished fires, so listeners react after the
                // pause was requested.
                pause()
                timerFinished.onNext(Unit)
            }

            override fun onTick(leftTime: Long) {
                timerTick.onNext(leftTime)
            }
        }
    }

    override fun startSleepTimer() {
        sleepTimer?.start()
    }

    override fun stop() {
        // A null state passes both checks and stops the device.
        if (appXConnectPlayState.value?.first == AppXConnectPlayState.STOPPED) {
            log("stop() | Ignoring the request, since the AppXConnect Player is currently STOPPED.")
            return
        }

        if (appXConnectPlayState.value?.first == AppXConnectPlayState.LOADING) {
            log("stop() | Ignoring the request, since the AppXConnect Player is currently LOADING.")
            return
        }

        log("stop()")
        appXConnectManager.stop()
    }

    override fun onLoading() {
        // A loading report while a next item exists is treated as an automatic skip to the next
        // index.
        if (playerCapabilities.value?.hasNext == true) next(true)
    }

    override fun next(isAutomaticSkip: Boolean) {
        log("next()")

        // Check if the collection we're currently playing has a next
        if (playerCapabilities.value?.hasNext == false) {
            log("next() | Doesn't have next, ignoring.", Log.ERROR)
            return
        }

        // appXConnectNext is published only for automatic skips.
        if (isAutomaticSkip) {
            appXConnectNext.onNext(Unit)
        }
        // Update the backbone with the next index
        val activeIndex = activeIndex.value
        activeIndex?.let { playItem(it + 1) }
    }

    override fun currentCollection(): CollectionModel? = activeCollection.value?.collection

    override fun setPosition(position: Int) {
        log("changeConnectProgress() | Progress: $position")
        appXConnectProgress.onNext(position)
    }

    override fun play() {
        // Requests while PLAYING or LOADING are dropped. Any other state, including none, plays.
        if (appXConnectPlayState.value?.first == AppXConnectPlayState.PLAYING) {
            log("play() | Ignoring the request, since the AppXConnect Player is currently PLAYING.")
            return
        }


        if (appXConnectPlayState.value?.first == AppXConnectPlayState.LOADING) {
            log("play() | Ignoring the request, since the AppXConnect Player is currently LOADING.")
            return
        }

        log("play()", isEnabled = true)

        AppXPlayerService.ServiceControl.startPlayerService(context)
        appXConnectManager.play()
    }

    override fun pause() {
        log("pause()")
        appXConnectManager.pause()
    }

    override fun previous() {
        log("previous()")

        // Check if the collection we're currently playing has a previous
        if (playerCapabilities.value?.hasPrevious == false) {
            log("previous() | Doesn't have previous, ignoring.", Log.ERROR)
            return
        }

        // Update the backbone with the previous index
        appXConnectPrevious.onNext(Unit)
        // appXConnectPrevious fires before playItem validates index - 1.
        activeIndex.value?.let { item ->
            playItem(item - 1)
        }

    }

    /**
     * A target below zero is clamped to 0: position 5 plus an offset of -15 seeks to 0. Past the
     * duration, seekDeviceTo() completes the item instead.
     */
    override fun performControl(type: AppXPlayerControls) {
        log("skip() | Type: $type")

        // Live content can't be skipped
        if (playerCapabilities.value?.isLiveContent == true) {
            log("skip() | Not skipable, ignoring.", Log.ERROR)
            return
        }

        // Step 1, determine the direction in which we're moving.
        val elapsedTime = when (type) {
            // The when has no else, so a new AppXPlayerControls constant must be handled here to
            // compile. The offset is added as is, so SKIP_BACKWARDS moves back only if its value
            // is negative.
            AppXPlayerControls.SKIP_FORWARD -> AppXPlayerControls.SKIP_FORWARD.value
            AppXPlayerControls.SKIP_BACKWARDS -> AppXPlayerControls.SKIP_BACKWARDS.value
        }

        // Step 2, get the current amount of time, add, or subtract
        val newPosition = appXConnectManager.position + elapsedTime

        // Make sure the new position won't be negative.
        val limitedPosition = if (newPosition < 0) 0 else newPosition

        // Step 3, notify the UI of the intention to skip:
        appXConnectSkip.onNext(Pair(type, limitedPosition))

        // Step 4, perform the actual seek action
        seekDeviceTo(limitedPosition)
    }

    /**
     * This is ignored for live content. Otherwise appXConnectSeekTo is published before the seek.
     */
    override fun seekTo(position: Int) {
        log("seekTo() | Position: $position")

        // Live content can't be seeked
        if (playerCapabilities.value?.isLiveContent == true) {
            log("seekTo() | Not seekable, ignoring.", Log.ERROR)
            return
        }

        appXConnectSeekTo.onNext(position)
        seekDeviceTo(position)
    }

    /**
     * Setup internal player subscriptions.
     ***************************************************************************************************************************************************/


    private fun subscribeToPlayoutChanges(generic: GenericModel) {

        // The previous subscription is disposed before any check, so a disabled feature flag or an
        // on demand item leaves no playout subscription running.
        playoutChangesDisposable?.dispose()
        log("subscribeToPlayoutChanges() | Slug: ${generic.slug}")
        if (!AppXApp.LOCATOR.appXRemoteConfig.features.playoutSubscriptions.value) return
        // Don't subscribe if this model isn't live content.
        if (generic.isLiveContent() == false) {
            log("subscribeToPlayoutChanges() | Only live content supports subscriptions, ignoring this request.")
            return
        }

        // Get the slug, or return early.
        val slug = if (generic is ShowModel) generic.stationSlug else generic.slug
        // Shows subscribe with their stationSlug and other items with their own slug. didExecute
        // stays false only when that slug is null.
        var didExecute = false
        slug?.let {
            didExecute = true
            val profile = context.getString(R.string.profile)
            // Each received playout is inserted before the current item's playout and the list is
            // then reversed: [a, b] plus p gives [p, a, b], published as [b, a, p]. Nothing is
            // published while there is no current item.
            collectionRepository.createSubscription(slug, SubscriptionType.PLAYOUT, profile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { playout ->
                    log("subscribeToPlayoutChanges() | New playout received for: $slug")

                    // Combine the latest playout with our running order, then reverse it.
                    val combinedPlayout = currentItem?.playout()
                        ?.toMutableList()
                        ?.apply { add(0, playout as PlayoutModel) }
                        ?.apply { reverse() }

                    // Update the active UI with the addition of this new playout.
                    combinedPlayout?.let { playout -> changePlayout(playout) }
                }.doOnError { error ->
                    log("subscribeToPlayoutChanges() | There was an error subscribing to: $slug", Log.ERROR)
                }.doOnDispose(PlayoutSubscriptionDisposer(this, slug)).doOnSubscribe {
                    log("subscribeToPlayoutChanges() | Successfully subscribed to: $slug")
                }
                // Subscribe and keep this listener in memory.
                .subscribe({ }, { })
                .also { disposable -> this.playoutChangesDisposable = disposable }
        }
        if (didExecute == false) {
            log("subscribeToPlayoutChanges() | Generic model slug was null, can't subscribe to playout", Log.ERROR)
        }
    }

    override fun playItem(defaultInitialIndex: Int, skipCompare: Boolean, play: Boolean) {
        log("----------------------------------------------------------------------------")
        log("changeActiveIndex() | Index: $defaultInitialIndex", isEnabled = true)


        if (activeCollection.value == null) {
            log("Changing of activeIndex failed because activeCollection is null", Log.ERROR)
            return
        }
        // Make sure the index is in the right bounds.
        val itemCount: Int = activeCollection.value?.collection?.items?.size!!
        // Valid indexes run from 0 to itemCount - 1: with 3 items, both 3 and -1 are rejected,
        // which is how a next past the end or a previous at 0 ends up ignored. items must be
        // non-null here or the !! throws.
        if (itemCount <= defaultInitialIndex || defaultInitialIndex < 0) {
            log("Changing of activeIndex failed because requested index is out of bounds. Index: $defaultInitialIndex", Log.ERROR)
            return
        }

        // Get the active item for the new index.
        val activeItem = activeCollection.value?.collection?.items?.get(defaultInitialIndex)
        if (activeItem != null) {

            // Check if we need to auto play, or if we can stay paused.
            val shouldPlay = appXConnectPlayState.value?.first == AppXConnectPlayState.PLAYING || appXConnectPlayState.value?.first == AppXConnectPlayState.COMPLETED || appXConnectPlayState.value?.first == AppXConnectPlayState.LOADING
            // Pause the Player, it is started again below when needed.
            if (appXConnectPlayState.value?.first == AppXConnectPlayState.PLAYING) {
                appXConnectManager.pause()
            } else if (appXConnectPlayState.value?.first == AppXConnectPlayState.LOADING) {
                appXConnectManager.pause()
            }

            // Reset the progress.
            appXConnectProgress.onNext(0)

            // STOP for the outgoing item has to be sent before activeIndex changes, because
            // currentItem resolves through activeIndex. The progress reset above also matters:
            // generateAppXConnectMetadata falls back to appXConnectProgress, and without the reset
            // the new item would start at the old position.
            if (skipCompare)
                stopIfPlaying()

            activeItem.id

            // Update our index, we'll trigger the play with `shouldPlay`.
            activeIndex.onNext(defaultInitialIndex)


            if (currentItem == null) {
                setCustomKey("slug", "n/a")
            } else if (currentItem?.slug == null) {
                setCustomKey("slug", "n/a")
            }

            // Seeking and skipping are allowed only when the item is on demand and the current
            // device isn't HEOS. A null device counts as not HEOS.
            val castingAWS = appXConnectManager.currentDevice?.type == AppXConnectDeviceType.HEOS || activeItem.isLiveContent()
            val castingHLS = !castingAWS
            val liveContent = activeItem.isLiveContent()
            val isHd = when (appXConnectManager.currentDevice?.type) {
                AppXConnectDeviceType.PHONE -> activeItem.hasHD()
                else -> false
            }

            // With 3 items, index 0 has no previous and index 2 (the lastIndex) has no next.
            val hasPreviousItem: Boolean = activeIndex.value?.let { index -> index > 0 } ?: run {
                log("hasPreviousItem() | Previous item check failed, activeIndex was null.", Log.ERROR)
                false
            }
            val hasNextItem: Boolean = activeIndex.value?.let { index ->
                val lastIndex = activeCollection.value?.collection?.items?.lastIndex ?: run {
                    log("hasNextItem() | Next item check failed, activeCollection lastIndex was null.", Log.ERROR)
                    return@let false
                }

                index < lastIndex
            } ?: run {
                log("hasNextItem() | Next item check failed, activeIndex was null.", Log.ERROR)
                false
            }

            // Skipping and seeking are only possible for on demand content that isn't cast to HEOS.
            val isSkipable = castingHLS
            val isSeekable = castingHLS


            // -----------------------------------------------------------------------------------------------------------------------------------------------------
            // Update the new capabilities of the current device and controls.
            // -----------------------------------------------------------------------------------------------------------------------------------------------------

            changeCapabilities(
                PlaybackCapabilities().also { capabilities ->
                    capabilities.isLiveContent = liveContent
                    capabilities.hasSleepTimer = false

                    capabilities.hasHD = isHd
                    capabilities.hasPrevious = hasPreviousItem
                    capabilities.hasNext = hasNextItem

                    capabilities.isSkippable = isSkipable
                    capabilities.isSeekable = isSeekable

                    capabilities.hasShowMore = activeItem.hasShowMore()
                })


            // Update the additional remaining meta data.
            refreshConnectMetadata()
            // -----------------------------------------------------------------------------------------------------------------------------------------------------

            if (activeItem.isLiveContent()) {
                // Only update the playout schedule for live content.
                changePlayout(activeItem.playout())
                changeSchedule(activeItem.schedule())

            } else {
                // A missing clip duration is published as 0.
                val duration = activeItem.clipDuration() ?: 0
                // On demand content gets an empty playout list, so the UI renders the empty state.
                changeConnectDuration(duration)
                changePlayout(emptyList())
                log("changeActiveIndex() | Content is on demand. Sending empty playout list to render empty state, not triggering the schedule update.")
            }


            setupConnectMetadata(activeItem)

            log("changeActiveItem() | Title: ${activeItem.title}")
            // Notify the UI of the currently active item.
            activeItemUpdated.onNext(Unit)
            val log = "saveLastPlayedItem() ${activeItem.title} , ${activeItem.type}"
            log(log)

            // Both calls dispose their own previous subscription first, so switching between live
            // items never leaves two playout streams running.
            if (activeItem.isLiveContent()) {
                fetchPlayout(activeItem)
                subscribeToPlayoutChanges(activeItem)
            } else {
                log("changeActiveIndex() | Content is on demand. Won't fetch the playout and won't subscribe to playout changes.")
            }
            // Finally, start playback if necessary.
            if (shouldPlay) {
                log("changeActiveIndex() | Autoplay: $shouldPlay")
                play()
            }
            // This only starts the player service. Whether playback starts depends on shouldPlay
            // above.
            if (play) {
                AppXPlayerService.ServiceControl.startPlayerService(context)
            }
        } else {
            log("Changing of activeIndex failed because activeItem returned null.", Log.ERROR)
        }
    }

    private fun fetchPlayout(generic: GenericModel) {
        // Kill any existing subscription before doing anything else.
        fetchPlayoutDisposable?.dispose()

        log("fetchPlayout()")

        // The playout and schedule are only fetched for live content.
        if (generic.isLiveContent() == false) {
            log("fetchPlayout() | Not fetching the playout and schedule, content is on demand.")
            return
        }

        // Shows use the MAINSTATIONSLUG config entry here, not stationSlug as
        // subscribeToPlayoutChanges() does.
        val slug = if (generic.type == GraphModelType.SHOW) generic.configs.configValue(ConfigEntryKey.MAINSTATIONSLUG)
        else generic.slug

        // The schedule is published before the playout list.
        slug?.let { stationSlug ->
            remoteRepository.getStationPlayout(stationSlug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(PlayoutSubscribeConsumer(this))
                .doOnDispose {
                    log("fetchPlayout() | Disposed the playout and schedule subscription.")
                }
                // Subscribe and keep this listener in memory.
                .subscribe(PlayoutDataConsumer(this), PlayoutErrorConsumer(this))
                .also { disposable -> this.fetchPlayoutDisposable = disposable }
        } ?: run {
            log("fetchPlayout() | Generic model slug was when trying to fetch the playout and schedule.", Log.ERROR)
        }
    }

    /**
     * Private methods
     ***************************************************************************************************************************************************/

    private fun stopIfPlaying() {
        // STOP is sent only while PLAYING, with the device's current position.
        if (appXConnectPlayState.value?.first == AppXConnectPlayState.PLAYING) {
            sendProgressEvent(AppXProgressEventType.STOP, appXConnectManager.position)
        }
    }

    // Progress events are only sent for on demand content.
    private fun sendProgressEvent(type: AppXProgressEventType, position: Int) {
        // Live items never produce progress events.
        val item = currentItem
        if (item != null && !item.isLiveContent()) {
            progressTracker.onProgressUpdated(item, type, position)
        }
    }

    override fun refreshConnectMetadata() {
        // Update the additional remaining meta data.
        currentItem?.let { item -> setupConnectMetadata(item) }
    }

    private fun capabilities(currentDevice: AppXConnectDevice) {

        // The existing capabilities object is changed in place and emitted again. Nothing happens
        // before capabilities were first published or while there is no current item.
        playerCapabilities.value?.let { capabilities ->

            currentItem?.let { item ->

                when (currentDevice.type) {
                    // For the phone, check if it has HD, else just set it to false.
                    AppXConnectDeviceType.PHONE -> capabilities.hasHD = item.hasHD()
                    else -> capabilities.hasHD = false
                }

                // On demand content cast to HEOS can neither be skipped nor seeked.
                if (item.isLiveContent() == false && currentDevice.type == AppXConnectDeviceType.HEOS) {
                    // On demand items on HEOS can neither seek nor skip. Elsewhere, seek and skip
                    // follow isLiveContent, matching playItem().
                    capabilities.isSeekable = false
                    capabilities.isSkippable = false
                } else {
                    capabilities.isSeekable = item.isLiveContent() == false
                    capabilities.isSkippable = item.isLiveContent() == false
                }

                changeCapabilities(capabilities)
            }
        }
    }


    private fun changeConnectDuration(duration: Int) {
        log("changeConnectDuration() | Duration: $duration")
        appXConnectDuration.onNext(duration)
    }

    fun changeDeviceConnectionState(state: AppXConnectDeviceConnection, device: AppXConnectDevice?) {
        log("changeAppXConnectDeviceConnectionState() | State: ${state} | Device name: ${device?.deviceName}")
        appXConnectDeviceConnectionState.onNext(Pair(state, device))
    }

    /**
     * The playout is stored on the current item before the event, so code reading currentItem on
     * the event sees it. The event fires even when there is no current item.
     */
    fun changePlayout(playlist: List<PlayoutModel>) {
        log("changePlayout() | Playout count: ${playlist.size}")

        // Update the backbone with the new playout.
        currentItem?.updatePlayout(playlist)

        // Notify the UI of the playout change event.
        activePlayoutUpdated.onNext(Unit)
    }

    private fun changeCapabilities(capabilities: PlaybackCapabilities) {
        log("changeCapabilities() | Capabilities: $capabilities")
        setCustomKey("is_live_content", capabilities.isLiveContent.toString())
        playerCapabilities.onNext(capabilities)
    }

    fun changeSchedule(schedule: ScheduleModel?) {
        // A null schedule sends no event.
        schedule?.let {
            log("changeSchedule() | Schedule title: ${schedule.show?.title}")

            // Update the backbone with the current schedule.
            currentItem?.updateSchedule(it)

            // Notify the UI of the schedule change.
            activeScheduleUpdated.onNext(Unit)
        } ?: log("changeSchedule() | Schedule was null, ignoring.")
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------
    //
    //  AppXConnect Listeners
    //
    // -----------------------------------------------------------------------------------------------------------------------------------------

    override fun onPlayStateChanged(state: AppXConnectPlayState, error: AppXConnectError?) {
        log("changeConnectState() | State: $state")
        setCustomKey("player_state", state.toString())
        appXConnectPlayState.onNext(Pair(state, error))
    }

    override fun onPlayStateChanged(
        playState: AppXConnectPlayState,
        clipSlug: String?,
        playError: AppXConnectError?
    ) {
        // Invoked whenever the Player broadcasts a playState change.
        log("onPlayStateChange() playState = $playState , slug = $clipSlug")
        // The state is published before the progress handling below, so subscribers see it even
        // when the PLAYING branch returns early.
        onPlayStateChanged(playState, playError)

        // Clean up previous listeners.
        playerRepository.playbackDisposable?.dispose()
        // Any new state disposes a pending delayed error action.
        deviceErrorDisposable?.dispose()
        when (playState) {
            (AppXConnectPlayState.LOADING) -> {}
            (AppXConnectPlayState.PLAYING) -> {

                currentItem?.let { item ->
                    playerRepository.setupPlaybackListener(item)

                    // On demand content is tracked with progress events.
                    if (!item.isLiveContent()) {
                        // Duration is published for every on demand PLAYING report, even when the
                        // slug check below returns.
                        changeConnectDuration(appXConnectManager.duration)

                        // A report for a clip other than the current item sends no START. A null
                        // clipSlug is accepted.
                        if (clipSlug != null && item.slug != clipSlug) {
                            return
                        }

                        sendProgressEvent(
                            AppXProgressEventType.START,
                            item.clipProgress() ?: 0
                        )
                    }

                }

            }
            (AppXConnectPlayState.STOPPED) -> {
                // STOPPED reports progress only when clipSlug equals the current item's slug. PAUSED
                // and COMPLETED report for the current item without that check.
                if (currentItem?.slug == clipSlug) {
                    sendProgressEvent(AppXProgressEventType.STOP, appXConnectManager.position)
                }
            }
            (AppXConnectPlayState.PAUSED) -> sendProgressEvent(AppXProgressEventType.STOP, appXConnectManager.position)
            (AppXConnectPlayState.COMPLETED) -> sendProgressEvent(AppXProgressEventType.STOP, currentItem?.clipProgress() ?: 0)
            (AppXConnectPlayState.ERROR) -> {
                // After a delay, stop stations or pause other content and publish the error again.
                if (appXConnectManager.currentDevice?.type != AppXConnectDeviceType.HEOS) {
                    // Outside HEOS, after deviceErrorTimeout seconds stations are stopped and
                    // other items paused, then ERROR is published again with the same error. Any
                    // state change before then disposes the timer.
                    deviceErrorDisposable =
                        Observable.timer(AppXApp.LOCATOR.appXRemoteConfig.deviceErrorTimeout, TimeUnit.SECONDS, Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map {
                                    if (currentItem?.type == GraphModelType.STATION) {
                                        appXConnectManager.currentDevice?.stop()
                                    } else {
                                        appXConnectManager.currentDevice?.pause()
                                    }
                                    onPlayStateChanged(AppXConnectPlayState.ERROR, playError)
                                }.subscribe()
                }
            }
            else -> {}
        }
    }


    fun seekDeviceTo(position: Int) {
        val duration = appXConnectManager.duration
        // Seeking to or past the duration completes the item: the device reports position =
        // duration, stops and emits COMPLETED. With a duration of 300, a seek to 310 ends at 300,
        // while 299 seeks normally.
        if (position >= duration) {
            AppXConnectLogger.log(AppXConnectLogger.Level.INFO, "seekTo() | New position would surpass the duration. Completing instead.")
            appXConnectManager.currentDevice?.apply {
                notifyPosition(this.duration)
                stop()
                notifyStateChanged(AppXConnectPlayState.COMPLETED, null)
            }
        } else {
            appXConnectManager.seekTo(position)
        }
        // START is sent in both branches with the requested position, not the duration used for
        // completion.
        sendProgressEvent(AppXProgressEventType.START, position)
    }

    override fun onPositionChanged(
        position: Int,
        clipSlug: String?
    ) {
        // Each position is published to appXConnectProgress and reported as a heartbeat. Live
        // items send no heartbeat.
        setPosition(position)
        sendProgressEvent(AppXProgressEventType.HEARTBEAT, position)
    }

    override fun onStopped() {

    }

    override fun onDeviceEvent(device: AppXConnectDevice) {
        val currentDevice = appXConnectManager.currentDevice
        // Selecting the device already in use does nothing. Otherwise the track is prepared again
        // before switching.
        if (currentDevice?.deviceId == device.deviceId) {
            log("connectToDevice() current device and selected device are the same. Returning...")
            return
        }
        refreshConnectMetadata()
        appXConnectManager.switchDevice(device)
    }

}
