/*
 * Shows a web page inside the app: arguments supply the URL, title, analytics screen name and
 * toolbar mode, and onCreateView configures the WebView, attaches both clients and loads the URL.
 * The chrome client's progress and fullscreen events come back through HideLoadingAction,
 * ResetOrientationAction and SetPortraitAction, which act on this fragment's binding and activity.
 * File uploads go through fileChooserLauncher, registered in onAttach, and its result goes to the
 * chrome client's pending callback. onDestroyView restores portrait and the toolbar, destroys the
 * WebView and clears binding.
 */
package com.drarerex.android.radio10gold.view.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.MainActivity
import com.drarerex.android.radio10gold.businesslogic.repository.player.PlayerVodcastSyncHandler
import com.drarerex.android.radio10gold.databinding.FragmentWebViewBinding
import com.drarerex.android.radio10gold.di.AppComponent2
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.ScreenType
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.utils.extensions.bindClickTracking
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.NavigationAction.NavigateToSettings
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio10gold.view.settings.devoptions.BackClickListener
import com.drarerex.android.radio10gold.view.ui.setGone
import com.drarerex.android.radio538.R

import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber

class AppxWebViewFragment : BaseFragment() {

	internal lateinit var appXAnalyticsManager: ScreenTracker
	internal lateinit var navigationManager: NavigationManager
	internal lateinit var navigationAnalytics: NavigationAnalytics

	internal lateinit var appUtils: NavigationHelper

	private var appXWebChromeClient: AppxWebChromeClient? = null
	private var destinationUrl = ""
	internal var binding: FragmentWebViewBinding? = null
	private val disposables = CompositeDisposable()
	internal var fileChooserLauncher: ActivityResultLauncher<Intent>? = null
	private var isKijkEmbed = false
	// When set, the toolbar is not shown again on exit
	var toolbarVisible = false

	/**
	 * Exposed to page JavaScript as androidWebview; onDestroy disposes it only for the embed page.
	 */
	private lateinit var playerVodcastSyncHandler: PlayerVodcastSyncHandler

