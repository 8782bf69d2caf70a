/*
 * Builds the observer that turns each EpisodeViewState into changes on a
 * PodcastEpisodePageFragment's views. The loading state starts skeleton color animations, kept in
 * the fragment's loadingAnimationUtil, only while no clip is shown. The loaded state cancels them,
 * clears placeholder backgrounds, and fills the title, date, cover, progress bar and description
 * from the clip, storing it in currentClip. The play-button and progress states refresh a single
 * control, and the error state shows a message and leaves the page; every branch reads
 * fragment.binding with !!, so a state arriving after the view is destroyed throws.
 */
package com.drarerex.android.radio10gold.view.podcast.episode

import android.view.View

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.EpisodeViewState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.PlayButtonState
import com.drarerex.android.radio10gold.constants.ExternalEmbed
import com.drarerex.android.radio10gold.constants.MessageType
import com.drarerex.android.radio10gold.tracking.ScreenType
import com.drarerex.android.radio10gold.tracking.TrackingEvent
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.utils.extensions.parseClipDate
import com.drarerex.android.radio10gold.view.adapters.player.PlayerClickListener
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.GraphModelType
import com.drarerex.android.repositories.models.properties.ImageType

import io.noties.markwon.Markwon

import org.joda.time.DateTime
import com.drarerex.android.radio10gold.DateFormatter
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.view.ui.loadingColorAnimator

/**
 * A null state throws at it!! before any branch runs.
 */
