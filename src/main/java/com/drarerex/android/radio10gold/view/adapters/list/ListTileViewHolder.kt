/*
 * Renders one list row for a station, podcast or clip into a ListTile layout. Settings shared by
 * every item come first: the order number, alternating background, title line count, title text
 * and show-more button. A switch on the item's type then fills in content descriptions, subtitle,
 * colours and cover image. Rows are reused, so each bind overwrites the fields it depends on.
 * hideContent, called by the adapter when a row is recycled, hides the header, subtitle and
 * progress component; only the clip branch makes the header and progress component visible.
 */
package com.drarerex.android.radio10gold.view.adapters.list

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import com.drarerex.android.radio10gold.DateFormatter
import com.drarerex.android.radio10gold.databinding.ListTileBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio10gold.view.ui.setGone
import com.drarerex.android.radio10gold.view.ui.setVisible
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.repositories.models.properties.TrackModel
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.view.ui.setContentDescription

/**
 * Holds the row binding and a per-adapter order-number flag; viewListener is public and is set
 * from the adapter's own listener.
 */
class ListTileViewHolder(
    private val binding: ListTileBinding,
    private val showOrderNumber: Boolean,
    val viewListener: CollectionItemListener?
) : BaseViewHolder(binding.root) {

    override fun bind(
        sectionItem: SectionItem?,
        position: Int,
        positivePart: Boolean,
        title: String?,
        collectionSlug: String?
    ) {
        // When the section item or its item is null, nothing is bound and the row keeps its
        // earlier state or the state left by hideContent.
        sectionItem?.item?.let { item ->

            if (showOrderNumber) {
                // Positions are zero-based, so the first row shows 1; position 4 shows 5.
                binding.listTileNumber.text = (position + 1).toString()
                setVisible(binding.listTileNumber)
            } else {
                setGone(binding.listTileNumber)
            }

            // The adapter passes true for even positions, so rows 0, 2, 4 get the secondary
            // background and the rows between them are transparent.
            if (positivePart) {
                binding.listCardView.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.secondary_background)
                )
            } else {
                binding.listCardView.setBackgroundColor(
                    Color.TRANSPARENT
                )
            }

            // Podcast titles may wrap onto a second line; every other type is cut to one line,
            // which also resets a reused row.
            if (item is PodcastModel) {
                binding.listTileTitle.maxLines = 2
            } else {
                binding.listTileTitle.maxLines = 1
            }

            // Stations show their short title here, while squareTileName and the content
            // descriptions use the other title fields.
            if (item is StationModel) {
                binding.listTileTitle.text = item.shortTitle
            } else {
                binding.listTileTitle.text = item.title
            }

            // The show-more button appears only for clips whose hasShowMore returns true. Its
            // handler receives this holder, the section title, the position and the collection
            // slug. Every other case sets the button to GONE, so a reused row does not keep a
            // clip's button.
            if (item is ClipModel && item.hasShowMore()) {
                binding.listTileShowMore.visibility = View.VISIBLE
                binding.listTileShowMore.setOnClickListener(
                    ShowMoreClickListener(
                        item,
                        this,
                        title,
                        position,
                        collectionSlug
                    )
                )
            } else binding.listTileShowMore.visibility = View.GONE

            // This when has no else branch, so an item of any other type gets only the common
            // settings above.
            when (item) {
                is StationModel -> {
                    setContentDescription(binding.root, R.string.stationInListComponent, null)
                    setContentDescription(binding.listTileImage, R.string.imgStationInListCover, item.title)
                    setContentDescription(binding.listTileTitle, R.string.tvStationInListTitle, item.title)
                    setContentDescription(binding.listTileSubtitle, R.string.tvStationInListCurrentTrack, item.title)
                    setContentDescription(binding.listTileNumber, R.string.tvStationInListOrderNumber, item.title)
                    setContentDescription(binding.listTileShowMore, R.string.btnStationInListShowMore, item.title)

                    // Subtitle shows the current track, else the current show, else a placeholder
                    val currentTrack: TrackModel? = item.playout?.firstOrNull()?.track
                    if (currentTrack != null) {
                        binding.listTileSubtitle.text =
                            "${currentTrack.artistName} - ${currentTrack.title}"
                        setVisible(binding.listTileSubtitle)
                    } else {
                        // The first scheduled show's title is used; if the schedule, its first
                        // entry, the show or the title is null, the not-available placeholder
                        // string is shown instead.
                        item.schedule?.firstOrNull()?.show?.title?.let {
                            binding.listTileSubtitle.text = it
                        } ?: run {
                            binding.listTileSubtitle.text =
                                binding.root.context.getString(R.string.miniPlayerTracklistNotAvailable)
                        }
                        setVisible(binding.listTileSubtitle)
                    }

                    // When both titles are null, squareTileName keeps whatever text the reused
                    // view already had.
                    if (item.shortTitle != null) {
                        binding.squareTileName.text = item.shortTitle
                    } else if (item.title != null) {
                        binding.squareTileName.text = item.title
                    }
                    setContentDescription(binding.squareTileName, R.string.tvStationInListCoverTitle, item.title)

                    // The subtitle colour is set in each branch because a reused row may still
                    // carry the colour of another item type.
                    binding.listTileSubtitle.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.secondary_text_1
                        )
                    )
                    // This clips the cover to its view outline, so the image follows the
                    // background's shape.
                    binding.listTileImage.clipToOutline = true

                    binding.listTileImage.loadImage(
                        item.images.imageFromType(ImageType.IMAGE),
                        ImageType.IMAGE,
                        true,
                        90
                    )
                }
                is PodcastModel -> {
                    setContentDescription(binding.root, R.string.podcastInListComponent, null)
                    setContentDescription(binding.listTileImage, R.string.imgPodcastInListCover, item.title)
                    setContentDescription(binding.listTileTitle, R.string.tvPodcastInListTitle, item.title)
                    setContentDescription(binding.listTileNumber, R.string.tvPodcastInListOrderNumber, item.title)
                    setContentDescription(binding.listTileShowMore, R.string.btnPodcastInListShowMore, item.title)

                    // The author wins when present. Without one, the episode count is shown, so 12
                    // episodes give "12 afleveringen". With neither, the subtitle is hidden.
                    if (item.author.isNullOrEmpty()) {
                        if (item.episodes.isNotEmpty()) {
                            binding.listTileSubtitle.text =
                                "${item.episodes.size} afleveringen"
                            setVisible(binding.listTileSubtitle)
                        } else {
                            setGone(binding.listTileSubtitle)
                        }
                    } else {
                        binding.listTileSubtitle.text = item.author
                        setVisible(binding.listTileSubtitle)
                    }
                    binding.listTileSubtitle.setTextColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.primary_text_1
                        )
                    )
                    binding.listTileImage.clipToOutline = true

                    binding.listTileImage.loadImage(
                        item.images.imageFromType(ImageType.IMAGE),
                        ImageType.IMAGE,
                        true,
                        90
                    )

                }
                is ClipModel -> {
                    setContentDescription(binding.root, R.string.clipInListComponent, null)
                    setContentDescription(binding.listTileImage, R.string.imgClipInListCover, item.title)
                    setContentDescription(binding.listTileTitle, R.string.tvClipInListTitle, item.title)
                    setContentDescription(binding.listTileNumber, R.string.tvClipInListOrderNumber, item.title)
                    setContentDescription(binding.listTileShowMore, R.string.btnClipInListShowMore, item.title)
                    setContentDescription(binding.listTileHeader, R.string.tvClipInListPublishDate, item.title)

                    // The date is formatted with the pattern "dd MMM yyyy": two-digit day,
                    // abbreviated month, four-digit year. With no publish date, the header is
                    // hidden.
                    if (item.publishDate != null) {
                        binding.listTileHeader.text =
                            DateFormatter.formatDate(item.publishDate!!, "dd MMM yyyy")
                        setVisible(binding.listTileHeader)
                    } else {
                        setGone(binding.listTileHeader)
                    }
                    // Clips show a progress component in place of a subtitle; it is bound with the
                    // clip and its progress bar is set from the same clip.
                    setGone(binding.listTileSubtitle)

                    setVisible(binding.progressComponent)
                    binding.progressComponent.bindClip(item)
                    binding.progressComponent.setProgressBar(item)

                    binding.listTileImage.clipToOutline = true
                    binding.listTileImage.loadImage(
                        item.images.imageFromType(ImageType.IMAGE),
                        ImageType.IMAGE,
                        true,
                        90
                    )
                }
            }
        }
    }

    /**
     * Hides the header, subtitle and progress component, which only some item types fill, so a
     * recycled row starts with them hidden.
     */
    override fun hideContent() {
        setGone(binding.listTileHeader, binding.listTileSubtitle, binding.progressComponent)
    }
}
