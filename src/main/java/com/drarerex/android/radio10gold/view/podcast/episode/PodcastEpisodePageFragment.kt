/*
 * Shows one podcast episode page. onResume reads the podcast and slug arguments, puts the view
 * model into its loading state and starts the episode use case. Every state the view model emits
 * then goes through StateChangeHandler, which fills this fragment's binding and calls back into
 * updatePlayButton and showWatchEpisodeButton. The fragment holds the state those handlers share:
 * the nullable binding, the current clip, the new-label flag and the laid-out page height.
 * ClickSelfSpan is a Markdown link span that reports whether a clicked link sits in the upper or
 * lower half of the visible area before opening it, and the provider's podcast map travels through
 * the saved instance state as JSON.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.google.gson.Gson
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PlayButtonState
import com.drarerex.android.radio10gold.databinding.FragmentPodcastEpisodePageBinding
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics
import com.drarerex.android.radio10gold.tracking.group.PodcastAnalytics
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.utils.extensions.bindClickTracking
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ClipModel

import io.noties.markwon.LinkResolver
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.LinkSpan

import javax.inject.Inject
import com.drarerex.android.radio10gold.view.ui.setVisibility

class PodcastEpisodePageFragment : BaseFragment(), Loggable {

  @Inject
  lateinit var viewModel: EpisodeViewModel
  @Inject
  lateinit var navigationUtils: NavigationHelper
  @Inject
  lateinit var navigationAnalytics: NavigationAnalytics
  @Inject
  lateinit var appxConnect: AppXConnectManager
  @Inject
  lateinit var podcastAnalytics: PodcastAnalytics
  @Inject
  lateinit var appXAnalyticsManager: ScreenTracker
  private val TAG = "PodcastEpisodePageFragment"
  override val logTag: String get() = TAG
  /**
   * Set when the episode has loaded; while it is null a loading state shows the skeleton
   * animation, and web links open with a null title.
   */
  var currentClip: ClipModel? = null
  lateinit var loadingAnimationUtil: LoadingAnimationUtil
  /**
   * Read from the "show_new_label" argument in onResume and applied to the new label when the
   * episode loads.
   */
  var showNewLabel = false
  /**
   * Root height in pixels, left at 0 until the post in onCreateView runs after layout, so
   * getSection measures against 0 before that.
   */
  var visibleHeight: Int = initialIndex
  var podcastSlug = ""

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so every injected field is set before any later
    // lifecycle callback uses it.
    AppXApp.applicationComponent.inject(this)
    super.onAttach(context)
  }

  /**
   * Set in onCreateView and cleared in onDestroyView; every binding!! here and in
   * StateChangeHandler throws once the view is gone.
   */
  var binding: FragmentPodcastEpisodePageBinding? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentPodcastEpisodePageBinding.inflate(layoutInflater, container, false)
    this.binding = binding
    // A new util for each view: the loading state fills its animatorsList and the loaded state
    // cancels it.
    loadingAnimationUtil = LoadingAnimationUtil(binding.root.context)

    callback?.showContent()

    binding.contactStudioButton.bindClickTracking(
      navigationAnalytics,
      AppXApp.appXRemoteConfig
    )

    // The settings button is hidden when the remote config feature is off.
    if (!AppXApp.appXRemoteConfig.features.settingsEnabled) {
      setVisibility(View.GONE, binding.settingsButton)
    }

    binding.scrollview.setOnScrollChangeListener(
      ScrollChangeListener(
        binding,
        this
      )
    )

    binding.backButton.setOnClickListener(NavigateBackClickListener(0))
    binding.settingsButton.setOnClickListener {
      navigationUtils.navigateTo(R.id.action_navigate_to_settings_page, null)
    }

    binding.btnPlay.setOnClickListener(
      EpisodeActionClickListener(
        this,
        0
      )
    )
    // Links are placed against the height the page shows, known once it is laid out.
    binding.root.post { visibleHeight = binding.root.height }

    // Observing with viewLifecycleOwner ties the handler to the view's lifecycle rather than to
    // the fragment's.
    viewModel.state.observe(
      viewLifecycleOwner,
      Observer<EpisodeViewState?>(
        StateChangeHandler(
          this
        )
      )
    )

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    appxConnect.removeDeviceListener(PodcastConnectCallback(this))
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, so coming back to the page loads the episode again; without both
    // podcast and slug no load starts, but the label flag is still read.
    arguments?.let {
      val podcast = it.getString("podcast")
      val slug = it.getString("slug")
      if (podcast != null && slug != null) {
        val episodeRequest = Pair(podcast, slug)
        // The loading state goes out before execute so the skeleton can show first; the callback
        // gets the (podcast, slug) pair.
        viewModel.setState(EpisodeViewState.LoadingState)
        viewModel.execute(viewModel.episodeUseCase, slug, EpisodePlayStateCallback(viewModel, episodeRequest))
        podcastSlug = podcast
      }
      showNewLabel = it.getBoolean("show_new_label")
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The map is stored as JSON under "providerPodcasts", the same key onViewStateRestored reads.
    val providerPodcastsMap = viewModel.podcastProvider.podcasts
    outState.putString(
      "providerPodcasts",
      gson.toJson(providerPodcastsMap)
    )
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    savedInstanceState?.let {
      val json = it.getString("providerPodcasts")
      // With no saved JSON the view model is not restored.
      if (json != null) viewModel.viewModelRestored(json)
    }
  }

  inner class ClickSelfSpan(
    theme: MarkwonTheme,
    link: String,
    resolver: LinkResolver
  ) : LinkSpan(theme, link, resolver) {
    // Tells whether the link lies in the upper or the lower half of the visible area.
    fun getSection(view: View): String? {
      // A cast failure, a missing layout or a null binding throws inside this block, and the catch
      // makes the method return null.
      try {
        var heightFactor = 0
        val screenDensity = context?.resources?.displayMetrics?.densityDpi
        screenDensity?.let {
          // Converts 56 dp to pixels: at densityDpi 480 this is 480 / 160 * 56 = 168.
          heightFactor = (it.toFloat() / DisplayMetrics.DENSITY_DEFAULT * 56).toInt()
        }
        // Leaves out the toolbar and those 56 dp. For a 2000 px page with a 168 px toolbar at 480
        // dpi, this is 2000 - 168 - 168 = 1664, so the split falls at 832.
        val visibleHeight = this@PodcastEpisodePageFragment.visibleHeight - binding!!.toolbar.height - heightFactor

        val tv = view as TextView
        var r = Rect()
        val spannable: SpannableString = tv.text as SpannableString
        val layout: Layout = tv.layout
        val startIndex = spannable.getSpanStart(this).toDouble()
        val endIndex = spannable.getSpanEnd(this).toDouble()
        val lineForStartOfSpan = layout.getLineForOffset(startIndex.toInt())
        val lineForEndOfSpan = layout.getLineForOffset(endIndex.toInt())
        // True whenever the span's first and last lines differ, so a link over two lines already
        // counts.
        val spansThreeOrMoreLines = lineForStartOfSpan != lineForEndOfSpan
        layout.getLineBounds(lineForStartOfSpan, r)
        val location = IntArray(2)
        tv.getLocationOnScreen(location)
        // Screen y of the text's first line: the view's screen top, minus its scroll, plus its top
        // padding; the line bounds are shifted by it into screen coordinates.
        val startOfTextView = location[1] - tv.scrollY + tv.compoundPaddingTop
        r.top += startOfTextView
        val top = r.top
        r.bottom += startOfTextView
        val bottom = r.bottom
        // A span over several lines is measured by its last line when its first line lies high enough
        if (spansThreeOrMoreLines && top <= this@PodcastEpisodePageFragment.visibleHeight - bottom) {
          // The test above compares against the fragment's full page height, not the reduced local
          // value.
          r = Rect()
          layout.getLineBounds(lineForEndOfSpan, r)
          r.top += startOfTextView
          r.bottom += startOfTextView
        }
        //find center
        val dy = (r.top + r.bottom) / 2
        // Don't forget to decrease the whole page offset by the height of non-scrollable elements
        val location1 = tv.top - binding!!.toolbar.height + dy
        val halfOfVisibleHeight = visibleHeight / 2

        return when {
          // With the 832 split above, a link centre at 900 gives "below-the-fold" and one at 800
          // gives "above-the-fold".
          location1 > halfOfVisibleHeight -> "below-the-fold"
          else ->  "above-the-fold"
        }
      } catch (e: Exception) {
        // The section stays unknown
      }
      return null
    }

    override fun onClick(widget: View) {
      // An empty link is neither tracked nor opened.
      if (link.isEmpty()) return

      if (link.startsWith("mailto")) {
        val position = getSection(widget)
        // The tracked value is the text after the last "mailto", so the leading colon remains;
        // super.onClick hands the link to LinkSpan's resolver.
        podcastAnalytics.trackLinkClick(link.split("mailto").last(), position)
        super.onClick(widget)
      } else {
        val position = getSection(widget)
        podcastAnalytics.trackLinkClick(link, position)
        // Open the link in the web view, titled with the current episode
        navigationUtils.navigateToWebView(
          currentClip?.title,
          link,
          true,
          null,
          false
        )
      }
    }
  }

  /**
   * Throws if called after the view is destroyed, since it reads binding!!.
   */
  fun updatePlayButton(state: PlayButtonState) {
    val btnPlay = binding!!.btnPlay
    val stringResourceId: Int
    val contentDescriptionId: Int
    var iconResourceId = R.drawable.ic_play_filled
    // Both ids are vals set only inside the branches, so this when must cover every
    // PlayButtonState; only PAUSE swaps the icon.
    when (state) {
      PlayButtonState.PLAY -> {
        stringResourceId = R.string.play
        contentDescriptionId = R.string.btnPlayEpisode
      }
      PlayButtonState.CONTINUE_LISTENING -> {
        stringResourceId = R.string.continue_listening_podcast_page
        contentDescriptionId = R.string.btnResumeEpisode
      }
      PlayButtonState.PAUSE -> {
        stringResourceId = R.string.pause
        contentDescriptionId = R.string.btnStopEpisode
        iconResourceId = R.drawable.ic_pause_filled
      }
    }

    btnPlay.run {
      contentDescription = getString(contentDescriptionId)
      text = getString(stringResourceId)
      setCompoundDrawablesWithIntrinsicBounds(iconResourceId, 0, 0, 0)
      refreshIconTint()
    }
  }

  /**
   * Created with the fragment, so it is ready before any onSaveInstanceState call.
   */
  private val gson = Gson()

  fun showWatchEpisodeButton(type: AppXConnectDeviceType) {
    // A Chromecast device gets the casting variant of the watch button; any other type gets the
    // plain one.
    when (type) {
      AppXConnectDeviceType.CHROMECAST -> binding!!.btnWatchEpisode.showWatchEpisodeCasting()
      else -> binding!!.btnWatchEpisode.showWatchEpisode()
    }
  }

  companion object {
    /**
     * Starting value of visibleHeight before layout.
     */
    const val initialIndex = 0
  }
}