fun StateChangeHandler(fragment: PodcastEpisodePageFragment) : (EpisodeViewState?) -> Unit = { it ->
  val state = it!!
  fragment.logWithDefaults("PodcastEpisodePageFragment: State change: ${state::class.java.name}")
  when (state) {
    is EpisodeViewState.EpisodeLoadedState -> {
      with(fragment.loadingAnimationUtil) {
        // Cancelling and replacing the list means a later loading state starts from an empty list.
        animatorsList.forEach { it.cancel() }
        animatorsList = arrayListOf()
      }

      // Restores the play button's CTA color and clears the backgrounds the skeleton tinted.
      with(fragment.binding!!.episodeInfoLayout) {
        fragment.binding!!.btnPlay.setBackgroundColor(
          ContextCompat.getColor(root.context, R.color.icon_button_cta_background)
        )

        tvEpisodeTitle.background = null
        tvEpisodePublishDate.background = null
        fragment.binding!!.tvEpisodeDescription.background = null
        tvEpisodePublishDate.background = null
        tvNewLabel.setBackgroundResource(R.drawable.background_red_rounded_corners)
        tvNewLabel.text = root.context.getString(R.string.newEpisode)
      }

      val clip = state.clip
      // Stored before the block below reads it; from now on, loading states skip the skeleton.
      fragment.currentClip = clip
      val binding = fragment.binding!!
      with(binding.episodeInfoLayout) {
        tvNewLabel.visibility = if (fragment.showNewLabel) View.VISIBLE else View.GONE
        // Each load resets the button to PLAY; PlayButtonStateChanged updates it afterwards.
        fragment.updatePlayButton(PlayButtonState.PLAY)
        fragment.currentClip?.also { pe ->
          ivEpisodeCover.loadImage(pe.images.imageFromType(ImageType.IMAGE), ImageType.IMAGE)
          // The watch button is set up only when the remote flag is on and the embed type is KIJK;
          // otherwise it is left untouched.
          pe.externalEmbeds?.takeIf {
            AppXApp.appXRemoteConfig.getConfig().kijkEpisodeCastEnabled && it.embedType == ExternalEmbed.Type.KIJK.value
          }?.let {
            val btnWatchEpisode = fragment.binding!!.btnWatchEpisode
            btnWatchEpisode.showWatchEpisode()
            btnWatchEpisode.setOnClickListener(PlayerClickListener(1, pe, fragment))
            // If a device is already connected, the button switches to its device variant at once.
            fragment.appxConnect.connectedDevice?.let { connectedDevice ->
              fragment.showWatchEpisodeButton(connectedDevice.type)
            }
            // One connection listener per fragment, since equal callbacks are added once; the
            // fragment removes it with its view.
            fragment.appxConnect.addDeviceListener(PodcastConnectCallback(fragment))
          }

          tvEpisodeTitle.text = pe.title ?: ""

          pe.publishDate?.let { parseClipDate(it) }?.let { date ->
            val startOfDay = date.withTimeAtStartOfDay()
            val endOfDay = date.plusDays(1).withTimeAtStartOfDay().minusMillis(1)
            val now = DateTime()
            val isToday = now >= startOfDay && now <= endOfDay
            if (isToday) {
              tvEpisodePublishDate.text = binding.root.context.getString(R.string.today)
            } else {
              tvEpisodePublishDate.text = DateFormatter.formatDate(date.toString(), "dd MMM yyyy")
            }
          }
          // The type is written onto the clip itself before the progress bar binds it.
          pe.type = GraphModelType.EPISODE
          progressBarComponent.bindClip(pe)
          progressBarComponent.setProgressBar(pe)
          val descriptionMarkdown = pe.descriptionMarkdown
          // Markdown is preferred, with plain text as the fallback; when both are null the
          // description keeps its text.
          if (descriptionMarkdown != null) {
            Markwon.builder(binding.root.context)
              .usePlugin(EpisodeMarkdownTheme(binding, fragment))
              .build()
              .setMarkdown(binding.tvEpisodeDescription, descriptionMarkdown)
          } else {
            pe.description?.let { binding.tvEpisodeDescription.text = it }
          }
        }
      }

      val title = clip.title
      // A screen view is tracked only when the clip has a title.
      if (title != null) {
        fragment.appXAnalyticsManager.trackScreen(TrackingEvent.ScreenView(title, ScreenType.DETAIL))
      } else {
        fragment.logWithDefaults("Podcast episode title was null, can't set title")
      }
    }

    is EpisodeViewState.LoadingState -> {
      // Runs only while no clip is shown, so a reload on resume keeps the current episode instead
      // of showing the skeleton.
      if (fragment.currentClip == null) {
        fragment.binding!!.episodeInfoLayout.run {
          with(fragment.loadingAnimationUtil) {
            // There are three color tiers: dark for the cover, title and date, medium for the two
            // buttons, and light for the description, date and label. All animators go into
            // animatorsList so the loaded state can cancel them.
            val listOfLoadingImageViews =
              listOf<View>(ivEpisodeCover, tvEpisodeTitle, tvEpisodePublishDate)
            listOfLoadingImageViews.forEach {
              animatorsList.add(loadingColorAnimator(it, darkFromColor, darkToColor))
            }
            val listOfLoadingButtons =
              listOf<View>(fragment.binding!!.btnPlay, fragment.binding!!.btnWatchEpisode)
            listOfLoadingButtons.forEach {
              animatorsList.add(
                loadingColorAnimator(
                  it,
                  mediumFromColor,
                  mediumToColor
                )
              )
            }
            val listOfLoadingTextViews =
              listOf<View>(fragment.binding!!.tvEpisodeDescription, tvEpisodePublishDate, tvNewLabel)
            listOfLoadingTextViews.forEach {
              animatorsList.add(loadingColorAnimator(it, lightFromColor, lightToColor))
            }
            animatorsList.forEach { it.start() }
          }
        }
      }
    }
    is EpisodeViewState.PlayButtonStateChanged -> { fragment.updatePlayButton(state.state) }
    is EpisodeViewState.UnsupportedState -> {
      fragment.binding!!
      throw NullPointerException()
    }
    is EpisodeViewState.ProgressState -> {
      // Progress is cleared and the bar is redrawn from the clip; with no clip nothing changes.
      fragment.currentClip?.progress = null
      fragment.currentClip?.let { fragment.binding!!.episodeInfoLayout.progressBarComponent.setProgressBar(it) }
    }

    is EpisodeViewState.EpisodeErrorState -> {
      // Shows the error message, then navigateUp leaves the episode page.
      fragment.callback?.showMessage(fragment.resources.getString(R.string.somethingWentWrong), 1, MessageType.ERROR)
      fragment.findNavController().navigateUp()
    }
    else -> Unit
  }
}
