/*
 * Turns player and cast-device events into analytics states, data-layer entries and triggers.
 * setup() registers this object as playback and device listener on the connect manager and starts
 * the volume receiver. It then subscribes to the player manager's and volume receiver's streams,
 * putting every subscription into one CompositeDisposable; reset() undoes all of this unless the
 * player UI is still active. Most tracking happens in onPlayStateChanged, which handles events
 * only for the current item: LOADING pushes the full media data layer, and the other states set an
 * offset, a playback state and a trigger. lastSlug and playerAnalytics.currentSlug carry state
 * between calls, so a resume can be told from a fresh play and a new item from a repeated load.
 */
package com.drarerex.android.radio10gold.businesslogic.v2.analitycs

import com.drarerex.android.radio10gold.utils.extensions.mediaFromSource
import com.drarerex.android.radio10gold.utils.extensions.imageFromType

import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.DeviceListener
import com.drarerex.android.appx_connect.PlaybackListener
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.businesslogic.v2.volume.VolumeLevelChangedBroadcastReceiver
import com.drarerex.android.radio10gold.tracking.AppAnalytics
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.event.EventValue
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics.PlayerAnalyticsEventTrigger
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.view.player.PlayerState
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.repositories.models.properties.MediaSource

import com.drarerex.android.radio10gold.SubscriptionDisposer
import com.drarerex.android.radio10gold.businesslogic.model.ActiveItem
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Reads items, indexes and event streams from player, and listener callbacks, getVolume(),
 * getDuration() and connectedDevice from connect. It writes the casting name and PLAYER_FORM state
 * through tracker, and states, offsets, triggers and data-layer pushes through playerAnalytics.
 * The volume receiver's lifecycle is tied to setup() and reset().
 */
