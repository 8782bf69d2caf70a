/*
 * Fills one playout row with a track's cover, title, artist and accessibility descriptions, and
 * shows either a "now" label or the broadcast time in hours and minutes. The cover falls back to
 * the playout logo drawable when the track or its first image URL is absent, and the same drawable
 * is the loading placeholder.
 */
package com.drarerex.android.radio10gold.view.adapters.playout

import androidx.core.content.ContextCompat
import com.drarerex.android.radio10gold.DateFormatter
import com.drarerex.android.radio10gold.databinding.PlaybackListItemBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.radio10gold.view.ui.setContentDescription

class PlayoutViewHolder(val binding: PlaybackListItemBinding) :
    BaseViewHolder(binding.root) {
    override fun bind(playout: PlayoutModel, highlighted: Boolean) {
        // The track may be null, and the let block still runs so the fallback cover, time text and
        // background are applied.
        playout.track.let {
            // Only the first image's URL is used, and any further images in the list are ignored.
            it?.images?.firstOrNull()?.url?.let { url ->
                binding.playoutTrackCover.loadImage(url, ImageType.IMAGE, true, 90,
                    placeholderDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.playout_logo))
            } ?: binding.playoutTrackCover.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.playout_logo)
            )
            // Title and artist are only written when a track exists, and a null track clears the
            // earlier texts and descriptions.
            if (it != null) {
                binding.apply {
                    binding.playoutTrackTitle.text = it.title
                    binding.podcastTitle.text = it.artistName
                }
                setContentDescription(binding.playoutTrackBroadcastAiringTime, R.string.tvTimeTrack, it.title)
                setContentDescription(binding.playoutTrackRoot, R.string.trackComponent, null)
                setContentDescription(binding.playoutTrackTitle, R.string.tvTitleTrack, it.title)
                setContentDescription(binding.podcastTitle, R.string.tvPodcastTitleExpandedPlayer, it.title)
                setContentDescription(binding.playoutTrackCover, R.string.descPlayoutTrackCover, it.title)
            } else {
                binding.playoutTrackTitle.text = ""
                binding.podcastTitle.text = ""
                binding.playoutTrackBroadcastAiringTime.contentDescription = null
                binding.playoutTrackTitle.contentDescription = null
                binding.podcastTitle.contentDescription = null
                binding.playoutTrackCover.contentDescription = null
            }
            // The "now" label needs both the highlighted flag and adapter position 0, so a
            // highlighted row at any other position still shows its time.
            if (highlighted && bindingAdapterPosition == 0) {
                binding.playoutTrackBroadcastAiringTime.text =
                    binding.root.context.getString(R.string.now)
            } else {
                // A null broadcastDate is handed over as an empty string, and the formatted result
                // is left to DateFormatter with the HH:mm pattern.
                binding.playoutTrackBroadcastAiringTime.text =
                    DateFormatter.formatDate(playout.broadcastDate ?: "", "HH:mm")
            }
            // The background is only ever set here, never reset, so a recycled row keeps the
            // highlight colour once it has been applied.
            if (highlighted) {
                binding.playoutTrackRoot.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.primary_background)
                )
            }
        }
    }
}
