/*
 * Hosts the app's main screen: it wires its managers from the application locator, inflates the
 * layout, and either finishes setup at once or waits for the startup manager while showing a
 * reduced layout. Once startup completes, onWorkCompleted merges the navigation manager's event
 * streams into handler objects built with this activity. The main screen builds bottom-navigation
 * tabs from the navigations list, each tab backed by its own NavHostFragment, and places the
 * player in a bottom sheet. Deeplinks are read from the intent and acted on only after both the
 * player fragment and the tab navigation are ready. Player state is saved to the bundle and
 * restored when the activity is recreated.
 */
package com.drarerex.android.radio10gold

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textview.MaterialTextView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.businesslogic.repository.ConnectivityMonitor
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerAction
import com.drarerex.android.radio10gold.businesslogic.v2.analitycs.AppXPlayerAnalyticsManager
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2
import com.drarerex.android.radio10gold.businesslogic.v2.deeplink.DeeplinkManager
import com.drarerex.android.radio10gold.businesslogic.v2.deeplink.DeeplinkType
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.constants.MessageType
import com.drarerex.android.radio10gold.constants.TabNavigationMap
import com.drarerex.android.radio10gold.databinding.ActivityMainBinding
import com.drarerex.android.radio10gold.databinding.CustomToastBinding
import com.drarerex.android.radio10gold.helper.PreferencesHolder
import com.drarerex.android.radio10gold.startup.StartupListener
import com.drarerex.android.radio10gold.startup.AppXStartupWorkerStatus
import com.drarerex.android.radio10gold.tracking.ScreenType
import com.drarerex.android.radio10gold.tracking.TrackingEvent
import com.drarerex.android.radio10gold.tracking.enums.AppXLifecycleEventType
import com.drarerex.android.radio10gold.tracking.group.LifecycleAnalytics
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics
import com.drarerex.android.radio10gold.tracking.group.PlayerTracking
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.utils.AppXCollectionAdapter
import com.drarerex.android.radio10gold.utils.Logger
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.utils.extensions.BackStackNavigationListener
import com.drarerex.android.radio10gold.utils.extensions.BottomNavItemSelectedListener
import com.drarerex.android.radio10gold.utils.extensions.TabReselectedListener
import com.drarerex.android.radio10gold.utils.extensions.getOrCreateNavHost
import com.drarerex.android.radio10gold.utils.extensions.bindClickTracking
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.utils.extensions.postDelay
import com.drarerex.android.radio10gold.utils.extensions.setFormattedDescription
import com.drarerex.android.radio10gold.view.MainView
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio10gold.view.player.PlayerBottomSheetBehaviour
import com.drarerex.android.radio10gold.view.player.PlayerBottomSheetDirection
import com.drarerex.android.radio10gold.view.player.PlayerFragment
import com.drarerex.android.radio10gold.view.player.PlayerHost
import com.drarerex.android.radio10gold.view.player.PlayerSheetListener
import com.drarerex.android.radio10gold.view.player.PlayerState
import com.drarerex.android.radio10gold.view.ui.PlayerNestedScrollView
import com.drarerex.android.radio10gold.view.ui.behavior.PlayerBottomSheetBehavior
import com.drarerex.android.radio10gold.view.ui.setVisibility
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collections_item.NavigationModel
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.repositories.util.WebSocketSubscriptions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Acts as the MainViewModel's view (assigned in onCreate), as a startup listener while startup is
 * pending, and as host of the player fragment and its bottom sheet.
 */
