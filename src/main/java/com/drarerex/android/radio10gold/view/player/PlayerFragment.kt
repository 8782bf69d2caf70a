/*
 * Runs the player screen: a mini player bar and an expanded player, filled from the items of the
 * active collection into a pager of cards and a playout list. Player events come from the view
 * model's state LiveData, and onPlayerEvent routes them to methods that update texts, cover, play
 * buttons, seek bar, connect buttons and the sleep-timer label. Progress arrives on its own
 * through a forever observer. Taps go the other way: play, skip and seek calls to the view model,
 * direction requests to the host activity, and navigation and analytics calls. Every view update
 * reads the binding, which only exists between onCreateView and onDestroyView.
 */
package com.drarerex.android.radio10gold.view.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.MarginPageTransformer
import com.drarerex.android.appx_connect.AppXConnectDeviceConnection
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.MessageModel
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerEvent
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManagerImpl
import com.drarerex.android.radio10gold.constants.MessageType
import com.drarerex.android.radio10gold.databinding.PlayerScreenBinding
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerEntry
import com.drarerex.android.radio10gold.tracking.datalayer.DataLayerKey
import com.drarerex.android.radio10gold.tracking.event.EventCategory
import com.drarerex.android.radio10gold.tracking.event.EventValue
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics
import com.drarerex.android.radio10gold.tracking.group.SleepTimerAnalytics
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.utils.extensions.TabColorListener
import com.drarerex.android.radio10gold.utils.extensions.TabSelectionCallback
import com.drarerex.android.radio10gold.utils.extensions.bindClickTracking
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio10gold.view.adapters.player.PlayerAdapter
import com.drarerex.android.radio10gold.view.adapters.player.PlayerAdapter2
import com.drarerex.android.radio10gold.view.adapters.player.interfaces.PlayerActionListener
import com.drarerex.android.radio10gold.view.ui.ConnectedDevicesActivity
import com.drarerex.android.radio10gold.view.ui.OutlineRadiusProvider
import com.drarerex.android.radio10gold.view.ui.actionsheets.SleepTimerBottomSheet
import com.drarerex.android.radio10gold.view.ui.actionsheets.SleepTimerSelectedInterface
import com.drarerex.android.radio10gold.view.ui.customviews.AppXConnectButtonState
import com.drarerex.android.radio10gold.view.ui.customviews.AppXConnectLayout
import com.drarerex.android.radio10gold.view.ui.customviews.AppXPlayButtonSize
import com.drarerex.android.radio10gold.view.ui.customviews.AppXPlayButtonState
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.properties.ConfigEntryKey
import com.drarerex.android.repositories.models.properties.ImageType
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.drarerex.android.radio10gold.utils.extensions.configValue
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio10gold.view.ui.setGone
import com.drarerex.android.radio10gold.view.ui.setVisibility
import com.drarerex.android.radio10gold.view.ui.setVisible

/**
 * Implements the seek bar, card action, sleep-timer selection, logging and tab callbacks. The
 * adapters, the sheet and the seek bar all call back into this one fragment instance.
 */