	override fun onAttach(context: Context) {
		(AppXApp.applicationComponent as AppComponent2).apply {
			appXAnalyticsManager = createGroupAnalytics()
			navigationManager = playerViewProvider.get()
			navigationAnalytics = createNavigationAnalytics()
			appUtils = utilsProvider.get()
		}

		// Registered during attach, before the fragment is created, as the activity result API
		// requires; parseResult may yield null, for example on cancellation, and fileCallback is
		// then cleared so it is not answered again.
		fileChooserLauncher = registerForActivityResult(
			ActivityResultContracts.StartActivityForResult()
		) { result ->
			appXWebChromeClient?.fileCallback?.onReceiveValue(
				WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
			)
			appXWebChromeClient?.fileCallback = null
		}

		super.onAttach(context)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val view = layoutInflater.inflate(R.layout.fragment_web_view, container, false)

		binding = FragmentWebViewBinding.bind(view)
		arguments?.getString(WebViewActivityTitle)?.let {
			binding!!.pageTitle.text = it
		}
		arguments?.getString(WebViewAnalyticsActivityTitle)?.let {
			appXAnalyticsManager.trackScreen(
				AnalyticsEvent.ScreenEvent(
					it,
					ScreenType.INDEX
				)
			)
		}
		callback?.hideBottomNavigation()
		// HIDE/SHOW POSSIBLE TOOLBAR OPTIONS
		arguments?.getBoolean(WebViewShowInWindow)?.let { isWindowModeSet ->
			if (isWindowModeSet) {
				binding!!.contactStudioButton.bindClickTracking(
					navigationAnalytics,
					AppXApp.appXRemoteConfig
				)
				setGone(binding!!.pageTitle)
			} else {
				// A false or missing flag hides both toolbar buttons and the toolbar itself; with
				// no arguments at all neither branch runs.
				setGone(
					binding!!.contactStudioButton,
					binding!!.settingsButton
				)
				navigationManager.hideToolbar()
			}
		}
		//
		//	WEBVIEW - SETUP
		//
		// Get destination URL
		arguments?.getString(WebViewActivityDestinationURL)?.let {
			// If the argument is missing, destinationUrl keeps its initial value and only an error
			// is logged.
			destinationUrl = it
		} ?: run { Timber.e("Destination URL is null") }

		// Configure Webview
		binding!!.webView.settings.javaScriptEnabled = true
		binding!!.webView.settings.domStorageEnabled = true
		binding!!.webView.settings.apply {
			allowFileAccess = true
			setSupportZoom(true)
			builtInZoomControls = true
			// Compatibility mode lets an https page load some http content, and media may autoplay
			// without a tap.
			mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
			mediaPlaybackRequiresUserGesture = false
		}
		binding!!.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

		playerVodcastSyncHandler = (AppXApp.applicationComponent as AppComponent2).run {
			PlayerVodcastSyncHandler(view.context).apply {
				appxPlayerManager = playerProvider.get()
				appxProgressManager = progressProvider.get()
			}
		}

		// Set true while this screen exists and reset in onDestroyView.
		MainActivity.exitAllowed = true

		// Loading hides once progress passes 90, a fullscreen video unlocks rotation, and leaving
		// fullscreen locks portrait again.
		appXWebChromeClient = AppxWebChromeClient(
			fragment = this,
			onProgressComplete = HideLoadingAction(this),
			onCustomViewShown = ResetOrientationAction(this),
			onCustomViewHidden = SetPortraitAction(this)
		)

		binding!!.webView.webChromeClient = appXWebChromeClient

		val appxWebViewClient = AppxWebViewClient(
			pageStartedAction = WebViewLoadAction(this),
		)

		binding!!.webView.webViewClient = appxWebViewClient

		// Only a destination containing this exact embed address with autoplay counts as an embed,
		// which decides whether onDestroy disposes the sync handler.
		isKijkEmbed = arguments?.getString(WebViewActivityDestinationURL)?.contains("https://embed.kijk.nl/?&autoplay=1") ?: false

		// Remote debugging of page content is on only when the app is built debuggable.
		WebView.setWebContentsDebuggingEnabled((view.context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

		// Load Destination URL
		binding!!.webView.loadUrl(destinationUrl)

		//
		// JAVASCRIPT INTERFACE
		//
		binding!!.webView.addJavascriptInterface(playerVodcastSyncHandler, "androidWebview")

		binding!!.backButton.setOnClickListener(BackClickListener())
		binding!!.settingsButton.setOnClickListener(View.OnClickListener {
			navigationManager.triggerNavigationAction(
				NavigateToSettings
			)
		})

		return view
	}

	override fun onDestroy() {
		super.onDestroy()
		if (isKijkEmbed)
			playerVodcastSyncHandler.dispose()
		disposables.dispose()
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Lock the orientation back to portrait
		activity?.apply {
			requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
		}
		// The toolbar comes back only if the caller asked for it and toolbarVisible has not been
		// set.
		arguments?.getBoolean(ShowToolbarOnExit, false)?.let { showToolbar ->
			if (!toolbarVisible && showToolbar)
			navigationManager.showToolbar()
		}
		navigationManager.onWebViewClosed()
		MainActivity.exitAllowed = false
		// Clearing binding after destroy makes HideLoadingAction do nothing if progress arrives
		// later.
		binding!!.webView.destroy()
		binding = null
	}

	@Suppress("PropertyName")
	companion object {
		/**
		 * Argument keys read by onCreateView and onDestroyView.
		 */
		const val WebViewActivityTitle = "WebViewActivityTitle"
		const val WebViewAnalyticsActivityTitle = "WebViewAnalyticsActivityTitle"
		const val WebViewShowInWindow = "WebViewShowInWindow"
		const val WebViewActivityDestinationURL = "WebViewActivityDestinationURL"
		const val ShowToolbarOnExit = "showToolbarOnExit"
	}
}