public class AppXPlayerAnalyticsManager(
    val player: AppXPlayerManager,
    val connect: AppXConnectManager,
    val tracker: AppAnalytics,
    val playerAnalytics: AppXPlayerAnalytics,
    private val volume: VolumeLevelChangedBroadcastReceiver
) : PlayerAnalytics, Loggable, PlaybackListener, DeviceListener {
    /**
     * Slug recorded on every PAUSED event, live or on-demand. PLAYING compares against it to
     * choose the resume path. It is null until the first pause and is assigned nowhere else, so
     * reset() does not clear it.
     */
    private var lastSlug: String? = null

    /**
     * Every subscription made in setup() lands here. reset() calls clear(), which disposes them
     * but keeps the container usable, so setup() can subscribe again afterwards.
     */
    private val disposables = CompositeDisposable()

    override val logTag = "AppXPlayerAnalyticsManagerImpl"

    /**
     * Listeners are registered first, and volume.setup() runs before observeVolume() and
     * setupVolumeChange() subscribe to its volumeSubject. Each call adds new subscriptions to
     * disposables, so reset() must run between two calls or every event is handled twice.
     */
    override fun setup() {
        logWithDefaults("setup()")

        connect.addPlaybackListener(this)
        connect.addDeviceListener(this)

        volume.setup()

        observePlayState()
        observeTotalDuration()
        observeVolume()
        observeSeek()
        observeCurrentDuration()
        observeSkipEvent()
        observeSkip()

        setupAppXConnectControls()
        setupChangeActiveIndex()
        setupVolumeChange()
        setupActiveCollectionChanged()

        logWithDefaults("setup() ================================================")
    }

    /**
     * Same as setup(), kept as a second entry point.
     */
    fun initialize() = setup()

    /**
     * Only EXPANDED and COLLAPSED change anything; see onPlayerStateChanged.
     */
    fun trackPlayerState(playerState: PlayerState) = onPlayerStateChanged(playerState)

    /**
     * Tracks the previous, next, seek and skip controls of on-demand playback.
     */
    private fun setupAppXConnectControls() {
        // Each control stream gets a subscribe hook, event and error consumers, and a dispose hook
        // (except appXConnectNext), all built around this instance. The explicit error consumer
        // keeps a stream error away from RxJava's global error handler.
        player.appXConnectPrevious
            .doOnSubscribe(ConnectSubscribeConsumer(this))
            .doOnDispose(SubscriptionDisposer(this, 1))
            .subscribe(PreviousEventConsumer(this), PreviousErrorConsumer(this))
            .let(disposables::add)
        player.appXConnectNext
            .doOnSubscribe(NextSubscribeConsumer(this))
            .subscribe(NextEventConsumer(this), NextErrorConsumer(this))
            .let(disposables::add)
        // appXConnectSeekTo is also subscribed in observeSeek(), so each seek reaches both
        // subscribers.
        player.appXConnectSeekTo
            .doOnSubscribe(SeekSubscribeConsumer(this))
            .doOnDispose(DisposeLoggingAction(this, 0))
            .subscribe(SeekEventConsumer(this), SeekErrorConsumer(this))
            .let(disposables::add)
        // appXConnectSkip is also subscribed in observeSkipEvent().
        player.appXConnectSkip
            .doOnSubscribe(SkipSubscribeConsumer(this))
            .doOnDispose(ControlsDisposeAction(this, 0))
            .subscribe(SkipEventConsumer(this), SkipErrorConsumer(this))
            .let(disposables::add)
    }

    /**
     * Pushes the media data layer of each new active item.
     */
    private fun setupChangeActiveIndex() {
        // The mapper turns each Unit emission into an ActiveItem<*>, which is what
        // ChangeIndexItemConsumer receives.
        player.activeItemUpdated
            .map(ActiveItemMapper<Unit, ActiveItem<*>>(this))
            .doOnSubscribe(IndexSubscribeConsumer(this))
            .doOnDispose(ControlsDisposeAction(this, 1))
            .subscribe(ChangeIndexItemConsumer(this), IndexErrorConsumer(this))
            .let(disposables::add)
    }

    /**
     * volumeSubject also feeds observeVolume(). Both subscriptions depend on volume.setup() having
     * run earlier in setup().
     */
    private fun setupVolumeChange() {
        volume.volumeSubject
            .doOnSubscribe(VolumeSubscribeConsumer(this))
            .doOnDispose(DisposeLogAction(this, 0))
            .subscribe(VolumeChangeConsumer(this), VolumeChangeErrorConsumer(this))
            .let(disposables::add)
    }

    private fun setupActiveCollectionChanged() {
        player.activeCollection
            .doOnSubscribe(ActiveCollectionSubscribeConsumer(this))
            .doOnDispose(DisposeLogAction(this, 1))
            .subscribe(ActiveCollectionItemConsumer(this), ActiveCollectionErrorConsumer(this))
            .let(disposables::add)
    }

    /**
     * Teardown order: stop the volume receiver, dispose all subscriptions, then detach both
     * connect listeners. While isUIActive() is true, nothing is torn down and everything stays
     * live, so a caller wanting a full reset must call again once the UI is gone.
     */
    override fun reset() {
        val isPlayerActive = player.isUIActive()

        if (isPlayerActive) {
            logWithDefaults("reset() | Not resetting the Player Analytics since the UI is still active.")

            return
        }

        logWithDefaults("reset()")

        volume.dispose()

        disposables.clear()

        connect.removePlaybackListener(this)
        connect.removeDeviceListener(this)
    }

    override fun onPositionChanged(duration: Int, item: String?) {
    }

    /**
     * The casting name comes from connect.connectedDevice, not from the device that was found.
     */
    override fun onDeviceFound(device: AppXConnectDevice) {
        updateCastingName()
    }

    override fun onDeviceLost(device: AppXConnectDevice) {
    }

    /**
     * A PHONE update clears the casting name. Any update for another device type is reported as a
     * cast disconnect, with an offset read from connect.getVolume().
     */
    override fun onDeviceUpdated(device: AppXConnectDevice) {
        if (device.type == AppXConnectDeviceType.PHONE) {
            tracker.setCasting(null)
        } else {
            val volume = connect.getVolume()
            // PHONE never reaches this branch, so only CHROMECAST and all other cast types are
            // told apart here.
            val type = when (device.type) {
                AppXConnectDeviceType.CHROMECAST -> "stop_chromecast"
                else -> "stop"
            }

            playerAnalytics.setState(
                key = DataStateKey.PLAYER_CAST,
                value = type
            )
            playerAnalytics.setOffset(offset = volume)
            playerAnalytics.trigger(trigger = PlayerAnalyticsEventTrigger.CAST_DISCONNECTED)
        }
    }

    /**
     * Mirrors onDeviceUpdated with start values and the CAST_CONNECTED trigger. State and offset
     * are set before the trigger fires.
     */
    override fun onDeviceConnected(device: AppXConnectDevice) {
        if (device.type == AppXConnectDeviceType.PHONE) {
            tracker.setCasting(null)

        } else {
            val volume = connect.getVolume()
            val type = when (device.type) {
                AppXConnectDeviceType.CHROMECAST -> "start_chromecast"
                else -> "start"
            }

            playerAnalytics.setState(
                key = DataStateKey.PLAYER_CAST,
                value = type
            )
            playerAnalytics.setOffset(offset = volume)
            playerAnalytics.trigger(trigger = PlayerAnalyticsEventTrigger.CAST_CONNECTED)
        }
    }

    override fun onPlayStateChanged(
        appXConnectPlayState: AppXConnectPlayState,
        slug: String?,
        error: AppXConnectError?
    ) {
        // Events for any other item are dropped. A null slug passes only when there is no current
        // item or its slug is null.
        if (slug != player.currentItem?.slug) {
            logWithDefaults("Slugs are not the same, ignoring the request.")

            return
        }

        when (appXConnectPlayState) {
            // One LOADING event can fire up to four triggers: PLAYER_MENU_PLAY (only for an
            // expanded player showing a new item), then PLAYER_LOAD_MEDIA and STREAM_STARTS.
            AppXConnectPlayState.LOADING -> {
                val model = player.currentItem
                val streamProgress = model?.currentProgress()
                // For on-demand items the offset starts from connect.getVolume() and falls back to
                // the item's progress only when that value is 0. With getVolume() = 0 and progress
                // 42 the offset is 42; with getVolume() = 15 it stays 15. Live items always use 0.
                var offset = connect.getVolume()

                if (isOnDemandContent()) {
                    if (streamProgress != null && offset == 0) {
                        offset = streamProgress
                    }
                } else {
                    offset = 0
                }

                // The collection title is used for the menu's MEDIA_NAME entry; programName is the
                // item's own title.
                val collection = player.currentCollection()
                val contentName = collection?.title
                // Zero-based index, with 0 when none is set. The main on-demand data layer pushes
                // it as is, while the menu block adds one.
                val currentPlaylistIndex = player.activeIndex.value ?: 0
                model?.media.mediaFromSource(MediaSource.MOUNT_POINT)
                val isPlayerExpanded = player.isPlayerExpanded()
                val current = model?.slug ?: ""
                val programName = model?.title ?: ""
                // With no current item this is false, so the on-demand branch below runs with
                // empty values.
                val isLive = model?.isLiveContent() ?: false
                val imageUrl = model?.images.imageFromType(ImageType.IMAGE)
                // With no current item, toString() on the null result gives the text "null".
                val duration = model?.clipDuration().toString()
                // Publish time in whole seconds: a parsed time of 1700000000500 ms becomes
                // "1700000000", because integer division drops the remainder. Joda's
                // DateTime.parse throws IllegalArgumentException on a malformed string, and that
                // exception escapes this callback.
                val timestampString = when {
                    isLive -> null
                    model?.clipPublishDate() != null -> "${org.joda.time.DateTime.parse(model.clipPublishDate()).millis / 1000}"
                    else -> null
                }
                // Only ClipModel items carry a description; every other model pushes null.
                val description = (model as? ClipModel)?.description

                // "loading" is replaced by "start" at the end of this branch, after
                // PLAYER_LOAD_MEDIA.
                playerAnalytics.setState(
                    key = DataStateKey.PLAYER_PLAYBACK_STATE,
                    value = "loading"
                )

                // On-demand items send id, podcast type, publish time, description, program name,
                // raw index and the computed offset. Live items send the radio type, a fixed "0"
                // offset and the slug as station name.
                if (!isLive) {
                    playerAnalytics.tracker.pushAll(
                        listOf(
                            DataLayerEntry(
                                key = DataLayerKey.PLAYER_ENGINE,
                                category = EventCategory.PLAYER,
                                value = "native"
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_ID,
                                category = EventCategory.PLAYER,
                                value = current
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_AUDIOTYPE,
                                category = EventCategory.PLAYER,
                                value = EventValue.PODCAST.value
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_DATEPUBLISHED,
                                category = EventCategory.PLAYER,
                                value = timestampString
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_META_DESCRIPTION,
                                category = EventCategory.PLAYER,
                                value = description
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_PROGRAM_NAME,
                                category = EventCategory.PLAYER,
                                value = programName
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_PROGRAM_EPISODE_NUMBER,
                                category = EventCategory.PLAYER,
                                value = currentPlaylistIndex.toString()
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_OFFSET,
                                category = EventCategory.PLAYER,
                                value = offset.toString()
                            )
                        )
                    )
                } else {
                    playerAnalytics.tracker.pushAll(
                        listOf(
                            DataLayerEntry(
                                key = DataLayerKey.PLAYER_ENGINE,
                                category = EventCategory.PLAYER,
                                value = "native"
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_AUDIOTYPE,
                                category = EventCategory.PLAYER,
                                value = EventValue.RADIO_LIVE.value
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_OFFSET,
                                category = EventCategory.PLAYER,
                                value = "0"
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_STATION_NAME,
                                category = EventCategory.PLAYER,
                                value = current
                            )
                        )
                    )
                }

                // The same bitrate goes into both the PLAYER and PLAYER_MENU categories on every
                // load, live or not.
                playerAnalytics.tracker.pushAll(
                    listOf(
                        DataLayerEntry(
                            key = DataLayerKey.MEDIA_BITRATE,
                            category = EventCategory.PLAYER,
                            value = "64kbps"
                        ),
                        DataLayerEntry(
                            key = DataLayerKey.MEDIA_BITRATE,
                            category = EventCategory.PLAYER_MENU,
                            value = "64kbps"
                        )
                    )
                )
                // The form here follows the player manager's expanded flag, not the UI state that
                // onPlayerStateChanged writes to PLAYER_FORM.
                playerAnalytics.tracker.putDataLayerItem(
                    dataLayer = DataLayerEntry(
                        key = DataLayerKey.PLAYER_FORM,
                        category = EventCategory.PLAYER,
                        value = when {
                            isPlayerExpanded -> "expanded-player"
                            else -> "mini-player"
                        }
                    )
                )

                // The comparison must see the slug from the previous LOADING, so currentSlug is
                // only updated further down; moving that assignment above this check would stop
                // the menu-play block from ever running. It runs only while the player is expanded and when the
                // item changed since the last load.
                if (isPlayerExpanded && playerAnalytics.currentSlug != current) {
                    // The MEDIA_NAME state gets the item title, while the menu MEDIA_NAME entry
                    // below gets the collection title.
                    playerAnalytics.setState(
                        key = DataStateKey.MEDIA_NAME,
                        value = programName
                    )

                    playerAnalytics.tracker.pushAll(
                        listOf(
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_ID,
                                category = EventCategory.PLAYER_MENU,
                                value = current
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_TYPE,
                                category = EventCategory.PLAYER_MENU,
                                value = EventValue.AUDIO.value
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_OFFSET,
                                category = EventCategory.PLAYER_MENU,
                                value = offset.toString()
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_THUMBNAIL,
                                category = EventCategory.PLAYER_MENU,
                                value = imageUrl
                            ),
                            DataLayerEntry(
                                key = DataLayerKey.MEDIA_NAME,
                                category = EventCategory.PLAYER_MENU,
                                value = contentName
                            )
                        )
                    )

                    // Live items add only the audio type and station name to the menu data.
                    if (isLive) {
                        playerAnalytics.tracker.pushAll(
                            listOf(
                                DataLayerEntry(
                                    key = DataLayerKey.MEDIA_AUDIOTYPE,
                                    category = EventCategory.PLAYER_MENU,
                                    value = EventValue.RADIO_LIVE.value
                                ),
                                DataLayerEntry(
                                    key = DataLayerKey.MEDIA_STATION_NAME,
                                    category = EventCategory.PLAYER_MENU,
                                    value = current
                                )
                            )
                        )
                    } else {
                        // The menu episode number is one-based: playlist index 2 is sent as "3".
                        playerAnalytics.tracker.pushAll(
                            listOf(
                                DataLayerEntry(
                                    key = DataLayerKey.MEDIA_PROGRAM_EPISODE_NUMBER,
                                    category = EventCategory.PLAYER_MENU,
                                    value = "${currentPlaylistIndex + 1}"
                                ),
                                DataLayerEntry(
                                    key = DataLayerKey.MEDIA_PROGRAM_NAME,
                                    category = EventCategory.PLAYER_MENU,
                                    value = programName
                                ),
                                DataLayerEntry(
                                    key = DataLayerKey.MEDIA_AUDIOTYPE,
                                    category = EventCategory.PLAYER_MENU,
                                    value = EventValue.PODCAST.value
                                ),
                                DataLayerEntry(
                                    key = DataLayerKey.MEDIA_META_DESCRIPTION,
                                    category = EventCategory.PLAYER_MENU,
                                    value = description
                                ),
                                DataLayerEntry(
                                    key = DataLayerKey.MEDIA_DATEPUBLISHED,
                                    category = EventCategory.PLAYER_MENU,
                                    value = timestampString
                                ),
                                DataLayerEntry(
                                    key = DataLayerKey.MEDIA_DURATION,
                                    category = EventCategory.PLAYER_MENU,
                                    value = duration
                                )
                            )
                        )
                    }

                    // Fires only from this block, so a collapsed player or a repeated load of the
                    // same slug never sends it.
                    playerAnalytics.trigger(trigger = PlayerAnalyticsEventTrigger.PLAYER_MENU_PLAY)
                }

                // This must stay after the expanded-player block, which compares against the old value,
                // and before the triggers below, so they see the new item.
                playerAnalytics.currentSlug = current
                // Load, offset, "start" state, then stream start, in that order, for every LOADING
                // of the current item.
                playerAnalytics.trigger(trigger = PlayerAnalyticsEventTrigger.PLAYER_LOAD_MEDIA)
                playerAnalytics.setOffset(offset = offset)
                playerAnalytics.setState(
                    key = DataStateKey.PLAYER_PLAYBACK_STATE,
                    value = "start"
                )
                playerAnalytics.trigger(trigger = PlayerAnalyticsEventTrigger.STREAM_STARTS)
            }

            // This is a resume only for on-demand content whose slug matches the last PAUSED
            // event. lastSlug is not cleared here, so any later PLAYING of that slug, even after a
            // new LOADING, also takes this path.
            AppXConnectPlayState.PLAYING -> {
                if (isOnDemandContent() && lastSlug == slug) {
                    playerAnalytics.setOffset(offset = connect.getVolume())
                    playerAnalytics.setState(
                        key = DataStateKey.PLAYER_PLAYBACK_STATE,
                        value = "resume"
                    )
                    playerAnalytics.trigger(trigger = PlayerAnalyticsEventTrigger.ON_DEMAND_RESUME)

                    return
                }

                val progress = player.currentItem?.currentProgress()
                val volume = connect.getVolume()
                // Same offset rule as LOADING: live gives 0; on-demand with getVolume() = 0 and
                // progress 30 gives 30; otherwise the getVolume() value.
                val offset = when {
                    !isOnDemandContent() -> 0
                    progress != null && volume == 0 -> progress
                    else -> volume
                }

                playerAnalytics.setOffset(offset = offset)
                playerAnalytics.setState(
                    key = DataStateKey.PLAYER_PLAYBACK_STATE,
                    value = "play"
                )
                playerAnalytics.trigger(trigger = PlayerAnalyticsEventTrigger.STREAM_PLAYS)
            }

            // Unlike LOADING and PLAYING, there is no progress fallback here: on-demand uses
            // getVolume() directly.
            AppXConnectPlayState.STOPPED -> {
                val offset = when {
                    !isOnDemandContent() -> 0
                    else -> connect.getVolume()
                }

                playerAnalytics.setOffset(offset = offset)
                playerAnalytics.setState(
                    key = DataStateKey.PLAYER_PLAYBACK_STATE,
                    value = "stop"
                )
                playerAnalytics.trigger(trigger = PlayerAnalyticsEventTrigger.STREAM_STOPS)
            }

            // Recorded before the content check, so a live pause also updates lastSlug but is not
            // tracked.
            AppXConnectPlayState.PAUSED -> {
                lastSlug = slug

                if (isOnDemandContent()) {
                    playerAnalytics.setOffset(offset = connect.getVolume())
                    playerAnalytics.setState(
                        key = DataStateKey.PLAYER_PLAYBACK_STATE,
                        value = "pause"
                    )
                    playerAnalytics.trigger(trigger = PlayerAnalyticsEventTrigger.ON_DEMAND_PAUSE)
                }
            }

            // The offset goes through setOffsetDataLayerItem with the total from
            // connect.getDuration(), and no playback state is set. Live completions send nothing.
            AppXConnectPlayState.COMPLETED -> {
                if (isOnDemandContent()) {
                    playerAnalytics.setOffsetDataLayerItem(offset = connect.getDuration())
                    playerAnalytics.trigger(
                        trigger = PlayerAnalyticsEventTrigger.ON_DEMAND_FINISH
                    )
                }
            }

            else -> {
            }
        }
    }

    override fun onLoading() {
    }

    override fun onStopped() {
    }

    /**
     * Writes PLAYER_FORM through tracker rather than playerAnalytics. Any state other than
     * EXPANDED or COLLAPSED returns from the function without writing anything.
     */
    override fun onPlayerStateChanged(playerState: PlayerState) {
        val trigger = when (playerState) {
            PlayerState.EXPANDED -> "expanded-player"
            PlayerState.COLLAPSED -> "mini-player"
            else -> return
        }

        tracker.setState(
            key = DataStateKey.PLAYER_FORM,
            value = trigger
        )
    }

    /**
     * False when there is no current item, so callers treat "no item" like live content (offset 0,
     * no on-demand triggers).
     */
    fun isOnDemandContent(): Boolean {
        val model: GenericModel? = player.currentItem
        return model != null && !model.isLiveContent()
    }

    /**
     * Only a connected Chromecast gets a name. Any other type, or no connected device, sets the
     * casting name to null.
     */
    fun updateCastingName() {
        val type = connect.connectedDevice?.type
        val name = when (type) {
            AppXConnectDeviceType.CHROMECAST -> "chromecast"
            else -> null
        }

        logWithDefaults("updateCastingName() | Name: $name")

        tracker.setCasting(name)
    }

    /**
     * Only the message and isEnabled are passed on; level is not used.
     */
    override fun log(stringToLog: String, level: Int, isEnabled: Boolean) {
        Loggable.LoggableDefaults.logIfEnabled(this, stringToLog, isEnabled)
    }

    override fun setCustomKey(key: String, value: String) {
        Loggable.LoggableDefaults.setCustomAttribute(key, value)
    }

    /**
     * Logging only. Errors are logged by doOnError and then, because subscribe() has no error
     * consumer, go to RxJavaPlugins' global error handler; the same holds for every observe
     * function below.
     */
    private fun observePlayState() {
        player.appXConnectPlayState
            .doOnSubscribe { logWithDefaults("observePlayState() | Subscribed.") }
            .doOnNext { playState -> logWithDefaults("observePlayState() | PlayState: $playState") }
            .doOnError { error -> logWithDefaults("observePlayState() | An error has occurred. Reason: $error") }
            .doOnDispose { logWithDefaults("observePlayState() | Disposed.") }
            .subscribe()
            .let(disposables::add)
    }

    // Only on-demand content is followed here.
    private fun observeTotalDuration() {
        // The filter checks the current item at each emission, so durations that arrive while a
        // live item is current are dropped before logging.
        player.appXConnectDuration
            .filter { isOnDemandContent() }
            .doOnSubscribe { logWithDefaults("observeTotalDuration() | Subscribed.") }
            .doOnNext { duration -> logWithDefaults("observeTotalDuration() | Total duration: $duration") }
            .doOnError { error -> logWithDefaults("observeTotalDuration() | An error has occurred. Reason: $error") }
            .doOnDispose { logWithDefaults("observeTotalDuration() | Disposed.") }
            .subscribe()
            .let(disposables::add)
    }

    /**
     * Second subscriber to volumeSubject next to setupVolumeChange(); this one only logs levels.
     */
    private fun observeVolume() {
        volume.volumeSubject
            .doOnSubscribe { logWithDefaults("observeVolume() | Subscribed.") }
            .doOnNext { level -> logWithDefaults("observeVolume() | Volume: $level") }
            .doOnError { error -> logWithDefaults("observeVolume() | An error has occurred. Reason: $error") }
            .doOnDispose { logWithDefaults("observeVolume() | Disposed.") }
            .subscribe()
            .let(disposables::add)
    }

    /**
     * Logs the same seek events that SeekEventConsumer tracks.
     */
    private fun observeSeek() {
        player.appXConnectSeekTo
            .doOnSubscribe { logWithDefaults("observeSeek() | Subscribed.") }
            .doOnNext { seek -> logWithDefaults("observeSeek() | Seek: $seek") }
            .doOnError { error -> logWithDefaults("observeSeek() | An error has occurred. Reason: $error") }
            .doOnDispose { logWithDefaults("observeSeek() | Disposed.") }
            .subscribe()
            .let(disposables::add)
    }

    /**
     * Logs every progress emission; nothing here feeds the offsets, which come from connect and
     * the current item instead.
     */
    private fun observeCurrentDuration() {
        player.appXConnectProgress
            .doOnSubscribe { logWithDefaults("observeCurrentDuration() | Subscribed.") }
            .doOnNext { duration -> logWithDefaults("observeCurrentDuration() | Current duration: $duration") }
            .doOnError { error -> logWithDefaults("observeCurrentDuration() | An error has occurred. Reason: $error") }
            .doOnDispose { logWithDefaults("observeCurrentDuration() | Disposed.") }
            .subscribe()
            .let(disposables::add)
    }

    /**
     * Logs the same appXConnectSkip events that SkipEventConsumer tracks.
     */
    private fun observeSkipEvent() {
        player.appXConnectSkip
            .doOnSubscribe { logWithDefaults("observeSkipEvent() | Subscribed.") }
            .doOnNext { event -> logWithDefaults("observeSkipEvent() | Event: $event") }
            .doOnError { error -> logWithDefaults("observeSkipEvent() | An error has occurred. Reason: $error") }
            .doOnDispose { logWithDefaults("observeSkipEvent() | Disposed.") }
            .subscribe()
            .let(disposables::add)
    }

    /**
     * Despite its name, this watches appXConnectNext, the stream NextEventConsumer tracks.
     */
    private fun observeSkip() {
        player.appXConnectNext
            .doOnSubscribe { logWithDefaults("observeSkip() | Subscribed.") }
            .doOnNext { skip -> logWithDefaults("observeSkip() | Skip: $skip") }
            .doOnError { error -> logWithDefaults("observeSkip() | An error has occurred. Reason: $error") }
            .doOnDispose { logWithDefaults("observeSkip() | Disposed.") }
            .subscribe()
            .let(disposables::add)
    }

}