@SuppressLint("SetTextI18n")
class PlayerFragment: BaseFragment(), SeekBar.OnSeekBarChangeListener, PlayerActionListener,
    SleepTimerSelectedInterface, Loggable, TabSelectionCallback {

    override val logTag: String = "PlayerFragment"

    // Progress updates only move the seek bar while the user is not dragging it.
    private val observer = Observer<Int> { progress ->
        if (!isSeeking) {
            setProgressPosition(progress)
        }
    }

    @Inject
    lateinit var viewModel: PlayerViewModel
    @Inject
    lateinit var navigationUtils: NavigationHelper
    @Inject
    lateinit var navigationManager: NavigationManager
    @Inject
    lateinit var navigationAnalytics: NavigationAnalytics
    @Inject
    lateinit var appXPlayerAnalytics: AppXPlayerAnalytics
    @Inject
    lateinit var sleepTimerAnalytics: SleepTimerAnalytics
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    @Inject
    lateinit var appXConnect: AppXConnectManager
    @Inject
    lateinit var appXPlayerManagerImpl: AppXPlayerManagerImpl

    /**
     * _binding is non-null only from onCreateView until onDestroyView. Reading binding outside
     * that span throws a NullPointerException, which is why onPlayerEvent checks _binding first.
     */
    private var _binding: PlayerScreenBinding? = null
    private val binding get() = _binding!!

    //The sleep timer used for the player.
    lateinit var sleepTimerActionSheet: SleepTimerBottomSheet

    /**
     * Both callbacks are taken from the host activity with as?, so each stays null when the
     * activity does not implement its interface. Every use goes through ?.
     */
    private var fragmentCallback: PlayerBottomSheetCallback? = null
    private var playerActivityCallback: PlayerHost? = null

    /** Seconds left on the sleep timer, 0 when none runs; kept across an activity restart. */
    var timerState: Long = 0L

    private var pagerAdapter: PlayerAdapter2? = null
    private var playerAdapter: PlayerAdapter? = null

    private var isSeeking = false
    var timestamp: Long = 0L
    /**
     * Makes sure the host's playerViewCreated is called only on the first onResume of this
     * instance.
     */
    private var isFirstResume = true

    /**
     * The same list object is handed to PlayerAdapter2. showCollection refills it in place and
     * notifies the adapter, and showActiveItem indexes into it with the view model's active index.
     */
    private val items: ArrayList<GenericModel> = ArrayList()

    override fun onAttach(context: Context) {
        AppXApp.applicationComponent.inject(this)

        try {
            fragmentCallback = activity as? PlayerBottomSheetCallback
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        try {
            playerActivityCallback = activity as? PlayerHost
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        super.onAttach(context)
    }

    /**
     * Builds the binding, wires both adapters, the pager and the tab layout, and sizes the
     * expanded layout to the screen. setListeners runs last because its listeners use the sheet
     * and views set up above.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PlayerScreenBinding.inflate(inflater, container, false)

        binding.contactStudioButton.bindClickTracking(navigationAnalytics, AppXApp.appXRemoteConfig)

        val screenWidth: Int = requireActivity().resources.displayMetrics.widthPixels

        val horizontalPadding: Int = requireActivity().resources.getDimension(R.dimen.medium_16).toInt()
        val cardElevation = requireActivity().resources.getDimension(R.dimen.small_8)

        pagerAdapter = PlayerAdapter2(
            items,
            this,
            screenWidth,
            horizontalPadding,
            cardElevation,
            appXConnect
        )

        binding.expandedPlayerViewPager.adapter = pagerAdapter
        // Keeps one page on each side of the current card built, so a swipe to a neighbour shows a
        // card that is already laid out.
        binding.expandedPlayerViewPager.offscreenPageLimit  = 1

        // The playout list starts empty and is filled by updatePlayout once an item with playout
        // data becomes active.
        playerAdapter = PlayerAdapter().apply { items = emptyList() }

        binding.expandedPlayoutRecyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(binding.root.context)
            adapter = playerAdapter
        }

        // TabColorListener reports back through onTabSelected, which this fragment leaves empty.
        binding.expandedPlayerTabLayout.addOnTabSelectedListener(TabColorListener(this))

        val pageMarginPx = resources.getDimensionPixelSize(R.dimen.medium_24)
        /*Card configuration*/
        binding.expandedPlayerViewPager.also {
            // MarginPageTransformer leaves pageMarginPx between neighbouring cards while they are
            // swiped.
            it.setPageTransformer(MarginPageTransformer(pageMarginPx))
            it.registerOnPageChangeCallback(PlayerPageChangeListener(this))
            it.addItemDecoration(PlayerSpacingDecoration(requireContext()))
        }

        //Configuration of the buttons.
        binding.miniAppxPlayButton.setButtonSize(AppXPlayButtonSize.MINI)
        binding.expandedAppxPlayButton.setButtonSize(AppXPlayButtonSize.EXPANDED)

        setContentDescription(binding.expandedSkipForwards, R.string.descExpandedSkipForwards, null)
        setContentDescription(binding.expandedSkipBackwards, R.string.descExpandedSkipBackwards, null)

        setContentDescription(binding.sleeptimer, R.string.sleeptimer, null)

        // calculate playerHeight
        val screenHeight = requireActivity().resources.displayMetrics.heightPixels
        val playerWidth = screenWidth
        // The usable height leaves out the status bar when the callback reports it. Without a
        // callback the whole screen height is used.
        val fullPlayerHeight = screenHeight - (callback?.getStatusBarHeight() ?: 0)

        // The controls height is the screen width minus the large_48 dimension, divided by a fixed
        // ratio. Example: a 1080px width with large_48 at 144px gives 936 / 1.0666667 ≈ 877px.
        val controlsLayoutHeight = (playerWidth -
                (resources.getDimension(R.dimen.large_48))) / 1.0666667f

        // Adds up the fixed vertical blocks of the expanded player plus the controls height.
        // Whatever height remains after this sum is the spare room.
        val elementFullHeightSum = resources.getDimension(R.dimen.large_56) +
                resources.getDimension(R.dimen.medium_32) +
                resources.getDimension(R.dimen.large_56) +
                controlsLayoutHeight +
                resources.getDimension(R.dimen.large_50) +
                resources.getDimension(R.dimen.large_173) +
                resources.getDimension(R.dimen.medium_28)

        // Example: a 2200px usable height and a 2000px sum leave 200px. A 2300px sum gives −100px,
        // and the cover wrapper then shrinks to 877 − 100 = 777px.
        val marginFraction = fullPlayerHeight - elementFullHeightSum

        // Without spare room the cover area shrinks; otherwise the spare room goes to the flexible margins.
        binding.expandedPlayerSwitcherContentWrapper.layoutParams.height = if (marginFraction <= 0f) {
            (controlsLayoutHeight + marginFraction).toInt()
        } else {
            controlsLayoutHeight.toInt()
        }

        // The spare room is split evenly over the four flexible margins set below. Example: 200px
        // gives 50px each, and integer truncation drops any remainder.
        val marginsCount = 4

        //Height of each margin between items.
        val marginAndDivider = if(marginFraction <= 0f) {
            // With no spare room the margins collapse to zero, because the cover wrapper has
            // already absorbed the shortfall.
            0
        } else {
            (marginFraction / marginsCount).toInt()
        }

        binding.flexibleMarginTop.layoutParams.height = marginAndDivider
        binding.flexibleMarginSecond.layoutParams.height = marginAndDivider
        binding.flexibleMarginThird.layoutParams.height = marginAndDivider
        binding.flexibleMarginBottom.layoutParams.height = marginAndDivider

        // A sheet restored with this fragment is kept, so the shown sheet is the one dismissed.
        sleepTimerActionSheet = childFragmentManager.fragments.filterIsInstance<SleepTimerBottomSheet>().firstOrNull() ?: SleepTimerBottomSheet(
            this,
            sleepTimerAnalytics
        )

        val cornerDimen: Float = resources.getDimension(R.dimen.small_2)
        // Rounds the mini cover's corners by clipping it to an outline with the small_2 radius.
        binding.miniCoverImage.apply {
            outlineProvider = OutlineRadiusProvider(cornerDimen)
            clipToOutline = true
        }

        // The expanded connect button starts shown and the mini one hidden. updateMiniPlayer shows
        // the mini button once an item is displayed.
        binding.connectedDevicesPlayer.setVisibilityAnimated(true)
        binding.miniAppxConnectButton.setVisibilityAnimated(false)
        setListeners()

        return binding.root
    }

    /**
     * Connects every tap to its action: connect buttons to onConnectTapped, the sleep-timer button
     * to the sheet, the mini container and chevron to bottom-sheet directions, play and skip to
     * the view model, and the seek bar to this fragment.
     */
    private fun setListeners() {
        binding.connectedDevicesPlayer.setOnClickListener { onConnectTapped(binding.connectedDevicesPlayer) }
        binding.miniAppxConnectButton.setOnClickListener { onConnectTapped(binding.miniAppxConnectButton) }
        binding.sleeptimer.setOnClickListener {
            // Shows the single instance kept in sleepTimerActionSheet under its own tag, so
            // dismiss calls elsewhere act on this same sheet.
            sleepTimerActionSheet.show(childFragmentManager, sleepTimerActionSheet.tag)
        }

        binding.miniPlayerContainer.setOnClickListener {
            fragmentCallback?.onBottomSheetDirection(PlayerBottomSheetDirection.TOP)
        }

        binding.chevronMinimize.setOnClickListener {
            fragmentCallback?.onBottomSheetDirection(PlayerBottomSheetDirection.BOTTOM)
        }

        // One listener serves both play buttons, so the mini and expanded players always toggle
        // the same playback.
        val playClickListener = View.OnClickListener { viewModel.togglePlayback() }
        binding.miniAppxPlayButton.setOnClickListener(playClickListener)
        binding.expandedAppxPlayButton.setOnClickListener(playClickListener)

        binding.expandedSkipForwards.setOnClickListener { viewModel.skipForward() }
        binding.expandedSkipBackwards.setOnClickListener { viewModel.skipBackward() }
        binding.expandedProgressBar.setOnSeekBarChangeListener(this)
    }

    /**
     * Only a button in the CONNECTED state opens the connected devices screen, after first
     * signalling the request through navigationManager. Nothing opens while activity is null. Any
     * other state shows a short toast saying the app is still connecting.
     */
    fun onConnectTapped(view: AppXConnectLayout) {
        if(view.state == AppXConnectButtonState.CONNECTED) {
            activity?.let {
                navigationManager.openConnectedDevicesRequests.onNext(true)
                startActivity(Intent(it, ConnectedDevicesActivity::class.java))
            }
        } else {
            Toast.makeText(
                requireContext(),
                "Even geduld… ${resources.getString(R.string.app_name)} is aan het verbinden",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * With showMessage, maps listed error codes to string resources and a null error or null code
     * to a generic message. Any other code becomes "(code) message", e.g. code 9999 with message
     * "x" gives "(9999) x". The text is sent as an ERROR message event. The stored recently played
     * key is then removed and both buttons are set to ERROR.
     */
    fun handlePlayButtonError(error: AppXConnectError?, showMessage: Boolean) {
        Timber.e("Change play button state received an ERROR state")
        if (showMessage) {
            val message = when (val code = error?.code) {
                3000 -> resources.getString(R.string.playerError3000)
                3001 -> resources.getString(R.string.playerError3001)
                3002 -> resources.getString(R.string.playerError3002)
                3003 -> resources.getString(R.string.playerError3003)
                3004 -> resources.getString(R.string.playerError3004)
                3005 -> resources.getString(R.string.playerError3005)
                202 -> resources.getString(R.string.playerError202)
                213 -> resources.getString(R.string.playerError213)
                217 -> resources.getString(R.string.playerError217)
                404 -> resources.getString(R.string.playerError404)
                1009 -> resources.getString(R.string.playerError1009)
                11819 -> resources.getString(R.string.playerError11819)
                1100 -> resources.getString(R.string.playerError1100)
                21 -> resources.getString(R.string.playerError21)
                2 -> resources.getString(R.string.playerError2)
                16830 -> resources.getString(R.string.playerError16830)
                1008 -> resources.getString(R.string.playerError1008)
                null -> resources.getString(R.string.somethingWentWrong)
                else -> "($code) ${error?.message}"
            }
            navigationManager.messageEvents.onNext(MessageModel(message, MessageType.ERROR))
        }
        // The key is removed even when no message is shown, for example on an empty mini player
        // event.
        if (sharedPreferences.contains("recently_played_collection")) {
            Timber.d("Removing recently played collection key from shared preferences")
            sharedPreferences.edit().remove("recently_played_collection").apply()
        }
        setPlayButtonState(AppXPlayButtonState.ERROR)
    }

    /**
     * Clears the binding and removes the forever progress observer. The state observer is tied to
     * viewLifecycleOwner and needs no removal. Left registered, the progress observer would keep
     * calling setProgressPosition, which reads binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        viewModel.progress.removeObserver(observer)
    }

    /**
     * Only drags by the user move the bar and label here. Progress from the player comes through
     * observer, which is muted while isSeeking is true.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if(fromUser) {
            setProgressPosition(progress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        isSeeking = true
    }

    /**
     * The seek is sent once, on release, with the final position. Only after that do player
     * progress updates move the bar again.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        viewModel.seekToPosition(seekBar.progress)
        isSeeking = false
    }

    /**
     * Because progress is observed forever, it needs the manual removal in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.progress.observeForever(observer)
        // The screen follows the player for as long as its view lives.
        viewModel.state.observe(viewLifecycleOwner) { event -> event?.let { onPlayerEvent(it) } }
    }

    /**
     * Shows what the player tells: the pager and the mini and expanded texts follow the active
     * collection, item, playout and schedule; the play buttons the playback state; the seek bar
     * the duration; the connect buttons the device; the sleep-timer label the time left.
     */
    fun onPlayerEvent(event: PlayerEvent) {
        // Guards every branch below, since binding would throw when no view exists.
        if (_binding == null) return
        when (event) {
            is PlayerEvent.ActiveCollectionChange -> showCollection(event.collection)
            is PlayerEvent.ActiveIndexChange,
            is PlayerEvent.ActivePlayoutChange,
            is PlayerEvent.ActiveScheduleChange -> showActiveItem()
            is PlayerEvent.AppXConnectStateChange -> showPlayState(event.state, event.error)
            is PlayerEvent.AppXConnectDurationChange -> binding.expandedProgressBar.max = event.duration
            is PlayerEvent.AppXConnectDeviceConnectionStateChange -> {
                // Every state except CONNECTING is shown as CONNECTED. Both connect buttons always
                // get the same state and device.
                val state = if (event.state == AppXConnectDeviceConnection.CONNECTING) {
                    AppXConnectButtonState.CONNECTING
                } else {
                    AppXConnectButtonState.CONNECTED
                }
                binding.connectedDevicesPlayer.updateState(state, event.appXConnectDevice)
                binding.miniAppxConnectButton.updateState(state, event.appXConnectDevice)
            }
            is PlayerEvent.TimerTick -> showTimeLeft(event.value)
            is PlayerEvent.EmptyMiniPlayerState -> handlePlayButtonError(null, event.showErrorMessage)
            else -> Unit
        }
    }

    /**
     * Replaces the pager items in place with the new collection's items; a null list leaves the
     * pager empty. It passes the collection type to the adapter, redraws all cards, then shows the
     * active item.
     */
    private fun showCollection(request: PlaybackRequest) {
        items.clear()
        request.collection.items?.let { items.addAll(it) }
        pagerAdapter?.collectionType = request.collection.type
        pagerAdapter?.notifyDataSetChanged()
        showActiveItem()
    }

    private fun showActiveItem() {
        // Returns without changes when there is no active index or it lies outside items. For
        // example, index 5 with 3 items gives null from getOrNull.
        val index = viewModel.activeIndex ?: return
        val model = items.getOrNull(index) ?: return
        // Jumps without animation, and only when the pager shows another page, so a page the user
        // already swiped to is not reset.
        if (binding.expandedPlayerViewPager.currentItem != index) {
            binding.expandedPlayerViewPager.setCurrentItem(index, false)
        }
        // The collection's playout title is passed as the second line to both the mini and the
        // expanded texts.
        val secondLine = viewModel.activeCollection?.playoutTitle
        updateMiniPlayer(model, secondLine)
        updateExpandedInfo(model, secondLine)
        updatePlayout(model)
    }

    /** Live content stops rather than pauses. */
    private fun showPlayState(state: AppXConnectPlayState, error: AppXConnectError?) {
        // Live is decided from the active item. With no active item it is false, so PLAYING then
        // shows PAUSE.
        val live = viewModel.activeIndex?.let { items.getOrNull(it) }?.isLiveContent() == true
        // Any state other than PLAYING, LOADING and ERROR, such as COMPLETED, shows PLAY.
        when (state) {
            AppXConnectPlayState.PLAYING ->
                setPlayButtonState(if (live) AppXPlayButtonState.STOP else AppXPlayButtonState.PAUSE)
            AppXConnectPlayState.LOADING -> setPlayButtonState(AppXPlayButtonState.LOADING)
            AppXConnectPlayState.ERROR -> handlePlayButtonError(error, true)
            else -> setPlayButtonState(AppXPlayButtonState.PLAY)
        }
    }

    /**
     * Stores the value and writes it as minutes and seconds: 125 gives 02:05, and 3725 gives 62:05
     * because hours are not split out. Zero or less resets the icon and hides the label instead.
     */
    private fun showTimeLeft(seconds: Long) {
        timerState = seconds
        if (seconds <= 0) {
            resetSleepTimerIcon()
            return
        }
        binding.tvSleepTimerLabel.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * On each resume, if the sheet still marks a timer as running but playback is COMPLETED, the
     * sleep-timer icon is reset.
     */
    override fun onResume() {
        super.onResume()
        if(isFirstResume) {
            playerActivityCallback?.playerViewCreated()
            isFirstResume = false
        }

        if(sleepTimerActionSheet.isCancelVisible) {
            if (appXPlayerManagerImpl.playState().value?.first == AppXConnectPlayState.COMPLETED) {
                resetSleepTimerIcon()
            }
        }
    }

    /**
     * A positive value starts the timer and reports its length in whole minutes, truncated: 1800
     * gives 30 and 90 gives 1. Zero or less stops the timer, hides the cancel option, closes the
     * sheet if it is shown, resets the icon and reports that the timer is off.
     */
    override fun onSleepTimerSelected(seconds: Int) {
        if(seconds > 0) {
            startSleepTimer(seconds)
            navigationManager
                .messageEvents
                .onNext(MessageModel("Je sleeptimer is ingesteld voor ${TimeUnit.SECONDS.toMinutes(seconds.toLong())} minuten", MessageType.INFO))
        } else {
            sleepTimerActionSheet.isCancelVisible = false

            viewModel.timerUseCases.timer.stop()
            if(sleepTimerActionSheet.isVisible)
                sleepTimerActionSheet.dismiss()

            resetSleepTimerIcon()

            navigationManager
                .messageEvents
                .onNext(MessageModel("Je sleeptimer is uitgeschakeld", MessageType.INFO))
        }
    }

    /**
     * A model with no playout leaves the list unchanged, so the previous item's playout stays on
     * screen.
     */
    fun updatePlayout(model: GenericModel) {
        model.playout()?.let {
            playerAdapter?.apply {
                items = it
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets the collection title, the mini lines and the cover, then shows the mini player and its
     * connect button. The title is the station title for shows, the title or short title for
     * stations, the second line for clips, and the plain title otherwise. The brand name is
     * prefixed unless already present, ignoring case: brand "Brand" with "Hits" gives "Brand -
     * Hits", while "brand hits" stays unchanged.
     */
    fun updateMiniPlayer(model: GenericModel, secondLine: String?) {

        var notFilledText = if (model is ShowModel) {
            model.stationTitle.orEmpty()
        } else if (model is StationModel) {
            val shortTitle = model.shortTitle.orEmpty()
            model.title ?: shortTitle
        } else if (model is ClipModel) {
            secondLine.orEmpty()
        } else {
            model.title.orEmpty()
        }

        val brandName = model.configs.configValue(ConfigEntryKey.BRANDNAME)
        if (brandName.isNotBlank()) {
            if(!notFilledText.lowercase().contains(brandName.lowercase())) {
                notFilledText = "$brandName - $notFilledText"
            }
        }

        binding.expandedCollectionTitle.text = notFilledText

        // For live content the first line is the scheduled show title, falling back to the station
        // short title, then the title. The second line shows the newest playout entry: "artist -
        // title" for a track or the item's title. With no entry, a not-available text is shown.
        if (model.isLiveContent()) {

            val subTitle = model.schedule()?.show?.title
                ?: if (model is StationModel) {
                    model.shortTitle?.toString() ?: model.title?.toString() ?: ""
                } else if (model is ShowModel) {
                    model.title.toString()
                } else {
                    model.title
                }

            binding.miniPlayerFirstLineTextView.text = subTitle.toString()

            val recentPlayoutItem = model.playout().firstOrNull()
            val footerText = recentPlayoutItem?.track?.let { "${it.artistName} - ${it.title}" }
                ?: recentPlayoutItem?.item.let { item ->
                    if (item != null) item.title else resources.getString(R.string.miniPlayerTracklistNotAvailable)
                }

            binding.miniSecondLineTrackInfo.text = footerText
        } else {
            // For on-demand content the first line changes only when a second line exists. The
            // second mini line shows the model title.
            secondLine?.let { binding.miniPlayerFirstLineTextView.text = it }
            binding.miniSecondLineTrackInfo.text = model.title
        }

        // The cover comes from the scheduled show's images when a show is scheduled, otherwise
        // from the model's own images. When no image is found, the default drawable is shown.
        model.schedule()?.show?.let { show ->
            show.images.imageFromType(ImageType.IMAGE)?.let {
                loadMiniCover(it)
            } ?: run { loadMiniCover(null) }
        } ?: run {
            val imageType = if (model.isLiveContent()) ImageType.IMAGE else ImageType.IMAGE
            model.images.imageFromType(imageType)?.let {
                loadMiniCover(it)
            } ?: run { loadMiniCover(null) }
        }

        setVisible(
            binding.miniPlayerContainer,
            binding.miniAppxConnectButton
        )

        // Restarts the marquee on all four track lines after the new texts are set.
        resetTextSelection()
    }

    /**
     * A non-null URL loads into the mini cover with the default drawable as placeholder, and the
     * view is fixed to 40dp square, e.g. 120px at density 3. A null URL sets the default drawable
     * and keeps the current size.
     */
    fun loadMiniCover(imageUrl: String?) {
        imageUrl?.let {

            binding.miniCoverImage.loadImage(
                it,
                ImageType.IMAGE,
                placeholderDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_mini_cover_image)
            )

            val dpValue = 40f // Desired size in dp
            val pxValue = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                resources.displayMetrics
            )
            val intValue = pxValue.toInt()

            with(binding.miniCoverImage) {
                this.layoutParams.width = intValue
                this.layoutParams.height = intValue
            }

        } ?: run {
            binding.miniCoverImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_mini_cover_image))
        }
    }

    /**
     * For live content the expanded lines show the newest playout entry. A track shows its title
     * over its artist. An item shows its title with the second line gone. Any other type or
     * missing data clears both lines and makes them INVISIBLE, keeping their space. For on-demand
     * content the model title opens the podcast page for its slug.
     */
    fun updateExpandedInfo(model: GenericModel, secondLine: String?) {
        if (model.isLiveContent()) {

            // Writes the mini first line with the same show-title fallback as updateMiniPlayer, so
            // this method's value is what stays.
            binding.miniPlayerFirstLineTextView.text = (model.schedule()?.show?.title ?: if (model is StationModel) (model.shortTitle?.toString() ?: model.title?.toString() ?: "") else if(model is ShowModel) model.title.toString() else model.title).toString()

            val recentPlayoutItem = model.playout().firstOrNull()

            val secondLineView = binding.expandedSecondLineTrackInfo
            val firstLineView = binding.expandedFirstLineTrackInfo
            // Clears a click listener left by an earlier on-demand item, so a live title cannot be
            // tapped.
            firstLineView.setOnClickListener(null)

            val success =
                recentPlayoutItem?.let {
                    when (it.playoutType) {
                        "track" -> {
                            it.track?.let { track ->
                                //If we have track info, show it in two text-views.
                                firstLineView.text = track.title
                                secondLineView.text = track.artistName

                                setVisible(firstLineView, secondLineView)
                                resetTextSelection()
                                true
                            } ?: false
                        }
                        "item" -> {
                            it.item?.let { item ->
                                firstLineView.text = item.title
                                secondLineView.text = null

                                setVisible(firstLineView)
                                setGone(secondLineView)

                                resetTextSelection()
                                true
                            } ?: false
                        }
                        else -> {
                            firstLineView.text = null
                            secondLineView.text = null
                            setVisibility(View.INVISIBLE, firstLineView, secondLineView)
                            true
                        }
                    }
                } ?: false
            // success is false when there is no playout entry or its track or item is missing.
            // Both lines are then cleared and hidden the same way as for an unknown type.
            if (!success) {
                firstLineView.text = null
                secondLineView.text = null

                setVisibility(View.INVISIBLE, firstLineView, secondLineView)
            }
        } else {

            binding.let {

                val firstLineView = it.expandedFirstLineTrackInfo
                firstLineView.text = model.title

                val secondLineView = it.expandedSecondLineTrackInfo
                secondLineView.text = secondLine

                // onLinkClick returns early on an empty slug, so for a model without a slug the
                // tap does nothing.
                firstLineView.setOnClickListener { onLinkClick("podcastPage", model.slug, model.title) }

                setVisible(firstLineView, secondLineView)
            }
            resetTextSelection()
        }
    }

    /**
     * Dropping the selection stops scrolling at once. The posted task selects the lines again
     * after 3000 ms, using the binding captured when this method was called.
     */
    fun resetTextSelection() {
        val currentBinding = binding
        currentBinding.let {
            it.expandedFirstLineTrackInfo.isSelected = false
            it.expandedSecondLineTrackInfo.isSelected = false
            it.miniPlayerFirstLineTextView.isSelected = false
            it.miniSecondLineTrackInfo.isSelected = false
        }
        // Re-enable the marquee once the new texts are in place.
        Handler(Looper.getMainLooper()).postDelayed({
            currentBinding.expandedFirstLineTrackInfo.isSelected = true
            currentBinding.expandedSecondLineTrackInfo.isSelected = true
            currentBinding.miniPlayerFirstLineTextView.isSelected = true
            currentBinding.miniSecondLineTrackInfo.isSelected = true
        }, 3000L)
    }

    /**
     * Marks the timer as running on the sheet and stops any earlier timer, so only one counts
     * down. It closes the sheet, tints the icon and shows the label. It then sets the new length
     * and subscribes a SleepTimerObserver built on the view model to the timer.
     */
    fun startSleepTimer(seconds: Int) {

        sleepTimerActionSheet.isCancelVisible = true
        viewModel.timerUseCases.timer.stop()

        // Dismiss the BottomSheetDialogFragment if it is visible
        if (sleepTimerActionSheet.isVisible) {
            sleepTimerActionSheet.dismiss()
        }

        binding.sleepTimerIcon
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.expanded_player_actions))

        setVisible(binding.tvSleepTimerLabel)

        viewModel.timerUseCases.timer.setTimer(seconds)

        viewModel.subscribe(viewModel.timerUseCases.timer, Any(), SleepTimerObserver(viewModel))
    }

    /**
     * Restores the default icon tint, hides the countdown label and clears the sheet's cancel
     * flag, which onResume reads to tell whether a timer is running.
     */
    fun resetSleepTimerIcon() {
        binding.sleepTimerIcon
            .setColorFilter(ContextCompat.getColor(requireContext(), R.color.primary_icons_background))

        setGone(binding.tvSleepTimerLabel)

        sleepTimerActionSheet.isCancelVisible = false
    }

    /**
     * Both Loggable overrides hand off to LoggableDefaults. log ignores logType and passes this
     * fragment as the source.
     */
    override fun setCustomKey(key: String, value: String) {
        Loggable.LoggableDefaults.setCustomAttribute(key, value)
    }

    override fun log(message: String, logType: Int, uncaught: Boolean) {
        Loggable.LoggableDefaults.logIfEnabled(this@PlayerFragment, message, uncaught)
    }

    /**
     * Sets the header's alpha and makes it visible if it was INVISIBLE, so fading in from zero
     * also shows it. A GONE header stays gone.
     */
    fun setFullPlayerAlpha(value: Float) {
        with(binding) {
            headerContainer.alpha = value
            if (headerContainer.visibility == View.INVISIBLE) {
                headerContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same rule as setFullPlayerAlpha, applied to the mini player container.
     */
    fun setMiniPlayerAlpha(value: Float) {
        with(binding) {
            miniPlayerContainer.alpha = value
            if (miniPlayerContainer.visibility == View.INVISIBLE) {
                miniPlayerContainer.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Moves the seek bar and writes the elapsed-time label, reading progress as seconds. 754 gives
     * 12:34 and 3725 gives 01:02:05; hours appear only from 3600 on.
     */
    fun setProgressPosition(progress: Int) {

        binding.expandedProgressBar.progress = progress

        val hours = progress / 3600
        val minutes = (progress % 3600) / 60
        val seconds = progress % 60
        val timeText = if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
        binding.expandedProgressBarLeftLabel.text = timeText
    }

    /**
     * A PLAY state is ignored while the player manager's current collection is missing or empty,
     * so the buttons keep their previous state. Any other state is applied. Both buttons are made
     * visible if needed and always get the same state.
     */
    fun setPlayButtonState(state: AppXPlayButtonState) {

        with(binding) {

            val collectionItems = appXPlayerManagerImpl
                .currentCollection()
                ?.items
            if (collectionItems.orEmpty().isEmpty() && state == AppXPlayButtonState.PLAY) {
                return
            }

            if (miniAppxPlayButton.visibility != View.VISIBLE) {
                setVisible(miniAppxPlayButton)
            }
            if (expandedAppxPlayButton.visibility != View.VISIBLE) {
                setVisible(expandedAppxPlayButton)
            }
            miniAppxPlayButton.setButtonState(state)
            expandedAppxPlayButton.setButtonState(state)
        }
    }

    /**
     * Null or empty links do nothing. Otherwise the player sheet is sent down and the cover click
     * is tracked with the text. brandPage links go to navigationManager, and podcastPage links
     * navigate with the link as slug. Any other type only collapses the sheet and tracks the
     * click.
     */
    override fun onLinkClick(type: String?, link: String?, text: String?) {
        if(link.orEmpty().isEmpty()) {
            return
        }

        fragmentCallback?.onBottomSheetDirection(PlayerBottomSheetDirection.BOTTOM)

        appXPlayerAnalytics.setState(DataStateKey.COVER_IMAGE_CLICK, text)
        appXPlayerAnalytics.trigger(AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.PLAYER_COVER_IMAGE_CLICK)

        if (type == "brandPage") {
            val slug = link.orEmpty()
            navigationManager.brandPageRequests.onNext(slug)
        } else if (type == "podcastPage") {
            val slug = link.orEmpty()
            navigationUtils.navigateTo(
                R.id.action_overviewFragment_to_podcast_page_navigation, Bundle().apply
                { putString("slug", slug)
                }
            )
        }
    }

    /**
     * Called from the sheet; dismisses the one instance kept in sleepTimerActionSheet.
     */
    override fun dismissSleepTimerSheet() {
        sleepTimerActionSheet.dismiss()
    }

    override fun onTabSelected(tabName: String) {
        // Nothing to do here when a tab is selected.
    }

    /**
     * Pulls analytics, then hands the show to the vodcast webview use case. onStationClick does
     * the same for stations.
     */
    override fun onShowClick(model: ShowModel) {

        appXPlayerAnalytics.pullAnalytics()

        viewModel
            .navigateToVodcastWebviewUseCase
            .invoke(model)
    }

    override fun onStationClick(model: StationModel) {

        appXPlayerAnalytics.pullAnalytics()

        viewModel
            .navigateToVodcastWebviewUseCase
            .invoke(model)
    }

    /**
     * Sets the media type to video around the on-demand video event, then back to audio, before
     * the live video webview use case opens the clip.
     */
    override fun onClipClick(model: ClipModel) {

        appXPlayerAnalytics.push(
            DataLayerEntry(
                DataLayerKey.MEDIA_TYPE,
                EventCategory.PLAYER,
                "video"
            )
        )
        appXPlayerAnalytics.setState(DataStateKey.WATCH_VIDEO, EventValue.ON_DEMAND_VIDEO.value)
        appXPlayerAnalytics.trigger(AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.WATCH_ON_DEMAND_VIDEO)
        appXPlayerAnalytics.push(
            DataLayerEntry(
                DataLayerKey.MEDIA_TYPE,
                EventCategory.PLAYER,
                "audio"
            )
        )

        viewModel
            .navigateToLiveVideoWebviewUseCase
            .invoke(model)
    }
}