class MainActivity : AppCompatActivity(), MainView, StartupListener, Logger, PlayerHost,
    PlayerSheetListener {

    /**
     * Companion fields belong to the class, not to an instance, so their values carry over to the
     * next instance in the same process unless onDestroy resets them.
     */
    companion object {
        /**
         * Set true by playerViewCreated and reset by onDestroy; consumeDeeplink returns early
         * while it is false.
         */
        @JvmField
        var playerFragmentReady = false

        // When set, back press leaves even while the player is expanded
        @JvmField
        var exitAllowed = false

        // How long deeplink tab selections settle before the last one is applied: less than the
        // 100 ms after which DeeplinkManager opens a linked page in the selected tab.
        private const val DEEPLINK_DEBOUNCE_MS = 50L
    }

    /**
     * Tag that the Logger interface uses for logD and logE output from this activity.
     */
    override val logTag = "MainActivity"
    /**
     * Holds the merged navigation-event subscription and the delayed tab setup. It is disposed in
     * onDestroy, so a tab setup still waiting for its delay is cancelled along with the event
     * streams.
     */
    internal val compositeDisposable = CompositeDisposable()
    /**
     * Set to EXPANDED by expandPlayer and saved by its enum name under "player_state"; on restore
     * only the string "EXPANDED" marks the player as expanded.
     */
    internal var playerState: PlayerState = PlayerState.MINIMIZED

    /**
     * The first navigation-ready lifecycle tracking sends START and clears this flag; each later
     * one sends OPEN.
     */
    internal var isFirstLaunch = true

    /**
     * Inflated in onCreate only after dependency injection has run; callbacks that may arrive
     * earlier check isInitialized before touching it.
     */
    internal lateinit var viewBinding: ActivityMainBinding

    lateinit var sharedPreferences: SharedPreferences
    internal lateinit var navigationAnalytics: NavigationAnalytics
    internal lateinit var lifecycleAnalytics: LifecycleAnalytics
    internal lateinit var appXAnalyticsManager: ScreenTracker

    // Player
    internal var bottomSheetBehavior: PlayerBottomSheetBehavior<PlayerNestedScrollView>? = null
    /**
     * Read for the sleep-timer value when state is saved and used to restart that timer after
     * recreation; when it is null both steps are skipped.
     */
    var playerFragment: PlayerFragment? = null
    /**
     * The subscription to the player's active collection. setupMainScreen disposes the old one
     * before replacing it, so only one observer exists at a time.
     */
    internal var stateDisposable: Disposable? = null

    // Set once the player fragment has been added; sheet state requests wait for it.
    var pendingFlag = false

    internal lateinit var navigationManager: NavigationManager
    internal lateinit var navigationUtils: NavigationHelper
    private val gson = Gson()
    /**
     * Used as a gate: consumeDeeplink does nothing while it is false, and it is passed to
     * trackLifecycleWithConditions, which tracks only when it is true.
     */
    var navigationReady = false
    private var currentToast: Toast? = null
    private lateinit var mainViewModel: MainViewModel
    lateinit var promotionUtils: PromotionUtils

    // Navigation related vars
    var screenTitle: String? = null
    /**
     * Null means the tab list has not been set yet. switchToNextScreen turns null into an empty
     * list, and buildBottomNavigation treats an empty list as an error and opens the error screen.
     */
    var navigations: List<NavigationModel>? = null
    /**
     * Re-entry guard for buildBottomNavigation while it is adding menu items.
     */
    private var isBuildingNavigation = false
    /**
     * Set by onForceUpdateRequired; while it is true, switchToNextScreen stops before the main
     * screen is built.
     */
    private var forceUpdateRequired = false
    lateinit var networkChangeRepository: ConnectivityMonitor
    internal lateinit var appXPlayerAnalyticsManager: AppXPlayerAnalyticsManager
    private lateinit var appXPlayerManager: AppXPlayerManager
    private lateinit var playerTracking: PlayerTracking
    private lateinit var deeplinkManager: DeeplinkManager

    // Last used collections helper
    private lateinit var lastUsedItemMenuHelper: PreferencesHolder

    /**
     * Works on the activity passed in, not necessarily on this. It records the EXPANDED sheet
     * state for analytics and the player manager, stores it in playerState, and reports it to the
     * fragment's tracking and view model. It does not move the bottom sheet itself; setSheetState
     * does that.
     */
    fun expandPlayer(mainActivity: MainActivity) {
        with(mainActivity) {
            getLifecycleAnalytics().setPlayerSheetState(PlayerBottomSheetBehaviour.EXPANDED)
            getPlayerManager().setPlayerExpanded(true)
            val state = PlayerState.EXPANDED
            playerState = state
            appXPlayerAnalyticsManager.trackPlayerState(state)
            playerFragment?.let { fragment ->
                val playerViewModel = fragment.viewModel
                val useCase = playerViewModel.trackPlayerStateUseCase
                val tracking = useCase.playerTracking
                // The previously tracked state is read before trackPlayerState is called, so the
                // use case holds the state from before this expansion.
                useCase.previousPlayerState = tracking.trackingData.playerState
                tracking.trackPlayerState(state)
                useCase.trackingManager.screenViewEvents.onNext(TrackingEvent.Action("player expanded"))
                playerViewModel.onAction(PlayerAction.Expanded)
            }

            // Hide the bottom navigation while the player is expanded.
            setVisibility(View.GONE, viewBinding.bottomNavigation)
        }
    }

    // Dependency injection
    fun initializeDependencyInjection() {
        // Runs from onCreate before super.onCreate, so every lateinit manager is set before any
        // code that super.onCreate triggers.
        logD("initializeDependencyInjection()", showTrace = true)
        val dependencyCore = AppXApp.LOCATOR.applicationComponent

        // Created directly for each activity instance, so nothing in it outlives the activity;
        // restored values come from the saved bundle.
        mainViewModel = MainViewModel()

        navigationAnalytics = dependencyCore.createNavigationAnalytics()
        navigationUtils = dependencyCore.utilsProvider.get()
        appXPlayerManager = dependencyCore.playerProvider.get()
        playerTracking = dependencyCore.playerTracking()
        appXPlayerAnalyticsManager = dependencyCore.analyticsProvider.get()
        navigationManager = dependencyCore.playerViewProvider.get()
        networkChangeRepository = dependencyCore.createRepository()
        sharedPreferences = dependencyCore.sharedPreferencesProvider.get()
        val remoteConfig = dependencyCore.remoteConfigManagerProvider.get()
        lifecycleAnalytics = dependencyCore.lifecycleAnalyticsProvider.get()
        appXAnalyticsManager = dependencyCore.createGroupAnalytics()

        val helperNavigationUtils = dependencyCore.utilsProvider.get()
        val context = dependencyCore.utahGppStringComputer.context
        // Throws IllegalStateException when the locator's context is null, which stops onCreate
        // before the layout is inflated.
        checkNotNull(context)
        promotionUtils = PromotionUtils(
            helperNavigationUtils,
            context,
            dependencyCore.playerViewProvider.get(),
            dependencyCore.deeplinkProvider.get()
        )

        // The deeplink manager is fetched again here; PromotionUtils got its own instance from the
        // same provider above.
        deeplinkManager = dependencyCore.deeplinkProvider.get()
        lastUsedItemMenuHelper = dependencyCore.helperProvider.get()

        // Both the player manager and the player analytics manager are initialized on every
        // activity creation, after all fields above are set.
        getPlayerManager().initialize()

        appXPlayerAnalyticsManager.initialize()
    }

    /**
     * Part of MainView. It returns when the binding is not yet inflated or the activity is already
     * destroyed. When neither the greeting title nor the bottom navigation is visible, the tabs
     * are taken as not built: it builds them, and that step makes the content visible itself.
     * Otherwise it only shows the content.
     */
    override fun showContent() {
        if (!::viewBinding.isInitialized) return
        // Leaving from a start screen (no internet, force update) destroys the splash with the
        // activity: there is no main screen to build then.
        if (isDestroyed) return

        // The visibility of these two views serves as the sign that the navigation was built: both
        // are GONE after applyStartupLayout and hideContent.
        if (viewBinding.greetingTitle.visibility != View.VISIBLE &&
            viewBinding.bottomNavigation.visibility != View.VISIBLE
        ) {
            buildBottomNavigation()
            return
        }
        setContentVisible(true)
    }

    /**
     * Marks startup as finished in the view model. After that, startSplashScreen goes straight to
     * switchToNextScreen, and switchToNextScreen may take a pending deeplink intent.
     */
    override fun onSplashScreenShown() {
        setSplashScreenWasShown()
        getMainViewModel().isStartupFinished = true

        // After splash-screen was displayed, consume deeplink if available
        consumeDeeplink()
    }

    /**
     * Only logs; it records nothing.
     */
    private fun setSplashScreenWasShown() {
        logD("setSplashScreenWasShown")
    }

    /**
     * Records the requested state for analytics even when nothing changes. It skips setting the
     * behavior when the sheet is already in that state. It does nothing when bottomSheetBehavior
     * is null, and other enum values are only recorded.
     */
    fun setSheetState(state: PlayerBottomSheetBehaviour) {
        getLifecycleAnalytics().setPlayerSheetState(state)

        when (state) {
            PlayerBottomSheetBehaviour.EXPANDED -> {
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) return
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
            PlayerBottomSheetBehaviour.COLLAPSED -> {
                if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_COLLAPSED) return
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            else -> {}
        }
    }

    /**
     * Called from onResume, onSplashScreenShown, playerViewCreated and the end of
     * setupNavigationItems; the two readiness checks let the last of these calls do the work.
     * DeeplinkManager picks the branch from intent.data. Each handled branch replaces the intent
     * with an empty one, so the next onResume does not act on the same link again.
     */
    fun consumeDeeplink() {
        if (!playerFragmentReady) {
            logD("consumeDeeplink() playerFragment is not ready! Returning ...")
            return
        }
        // Links open on the tabs' navigation: until it is set up, setupNavigationItems calls this
        // method again when it is.
        if (!navigationReady) return

        getDeeplinkManager().run {
            // Links of any other type, including a null intent.data, are left in the intent
            // untouched.
            when (getDeeplinkType(intent.data)) {
                DeeplinkType.STANDARD -> {
                    logD("consumeDeeplink() | Read standard deeplink.")
                    intent.data?.let { data ->
                        val deeplink = data.toString()
                        // pendingDeeplink is set even for a blank string, but only a non-blank
                        // link is passed to handleDeeplink.
                        pendingDeeplink = deeplink
                        if (deeplink.isNotBlank()) {
                            handleDeeplink(deeplink)
                        }
                    }
                    // Clears the consumed link from the activity's intent.
                    setIntent(Intent())
                }

                DeeplinkType.URL_DEEPLINK -> {
                    logD("consumeDeeplink() | Read standard deeplink.")
                    intent.data?.toString()?.run {
                        val urlDomain = this

                        val convertedUrl = StringBuilder()
                        convertedUrl.append(context.getString(R.string.deep_link_scheme)).append("://")
                        try {
                            val segments = urlDomain.split("://")
                            var domain = ""

                            // Without "://" the domain stays empty and the link is just the scheme
                            // prefix. That string is not blank, so it is still handed to
                            // handleDeeplink.
                            if (segments.size > 1) {
                                domain = segments[1]
                            }
                            domain = domain.replace(
                                context.getString(R.string.domain_url),
                                "",
                                false
                            )
                            domain.removePrefix("/")
                            if (domain.startsWith("/")) {
                                domain = domain.substring(1)
                            }
                            convertedUrl.append(domain)
                        } catch (e: Exception) {
                            // On failure only the scheme prefix is kept.
                        }

                        // The string always starts with the scheme prefix, so pendingDeeplink is
                        // set whenever intent.data is not null.
                        val deeplink = convertedUrl.toString()
                        pendingDeeplink = deeplink
                        if (deeplink.isNotBlank()) {
                            handleDeeplink(deeplink)
                        }
                    }
                    setIntent(Intent())
                }

                // External links leave the app's navigation: the URL is passed to
                // navigationUtils.openUrl with isInternal false, and pendingDeeplink is left as it
                // was.
                DeeplinkType.EXTERNAL_URL_DEEPLINK -> {
                    logD("consumeDeeplink() | Read standard deeplink.")
                    intent.data?.toString()?.run {
                        navigationUtils.openUrl("", this, true, isInternal = false)
                    }
                    setIntent(Intent())
                }

                else -> Unit
            }
        }
    }

    /**
     * Public accessors for the private lateinit managers; each throws
     * UninitializedPropertyAccessException if called before initializeDependencyInjection.
     */
    fun getPlayerManager() = appXPlayerManager
    fun getDeeplinkManager() = deeplinkManager
    fun getLifecycleAnalytics() = lifecycleAnalytics
    fun getMainViewModel() = mainViewModel
    fun getNavigationManager() = navigationManager
    fun getNavigationUtils() = navigationUtils

    /**
     * Uses the hour of day (0 to 23) from Calendar in the default time zone: 6 to 11 morning, 12
     * to 17 afternoon, 18 to 23 evening, and 0 to 5 night. For example, hour 5 gives the night
     * title and hour 18 gives the evening title.
     */
    fun getGreetingTitle(): String {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return when (hour) {
            in 6 until 12 -> getString(R.string.good_morning_title)
            in 12 until 18 -> getString(R.string.good_afternoon_title)
            in 18 until 24 -> getString(R.string.good_evening_title)
            else -> getString(R.string.good_night_title)
        }
    }

    /**
     * Applied while startup is pending. It sets the bottom margin of the nav host container to 0
     * and hides the bottom navigation and the player views, so the startup screen has the whole
     * area.
     */
    internal fun applyStartupLayout() {
        with(viewBinding) {
            val params = navHostContainer.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
            setVisibility(
                View.GONE,
                bottomNavigation, playerNestedScrollView, clPlayer
            )
        }
    }

    /**
     * StartupListener callback; this screen shows no per-worker progress.
     */
    override fun onWorkerCompleted(name: String, status: AppXStartupWorkerStatus, timeNeeded: Long) {
        // Worker progress is not shown by this screen.
    }

    /**
     * Builds the bottom navigation, sets up the player bottom sheet and the observer of the active
     * collection, removes the startup fragment and performs a pending deeplink.
     */
    override fun setupMainScreen() {
        viewBinding

        // Build bottom navigation-bar.
        buildBottomNavigation()

        viewBinding.run {
            // The global layout listener is added only when the observer is still alive, because
            // adding a listener to a dead ViewTreeObserver throws.
            val viewTreeObserver = container.viewTreeObserver
            if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                viewTreeObserver.addOnGlobalLayoutListener(
                    GlobalLayoutListener(this@MainActivity, viewTreeObserver)
                )
            }

            // The toolbar is shown only once the main screen is set up.
            setVisibility(View.VISIBLE, toolbar)

            // Bottom sheet init
            bottomSheetBehavior = BottomSheetBehavior.from(
                playerNestedScrollView
            ) as? PlayerBottomSheetBehavior<PlayerNestedScrollView>

            // The safe cast gives null when the layout's behavior is not a
            // PlayerBottomSheetBehavior. Then no callback is added, setSheetState does nothing and
            // onPlayerSwipe shows the empty-player message.
            bottomSheetBehavior?.addBottomSheetCallback(MainActivityBottomSheetCallback(this@MainActivity))

            // Prevent expanding the player by swiping it up
            bottomSheetBehavior?.isSwipeEnabled = false
        }

        // Prevent expanding the player by pushing the peek-view and swiping up
        viewBinding.playerNestedScrollView.isScrollEnabled = false

        // Disposing first means that calling setupMainScreen again, for example after recreation,
        // does not leave two observers on the active collection.
        stateDisposable?.dispose()
        // Each emitted collection goes to PlayerVisibilityHandler and errors go to
        // PlayerAccessErrorHandler; the subscription is kept in stateDisposable and disposed in
        // onDestroy.
        stateDisposable = getPlayerManager().activeCollection()
            .subscribeOn(AndroidSchedulers.mainThread())
            .doOnNext(PlayerVisibilityHandler(this))
            .doOnError(PlayerAccessErrorHandler(this))
            .subscribe()

        // Recreated -> Remove startup fragment, when we recreate main activity
        val startupFragment = supportFragmentManager.findFragmentByTag("startup")
        // The "startup" fragment is the splash NavHostFragment that startSplashScreen adds. The
        // type check also skips the removal when no fragment has that tag.
        if (startupFragment is NavHostFragment) {
            logD("removeFragmentByTag() | Removing startup fragment.", showTrace = true)

            supportFragmentManager.beginTransaction().run {
                remove(startupFragment)
                commit()
            }
        }
        // A link stored while startup was running is handled once the tabs are being built. Blank
        // values are skipped.
        if (getDeeplinkManager().pendingDeeplink != null) {
            logD("switchToNextScreen() | Performing deeplink.", showTrace = true)

            getDeeplinkManager().run {
                val deeplink = pendingDeeplink
                if (deeplink != null && deeplink.isNotBlank()) {
                    handleDeeplink(deeplink)
                }
            }
        }
    }

    /**
     * A view reports 0 height and width until it has been laid out, so early callers get 0 here.
     */
    override fun getToolbarHeight(): Int? = viewBinding.toolbar.height

    override fun getToolbarWidth(): Int? = viewBinding.toolbar.width

    /**
     * Returns a non-zero value only on API 28 or later and only when the decor view reports no
     * display cutout. Then it uses the framework's status_bar_height dimension when that resource
     * exists, or R.dimen.medium_24. Before the view is attached, rootWindowInsets is null, so that
     * path is taken as well. Otherwise it returns 0.
     */
    override fun getStatusBarHeight(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val displayCutout = window?.decorView?.rootWindowInsets?.displayCutout
            if (displayCutout == null) {
                val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                return if (identifier > 0) {
                    resources.getDimensionPixelSize(identifier)
                } else {
                    resources.getDimension(R.dimen.medium_24).toInt()
                }
            }
        }
        return 0
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar gives its layout space back.
     */
    fun setBottomNavVisible(visible: Boolean) {
        when (visible) {
            true -> viewBinding.bottomNavigation.visibility = View.VISIBLE
            false -> viewBinding.bottomNavigation.visibility = View.GONE
        }
    }

    /**
     * Part of MainView; it may be called before onCreate has inflated the binding, hence the
     * guard.
     */
    override fun hideBottomNavigation() {
        if (!::viewBinding.isInitialized) return
        setBottomNavVisible(false)
    }

    /**
     * Toggles only the greeting title. showContent reads this visibility to decide whether the
     * tabs still need building.
     */
    fun setContentVisible(visible: Boolean) {
        when (visible) {
            true -> viewBinding.greetingTitle.visibility = View.VISIBLE
            false -> viewBinding.greetingTitle.visibility = View.GONE
        }
    }

    override fun hideContent() {
        if (!::viewBinding.isInitialized) return
        setContentVisible(false)
    }

    /**
     * Moves the sheet only when a behavior exists and its swipe is enabled. setupMainScreen sets
     * isSwipeEnabled to false, so while it stays false a swipe shows the empty-player error toast
     * instead.
     */
    override fun onPlayerSwipe(direction: PlayerBottomSheetDirection) {
        val behavior = bottomSheetBehavior
        if (behavior != null && behavior.isSwipeEnabled) {
            when (direction) {
                PlayerBottomSheetDirection.TOP -> setSheetState(PlayerBottomSheetBehaviour.EXPANDED)
                PlayerBottomSheetDirection.BOTTOM -> {
                    setSheetState(PlayerBottomSheetBehaviour.COLLAPSED)
                    // Scrolls the player content back to the top when the sheet collapses, so it
                    // opens at the top next time.
                    viewBinding.playerNestedScrollView.smoothScrollTo(0, 0)
                }
                else -> {}
            }
            return
        }
        showMessage(getString(R.string.playerEmptyErrorMessageText), Toast.LENGTH_LONG, MessageType.ERROR)
    }

    /**
     * Returns when analytics is not injected yet. When navigation is ready, it sends START on the
     * first call and OPEN on later ones. It sends FIRST_SCREEN_VIEW once per install and then a
     * ROOT screen view titled with screenTitle, or "" when that is null.
     */
    fun trackLifecycleWithConditions(isNavigationReady: Boolean) {
        if (!::lifecycleAnalytics.isInitialized) {
            logD("trackLifecycleWithConditions() | Nothing triggered. Analytics not initialized.", Log.ERROR)
            return
        }
        if (isNavigationReady) {
            if (isFirstLaunch) {
                logD("trackLifecycleWithConditions() | Triggered app start.")
                getLifecycleAnalytics().trackLifecycleEvent(AppXLifecycleEventType.START)
                isFirstLaunch = false
            } else {
                logD("trackLifecycleWithConditions() | Triggered app open.")
                getLifecycleAnalytics().trackLifecycleEvent(AppXLifecycleEventType.OPEN)
            }
            // Only the presence of the key is checked: once written, FIRST_SCREEN_VIEW is not sent
            // again on this install.
            if (!sharedPreferences.contains("on_boarding_complete")) {
                getLifecycleAnalytics().trackLifecycleEvent(AppXLifecycleEventType.FIRST_SCREEN_VIEW)
                sharedPreferences.edit().putBoolean("on_boarding_complete", true).apply()
            }
            val title = screenTitle
            getNavigationManager().screenViewEvents.onNext(
                TrackingEvent.ScreenView(title ?: "", ScreenType.ROOT)
            )
        } else {
            logD("trackLifecycleWithConditions() | Nothing triggered. Navigation is not ready.", Log.ERROR)
        }
    }

    /**
     * While the player is expanded, back collapses it and scrolls it to the top unless exitAllowed
     * is set. In every other sheet state, including no sheet at all, back goes to the default
     * handling.
     */
    override fun onBackPressed() {
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            if (exitAllowed) {
                super.onBackPressed()
                return
            }
            setSheetState(PlayerBottomSheetBehaviour.COLLAPSED)
            viewBinding.playerNestedScrollView.smoothScrollTo(0, 0)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * A non-null bundle with isActivityRecreated false means the restore did not follow a
     * configuration change of this process, since onDestroy sets that flag only for such changes.
     * On API 28 or later, the app then relaunches its launcher activity in a cleared task and
     * exits the process, so nothing after exit(0) runs. The !! throws if the package has no launch
     * intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Restart the whole task when the activity is restored without a running session
        if (savedInstanceState != null && !AppXApp.State.isActivityRecreated &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        ) {
            with(packageManager.getLaunchIntentForPackage(packageName)!!) {
                startActivity(Intent.makeRestartActivityTask(component))
                Runtime.getRuntime().exit(0)
            }
        }

        // Global references are set before anything else can reach them through AppXApp.
        AppXApp.mainActivity = this
        // The consent SDK shows its banner over this activity.
        AppXApp.appCompatDelegate = this

        // Initialize DI
        initializeDependencyInjection()

        logD("onCreate() | Saved instance state: $savedInstanceState", showTrace = true)

        // super.onCreate runs after dependency injection and before the layout is inflated.
        super.onCreate(savedInstanceState)

        viewBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Requesting notifications permission at startup.
        run {
            // The permission is requested only on API 33 or later and only when it is not granted
            // yet, with request code 1.
            if (ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ) {
                ActivityCompat.requestPermissions(
                    this@MainActivity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    1
                )
            }
        }

        // Application startup progress
        val startupManager = AppXApp.startupManager
        // When startup is already complete, onWorkCompleted runs at once. Otherwise this activity
        // registers as a listener, AppXApp.startupPending is notified, and the reduced startup
        // layout is shown until the manager calls back.
        if (startupManager.isStartupCompleted()) {
            logD("onCreate() | Startup completed. Initializing the Main Activity.", showTrace = true)
            onWorkCompleted()
        } else {
            logD("onCreate() | Startup not completed, initialization pending...", showTrace = true)
            startupManager.addListener(this)
            AppXApp.startupPending.onNext(Unit)
            applyStartupLayout()
        }

        // The view model calls back into this activity through view, for example
        // view?.setupMainScreen below.
        getMainViewModel().view = this
        val viewModel = getMainViewModel()
        viewModel.run {
            // Restore path: the saved startup flag decides whether the player values are read back
            // and the main screen is built directly.
            if (savedInstanceState != null) {
                isStartupFinished = savedInstanceState.getBoolean("startup-finished", false)

                // Startup will not be called again for a recreated activity
                isStartupCalled = true

                if (isStartupFinished) {
                    activeIndex = savedInstanceState.getInt("ACTIVE_INDEX", 0)

                    // Reading active collection from bundle
                    val activeCollectionRaw = savedInstanceState.getString("ACTIVE_COLLECTION", "")
                    // The collection is read with a Gson that has AppXCollectionAdapter
                    // registered. On any exception, activeCollection keeps its earlier value and
                    // only a log line is written.
                    try {
                        val builder = GsonBuilder()
                        builder.registerTypeAdapterFactory(AppXCollectionAdapter())
                        activeCollection = builder.create().fromJson(activeCollectionRaw, PlaybackRequest::class.java)
                    } catch (e: Exception) {
                        logD("AppXCollectionAdapter couldn't deserialize")
                    }

                    isPlayerRunning = savedInstanceState.getBoolean("IS_PLAYER_RUNNING", false)
                    // Read back as a Long; playerViewCreated restarts the sleep timer only when it
                    // is above 0.
                    timerState = savedInstanceState.getLong("TIMER_STATE", 0L)

                    // The splash screen and switchToNextScreen are skipped: the restored instance
                    // builds the tabs and player sheet right away.
                    view?.setupMainScreen()

                    // Marks the main screen as started, so a later switchToNextScreen returns
                    // without rebuilding it.
                    AppXApp.State.isMainScreenStarted = true

                    // Compares against the enum name written by onSaveInstanceState; a missing key
                    // defaults to "MINIMIZED", so the player is not marked as expanded.
                    if (savedInstanceState.getString("player_state", "MINIMIZED") == "EXPANDED") {
                        isPlayerExpanded = true
                    }
                }
            } else {
                // Fresh start: the main screen is marked not started and the splash flow begins
                // through the view.
                AppXApp.State.isMainScreenStarted = false
                view?.startSplashScreen()
            }
        }
    }

    override fun onDestroy() {
        // Resets the shared flags and singleton state, so the next instance starts its deeplink
        // and navigation flow from scratch.
        logD("onDestroy()", showTrace = true)
        AppXApp.State.isMainScreenStarted = false
        // A configuration change (rotation, night mode) recreates this activity in the same process:
        // the next instance restores its state instead of restarting the app.
        AppXApp.State.isActivityRecreated = isChangingConfigurations
        getMainViewModel().isStartupFinished = false
        // Set back to true, so the next fresh playerViewCreated plays the main station again.
        getNavigationUtils().shouldPlayMainStation = true
        playerFragmentReady = false
        // Pending navigation targets and stored links are dropped, so a new instance does not
        // select a tab for a link meant for this one.
        getDeeplinkManager().run {
            pendingNavigationIndex = null
            pendingNavigationSlug = null
            clear()
        }
        compositeDisposable.dispose()
        stateDisposable?.dispose()
        // The check covers an onCreate that failed before the player manager was injected; calling
        // getPlayerManager then would throw.
        if (::appXPlayerManager.isInitialized) {
            getPlayerManager().release()
            getPlayerManager().stop()
        }
        ConsentManager2.pendingCallback = null
        // The shared socket client is closed and cleared; onWorkCompleted opens it again through
        // WebSocketSubscriptions.connect.
        WebSocketSubscriptions.webSocketClient?.closeBlocking()
        WebSocketSubscriptions.webSocketClient = null
        super.onDestroy()
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        logD("onNewIntent()")
        super.onNewIntent(intent)
        // Stores the new intent so that the onResume that follows reads its link in
        // consumeDeeplink.
        setIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // MINIMIZE is tracked only after startup has completed and analytics exists.
        if (::lifecycleAnalytics.isInitialized && AppXApp.startupManager.isStartupCompleted()) {
            getLifecycleAnalytics().trackLifecycleEvent(AppXLifecycleEventType.MINIMIZE)
        }
    }

    /**
     * Runs on every return to the foreground: a link that arrived in the meantime is consumed,
     * then START or OPEN is tracked if navigation is ready.
     */
    override fun onResume() {
        super.onResume()
        logD("onResume() | Intent data: " + intent.data, showTrace = true)
        consumeDeeplink()
        trackLifecycleWithConditions(navigationReady)
    }

    /**
     * startup-finished is always stored as true, so a restored instance skips the splash screen
     * and builds the main screen from the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putBoolean("startup-finished", true)
            // The play state value is cast to a Pair; IS_PLAYER_RUNNING is true only when its
            // first element is PLAYING, and false when the value is null.
            putString("player_state", playerState.name)
            // Setting running state
            val connectPlayState = getPlayerManager().playState().value as Pair<*, *>?
            putBoolean(
                "IS_PLAYER_RUNNING",
                connectPlayState?.first as AppXConnectPlayState? == AppXConnectPlayState.PLAYING
            )

            // Caching currently playing station index
            val activeIndex = getPlayerManager().activeIndex().value as Int?
            if (activeIndex != null) {
                // ACTIVE_INDEX is written only when the player reports an index; on restore the
                // default 0 is used otherwise.
                putInt("ACTIVE_INDEX", activeIndex)
            }

            val activeCollection = getPlayerManager().activeCollection().value as PlaybackRequest?
            if (activeCollection != null) {
                // Written with the plain Gson field, while onCreate reads it with
                // AppXCollectionAdapter registered.
                putString("ACTIVE_COLLECTION", gson.toJson(activeCollection))
            }
            // Setting timer state
            playerFragment?.run { putLong("TIMER_STATE", this.timerState) }
        }
    }

    /**
     * onStart runs before onResume, so a link cleared here is never seen by consumeDeeplink.
     */
    override fun onStart() {
        super.onStart()
        getDeeplinkManager()
        // Links containing "open?" or "link_click_id=" are replaced by an empty intent and are not
        // handled as deeplinks.
        intent.data?.toString()?.let { data ->
            if (data.contains("open?") || data.contains("link_click_id=")) {
                logD("onStart() Universal link caught. Resetting it ..")
                intent = Intent()
            }
        }
        logD("onStart() | Intent data: " + intent.data, showTrace = true)
    }

    /**
     * Cancels the toast this activity showed before, so messages replace each other rather than
     * queue. It builds a custom view, places it bottom-centre raised by R.dimen.large_123, and
     * keeps it in currentToast.
     */
    override fun showMessage(message: String?, duration: Int, type: MessageType) {
        currentToast?.cancel()

        val toastBinding = CustomToastBinding.inflate(LayoutInflater.from(this))
        val toastRoot = toastBinding.root
        val toastText = toastBinding.toastText

        // Capitalize the first letter
        val text = message?.let {
            // Only the first character is upper-cased with Locale.ROOT: "no signal" becomes "No
            // signal". A null message leaves the text null and an empty one stays empty.
            if (it.isNotEmpty()) it[0].toString().uppercase(Locale.ROOT) + it.substring(1) else it
        }
        toastText.text = text

        // ERROR uses the error background with black text; every other type only sets the normal
        // background and keeps the layout's text color.
        when (type) {
            MessageType.ERROR -> {
                toastRoot.setBackgroundResource(R.drawable.toast_background_error)
                toastText.setTextColor(ContextCompat.getColor(this, R.color.black))
            }
            else -> toastRoot.setBackgroundResource(R.drawable.toast_background)
        }

        val toast = Toast(applicationContext)
        toast.setGravity(
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            resources.getDimension(R.dimen.large_123).toInt()
        )
        toast.duration = duration
        toast.view = toastRoot
        currentToast = toast
        toast.show()
    }

    override fun onForceUpdateRequired() {
        // Only records the flag; switchToNextScreen checks it and stops there.
        forceUpdateRequired = true
    }

    /**
     * Marks startup as called before building, the same flag that a restored instance sets.
     */
    override fun showMainScreen() {
        getMainViewModel().isStartupCalled = true
        setupMainScreen()
    }

    /**
     * Marks the player as ready. If the player has no active collection yet, a pending STANDARD or
     * URL_DEEPLINK link is consumed first, which still needs navigationReady. After that comes
     * either the main station on a fresh start or the saved player state on a recreated activity.
     */
    override fun playerViewCreated() {
        logD("playerViewCreated()")
        playerFragmentReady = true

        if (!getPlayerManager().activeCollection().hasValue()) {
            val type = getDeeplinkManager().getDeeplinkType(intent.data)
            if (type == DeeplinkType.STANDARD || type == DeeplinkType.URL_DEEPLINK) {
                consumeDeeplink()
            }
        }

        if (!AppXApp.State.isActivityRecreated) {
            logD("playMainStationDeeplink " + getNavigationUtils().shouldPlayMainStation)
            if (getNavigationUtils().shouldPlayMainStation) {
                val mainStation = AppXApp.LOCATOR.appXRemoteConfig.mainStation
                // The main station from remote config is opened through the deeplink manager,
                // unless shouldPlayMainStation has been turned off.
                getDeeplinkManager().openStation(mainStation.slug, mainStation.name)
            }
        } else {
            // Restoring the player state of the recreated activity
            getMainViewModel().activeCollection?.let {
                // The restore order matters: the collection must be set before its station is
                // selected by index, and playback and the sleep timer are started only after that.
                getPlayerManager().setActiveCollection(it)
            }
            getPlayerManager().selectStation(getMainViewModel().activeIndex)
            if (getMainViewModel().isPlayerRunning) {
                getPlayerManager().play()
            }
            // The saved Long is truncated to Int; 0 or less starts no sleep timer.
            if (getMainViewModel().timerState.toInt() > 0) {
                playerFragment?.startSleepTimer(getMainViewModel().timerState.toInt())
            }
        }
    }

    /**
     * Sets-up and creates screens of the Dynamic Navigation-Bar.
     */
    private fun buildBottomNavigation() {
        // Returns when building is in progress or the menu already has items, so each activity
        // builds its tabs once. An empty list opens the error screen, and a null list returns,
        // waiting for the list to be set.
        val bottomNavigationItems: BottomNavigationView = this.viewBinding.bottomNavigation
        val bottomNavigationItemsMenu = bottomNavigationItems.menu
        if (isBuildingNavigation) return
        if (bottomNavigationItemsMenu.size() > 0) return
        if (navigations?.isEmpty() == true) {
            getNavigationUtils().navigateTo(R.id.action_splashScreen_to_error_screen_navigation, null)
            return
        }

        val navigations = this.navigations ?: return

        // Guards only the synchronous part: the flag is cleared before the delayed
        // setupNavigationItems runs, and a second call during the delay is stopped by the menu
        // that is no longer empty.
        this.isBuildingNavigation = true

        val navHostIds = ArrayList<Int>()
        val deciderSlugs = ArrayList<String>()

        // Each index must have an entry in TabNavigationMap.tabsByIndex, or the !! throws. The
        // pair's first value is the menu item id and its second is the nav graph id given to the
        // tab's host.
        navigations.forEachIndexed { index, navigation ->
            val ids = TabNavigationMap.tabsByIndex[index]!!
            val menuItem = bottomNavigationItemsMenu.add(
                Menu.NONE,
                ids.first,
                Menu.NONE,
                navigation.title
            )

            // When the item has images, Glide loads the IMAGE-type entry and MenuItemIconTarget
            // sets the icon once loading finishes; until then the item has no icon. Items without
            // images get the default radio icon.
            with(navigation.images) {
                if (isNotEmpty()) {
                    // Setting the custom image - icon as bottom navigation icon.
                    Glide.with(this@MainActivity)
                        .load(imageFromType(ImageType.IMAGE))
                        .into(MenuItemIconTarget(menuItem))
                } else {
                    // Set default item icon.
                    menuItem.setIcon(R.drawable.ic_navigation_radio)
                }
            }
            // The item view is looked up by the menu item id just added, to set content
            // descriptions on its icon and large label for accessibility.
            val bottomNavigationItemView =
                bottomNavigationItems.findViewById<View>(menuItem.itemId) as BottomNavigationItemView

            // ACCESSIBILITY
            val bottomIcon =
                bottomNavigationItemView.findViewById<View>(R.id.navigation_bar_item_icon_view) as AppCompatImageView
            val bottomLabel =
                bottomNavigationItemView.findViewById<View>(R.id.navigation_bar_item_large_label_view) as MaterialTextView

            // Bottom-nav image
            bottomIcon.setFormattedDescription(R.string.imgBottomNavigationItem, menuItem.title.toString())

            // Bottom-nav label
            bottomLabel.setFormattedDescription(R.string.tvBottomNavigationItemLabel, menuItem.title.toString())

            // navHostIds and deciderSlugs stay index-aligned with navigations, which
            // setupNavigationItems relies on.
            navHostIds.add(ids.second)

            // Holding the slug in the AppX navigation-item itself.
            val deciderNavigationItem = navigation.reference
            // An item without a reference gets an empty slug.
            deciderSlugs.add(deciderNavigationItem?.slug ?: "")
        }

        // The navigation items are set up after a 100 ms delay so that the menu is built completely.
        100L.postDelay {
            setupNavigationItems(
                bottomNavigationItems,
                navHostIds,
                deciderSlugs,
                navigations,
                bottomNavigationItemsMenu
            )
        }.let { compositeDisposable.add(it) }

        this.viewBinding.run {
            // The contact-studio and settings buttons are shown or hidden by the remote config
            // feature flags on each build.
            val features = AppXApp.LOCATOR.appXRemoteConfig.features
            if (features.contactStudioEnabled) {
                setVisibility(View.VISIBLE, contactStudioButton)
            } else {
                setVisibility(View.GONE, contactStudioButton)
            }

            if (AppXApp.LOCATOR.appXRemoteConfig.features.settingsEnabled) {
                setVisibility(View.VISIBLE, settingsButton)
            } else {
                setVisibility(View.GONE, settingsButton)
            }

            // Set content visible
            setContentVisible(true)
        }

        // Mark navigation building complete
        this.isBuildingNavigation = false
    }

    /**
     * Creates a navigation host fragment for every navigation item, binds the selection and
     * back-stack listeners and selects the initial item.
     *
     * @param bottomNavigation The bottom navigation view.
     * @param navGraphIds Navigation graph IDs of the navigation items.
     * @param overviewSlugs Slugs of the navigation items.
     * @param navigations The AppX navigation-items models.
     * @param menu The Navigation-Bar Menu items.
     */
    private fun setupNavigationItems(
        bottomNavigation: BottomNavigationView,
        navGraphIds: List<Int>,
        overviewSlugs: List<String>,
        navigations: List<NavigationModel>,
        menu: Menu
    ) {
        // Each tab gets a NavHostFragment tagged with its index. Only the one whose graph id
        // equals the selected menu id is attached; the rest are detached. Tab 0 is handled last
        // and becomes the primary navigation fragment when selected.
        val fragmentManager = supportFragmentManager
        val helper = lastUsedItemMenuHelper
        val graphIdToTagMap = SparseArray<String>()
        // Holds the NavController of the visible tab; the selection and back-stack listeners
        // update it, and NavigationSetup observes it.
        val selectedNavController = MutableLiveData<NavController>()

        // The first graph is handled last so that it becomes the primary navigation fragment.
        navGraphIds.forEachIndexed { index, navGraphId ->
            if (index != 0) {
                // The fragment tag is the tab index as a string, and graphIdToTagMap maps each
                // host's graph id back to that tag.
                val fragmentTag = index.toString()
                val slug = overviewSlugs[index]
                val reference = navigations[index].reference
                val navHostFragment = getOrCreateNavHost(
                    fragmentManager,
                    fragmentTag,
                    navGraphId,
                    slug,
                    reference?.typeName
                )
                val graphId = navHostFragment.navController.graph.id
                graphIdToTagMap.put(graphId, fragmentTag)
                // Attach or detach uses commitNow, so the fragment's state has changed before the
                // next tab is handled.
                if (bottomNavigation.selectedItemId == graphId) {
                    selectedNavController.value = navHostFragment.navController
                    fragmentManager.beginTransaction().attach(navHostFragment).commitNow()
                } else {
                    fragmentManager.beginTransaction().detach(navHostFragment).commitNow()
                }
            }
        }

        // navGraphIds holds at least one entry here, because buildBottomNavigation stops on an
        // empty or null list.
        val firstNavGraphId = navGraphIds[0]
        val firstTag = 0.toString()
        val firstSlug = overviewSlugs[0]
        val firstReference = navigations[0].reference
        val firstNavHostFragment = getOrCreateNavHost(
            fragmentManager,
            firstTag,
            firstNavGraphId,
            firstSlug,
            firstReference?.typeName
        )
        val firstFragmentGraphId = firstNavHostFragment.navController.graph.id
        graphIdToTagMap.put(firstFragmentGraphId, firstTag)
        if (bottomNavigation.selectedItemId == firstFragmentGraphId) {
            selectedNavController.value = firstNavHostFragment.navController
            // As primary navigation fragment, the first tab's host receives the system back press
            // when that tab is selected.
            fragmentManager.beginTransaction()
                .attach(firstNavHostFragment)
                .setPrimaryNavigationFragment(firstNavHostFragment)
                .commitNow()
        } else {
            fragmentManager.beginTransaction().detach(firstNavHostFragment).commitNow()
        }

        // The Ref objects are mutable boxes shared by the listeners below, so a change made by one
        // listener is seen by the others.
        val selectedItemTag = Ref.ObjectRef<String?>()
        selectedItemTag.element = graphIdToTagMap.get(bottomNavigation.selectedItemId)
        val firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId)
        val isOnFirstFragment = Ref.BooleanRef()
        // True when the selected item maps to tag "0"; the back-stack listener uses it to decide
        // how to return to the first tab.
        isOnFirstFragment.element = selectedItemTag.element == firstFragmentTag

        // Handles switching tabs: it receives the slugs, the preferences holder used for the last
        // used item, and the shared selection boxes.
        bottomNavigation.setOnItemSelectedListener(
            BottomNavItemSelectedListener(
                fragmentManager,
                overviewSlugs,
                selectedItemTag,
                helper,
                graphIdToTagMap,
                firstFragmentTag,
                isOnFirstFragment,
                selectedNavController
            )
        )
        // Reselecting the current tab goes to TabReselectedListener, which looks the tab up by
        // graph id in the same map.
        bottomNavigation.setOnItemReselectedListener(
            TabReselectedListener(graphIdToTagMap, fragmentManager)
        )
        // Back-stack changes go to a listener that can select the first tab again and update
        // selectedNavController.
        fragmentManager.addOnBackStackChangedListener(
            BackStackNavigationListener(
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                bottomNavigation,
                firstFragmentGraphId,
                selectedNavController
            )
        )

        // Bound to this activity's lifecycle: NavigationSetup runs for each NavController that
        // becomes selected while the activity is started.
        selectedNavController.observe(this, Observer(NavigationSetup(this, menu, navigations)))
        // Tracks START or OPEN now if navigation is already marked ready.
        trackLifecycleWithConditions(navigationReady)

        // Select the item of a pending deeplink, else the last used one, else the first one
        val manager = getDeeplinkManager()
        // Picks the tab to select: a pending slug matched against each item's slugAliases (0 if
        // none matches), else the pending index, else the index of the last used slug in
        // overviewSlugs, else 0. For example, a last used slug equal to overviewSlugs[2] selects
        // index 2. The default "" can match a tab whose slug is empty.
        this.navigations?.let { currentNavigations ->
            val slug = manager.pendingNavigationSlug
            val selectedIndex = if (slug != null) {
                currentNavigations.indexOfFirst { it.slugAliases.contains(slug) }.takeIf { it != -1 } ?: 0
            } else {
                manager.pendingNavigationIndex
                    ?: overviewSlugs.indexOf(
                        lastUsedItemMenuHelper.preferences.getString("last_used_item_menu", "") ?: ""
                    ).takeIf { it != -1 }
                    ?: 0
            }
            // Both pending values are cleared once applied, so a later setup does not reuse them.
            manager.pendingNavigationIndex = null
            manager.pendingNavigationSlug = null
            // Only on a fresh start is a click simulated on the chosen tab; a recreated activity
            // keeps the selection restored by the framework. The lookup uses !!, so the index must
            // exist in TabNavigationMap.
            if (!AppXApp.State.isActivityRecreated) {
                viewBinding.bottomNavigation
                    .findViewById<View>(TabNavigationMap.tabsByIndex[selectedIndex]!!.first)
                    ?.performClick()
            }
        }
        // The bar is shown only now, after its hosts and listeners are in place.
        setBottomNavVisible(true)
        consumeDeeplink()
    }

    /**
     * When startup already finished, it goes straight to switchToNextScreen. The first call after
     * a configuration change clears isActivityRecreated and adds no splash, so later calls do add
     * one. Otherwise the splash graph is added under the tag "startup" into navHostContainer.
     */
    override fun startSplashScreen() {

        // Prevent creating Startup fragment repeatedly
        if (getMainViewModel().isStartupFinished) {
            switchToNextScreen()
            return
        }

        // Activity recreated - we don't want to start Startup screen
        if (AppXApp.State.isActivityRecreated) {
            AppXApp.State.isActivityRecreated = false
            return
        }

        logD("startSplashScreen() | Displaying the Splash screen.")
        this.supportFragmentManager.run {
            NavHostFragment
                .create(R.navigation.splash_screen, null)
                .apply {
                    beginTransaction().run {
                        add(R.id.navHostContainer, this@apply, "startup")
                        // commitNow makes the fragment findable by tag right away, so its
                        // NavController can be published below.
                        commitNow()
                    }
                }.also {
                    // Retrieving navigation controller
                    val startupFragment = this.findFragmentByTag("startup")
                    if (startupFragment != null) {
                        val utils = getNavigationUtils()
                        val navController = (startupFragment as NavHostFragment).navController
                        // Navigation helpers then navigate on the splash screen's controller until
                        // the main screen replaces it.
                        utils.navControllerLiveData = MutableLiveData<NavController>().apply { value = navController }
                    } else {
                        logE("startSplashScreen() | Failed. Startup fragment was null.", showTrace = true)
                    }
                }
        }
    }

    /**
     * Launch bottom navigation - home or detail activity
     */
    override fun switchToNextScreen() {
        // Prevent starting Main Activity when it was already started
        if (AppXApp.State.isMainScreenStarted) return

        // A link stored on AppXApp is copied first; a pending deeplink intent below overrides it.
        AppXApp.latestDeeplink?.let {
            getDeeplinkManager().pendingDeeplink = it
        }

        // A pending intent is taken only after startup finished, and it is cleared once read so it
        // is used one time.
        if (getNavigationManager().pendingDeeplinkIntent != null && getMainViewModel().isStartupFinished) {
            logD("switchToNextScreen() | Pending deeplink available.", showTrace = true)
            getDeeplinkManager().pendingDeeplink =
                getNavigationManager().pendingDeeplinkIntent?.data?.toString()
            // Resetting deeplink value after grabbing it
            getNavigationManager().pendingDeeplinkIntent = null
        }

        // The checks run after the link is captured, so a pending link survives a return here and
        // can be handled when the main screen is built later.
        if (forceUpdateRequired) {
            logD("switchToMainActivity() Force update enforced! Returning ...")
            return
        }

        // Without a connection the no-internet screen opens and the consent callback is dropped
        // before returning.
        if (!networkChangeRepository.isConnected()) {
            logD("switchToMainActivity() No Internet connection !Returning ...")
            getNavigationUtils().navigateToNoInternetScreen()
            ConsentManager2.pendingCallback = null
            return
        }

        // The first call with a null list only turns it into an empty one and returns. A later
        // call reaches the empty-list check and opens the error screen unless the list has been
        // filled in the meantime.
        if (navigations == null) {
            navigations = ArrayList()
            return
        }

        // No navigations were retrieved, launching Error screen
        if (navigations?.isEmpty() == true) {
            // An empty list, as opposed to null, is taken to mean that loading returned no tabs.
            logD("switchToMainActivity() navigations are empty! Returning ...")
            getNavigationUtils().navigateToErrorScreen()
            return
        }

        // The flag is set before setupMainScreen, so a repeated call returns at the first check.
        AppXApp.State.isMainScreenStarted = true
        logD("switchToMainActivity() | Switching to Main Activity.", showTrace = true)
        setupMainScreen()
    }

    /**
     * Runs once startup has completed, either directly from onCreate or as the listener callback.
     * It subscribes to all navigation events, wires the toolbar buttons, unregisters this listener
     * and connects the shared web socket.
     */
    override fun onWorkCompleted() {
        logD("onStartupCompleted()")

        // Debouncing keeps only the last tab selection of a burst: emissions at 0 ms and 30 ms
        // deliver only the second, 50 ms after it, on the main thread.
        val deeplinkEvents = getNavigationManager().deeplinkEvents
            .debounce(DEEPLINK_DEBOUNCE_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())

        // One merged subscription: each stream is mapped through a handler built with this
        // activity that acts as a side effect, and the mapped values are discarded. An error in
        // any stream ends the whole merge; doOnError logs it and the empty error consumer keeps it
        // from reaching RxJava's global handler.
        val navigationEvents = Observable.mergeArray(
            getNavigationManager().navigationSubject.map(SectionListHandler(this)),
            getNavigationManager().screenViewEvents.map(AppXAnalyticsTracker(this)),
            getNavigationManager().navigateEvents.map(NavigateMapper(this)),
            getNavigationManager().navigateBackEvents.map { true }.map(PlaybackStopHandler(this)),
            getNavigationManager().collectionEvents.map(GenericModelNavigator(this)),
            getNavigationManager().messageEvents.map(MessageDisplayHandler(this)),
            getNavigationManager().bottomNavigationEvents.map(PlayerLayoutUpdater(this)),
            getNavigationManager().toolbarEvents.map(PlayerReadyHandler(this)),
            getNavigationManager().playerEvents.map(PlayerBehaviourHandler(this)),
            deeplinkEvents.map(BottomNavigationSelector(this)),
            getNavigationManager().contentEvents.map(PromotionActionHandler(this))
        )
        // The subscription is disposed in onDestroy together with the delayed tab setup.
        compositeDisposable.add(navigationEvents.doOnError(ErrorLogger).subscribe({ }, { }))

        this.viewBinding.run {
            settingsButton.setOnClickListener { getNavigationUtils().navigateTo(R.id.action_navigate_to_settings_page, null) }

            // The contact-studio button's click is wired with navigation analytics and the remote
            // config.
            contactStudioButton.bindClickTracking(navigationAnalytics, AppXApp.LOCATOR.appXRemoteConfig)
        }

        // Removing the listener stops this callback from being repeated; when startup was already
        // complete in onCreate, this activity was never added and nothing is removed.
        AppXApp.startupManager.listeners.removeIf { it == this }

        // The shared socket connects only after startup; onDestroy closes it and clears the
        // client.
        WebSocketSubscriptions.connect()
    }
}
