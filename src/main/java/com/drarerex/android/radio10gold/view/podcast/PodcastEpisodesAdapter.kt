/*
 * Binds the podcast page: a header at position 0, an episodes title at 1 and one row per episode
 * from position 2. The adapter is also the PodcastController for its header and episode holders,
 * which receive it at creation and report back expansion state, the measured description line
 * count and tile clicks. Keeping those two values here lets a rebound header restore its expanded
 * or collapsed description and skip measuring again. Episode rows derive their index as position
 * minus 2, and only the first episode can carry the new label.
 */
package com.drarerex.android.radio10gold.view.podcast

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.drarerex.android.radio10gold.databinding.PodcastEpisodeItemBinding
import com.drarerex.android.radio10gold.databinding.PodcastEpisodeTitleItemBinding
import com.drarerex.android.radio10gold.databinding.PodcastPageHeaderItemBinding
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.utils.extensions.parseClipDate
import com.drarerex.android.radio10gold.view.adapters.list.TileClickListener
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastHeaderItem
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastPlayViewHolder
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastSectionViewHolder
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastViewHolder
import com.drarerex.android.radio10gold.view.podcast.viewholders.LineCountPreDrawListener
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastEpisodeClickListener
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.properties.ImageType

import org.joda.time.DateTime
import com.drarerex.android.radio10gold.DateFormatter
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio10gold.view.ui.setGone
import com.drarerex.android.radio10gold.view.ui.setVisible

class PodcastEpisodesAdapter(
    private val header: PodcastHeaderItem,
    private val playButtonListener: PlayButtonListener,
    private val episodes: List<ClipModel>,
    private val sectionTileClickListener: CollectionItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PodcastController {
    private val holders = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Whether the header description is expanded; written by setExpanded from the header's
     * read-more and card clicks and read on each header bind.
     */
    private var expanded = false
    /**
     * Line count of the header description, null until setDescriptionLines reports it; while null,
     * each header bind measures again.
     */
    private var descriptionLines: Int? = null

    /**
     * Tile clicks from holders are passed on unchanged to the list's CollectionItemListener.
     */
    override fun onSectionTileClick(slug: String?, isSection: Boolean, index: Int?) =
        sectionTileClickListener.onPlaylistChanged(slug, isSection, index)

    override fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun setDescriptionLines(lines: Int) {
        descriptionLines = lines
    }

    /**
     * Two fixed rows come before the episodes; an empty list still yields the header and the title
     * row.
     */
    override fun getItemCount() = episodes.size + 2

    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0
        1 -> 1
        else -> 2
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                (holder as? PodcastPlayViewHolder)?.apply viewHolder@{
                    playButtonState = header.playButtonState
                    // A stored line count is handed to the holder so it does not have to wait for
                    // layout.
                    descriptionLines?.let { lineCount = it }
                    binding.apply {
                        header.title?.let {
                            itemTitle.text = it
                            setVisible(itemTitle)
                        } ?: setGone(itemTitle)
                        header.subtitle?.let {
                            author.text = it
                            setVisible(author)
                        } ?: setGone(author)
                        podcastCover.loadImage(header.images.imageFromType(ImageType.IMAGE), ImageType.IMAGE)
                        itemDescription.apply {
                            header.description?.let {
                                setVisible(this)
                                text = it
                                // Measurement runs only while no count is stored;
                                // LineCountPreDrawListener receives the binding, the holder and
                                // the current expanded flag.
                                if (descriptionLines == null) {
                                    // Set maxLines to max to get the total number of lines in layout
                                    maxLines = Integer.MAX_VALUE
                                    viewTreeObserver.addOnPreDrawListener(
                                        LineCountPreDrawListener(
                                            binding,
                                            this@viewHolder,
                                            expanded
                                        )
                                    )
                                }
                            } ?: setGone(this)
                        }
                        bindButtonState(header.playButtonState)
                        val showMore = root.context.getString(R.string.readMore)
                        // The button's start state follows the stored expanded flag, so a header
                        // scrolled off screen and back keeps the user's choice.
                        readMoreButton.apply {
                            text = showMore
                            if (expanded)
                                applyExpanded()
                            else
                                applyLayout()
                            // Expanding goes through the holder's listener first so the flag
                            // survives a rebind, then updates the view directly.
                            setOnClickListener {
                                listener?.setExpanded(true)
                                applyExpanded()
                            }
                        }
                        card.setOnClickListener {
                            // Tapping the header collapses its description again.
                            listener?.setExpanded(false)
                            applyLayout()
                        }
                        btnPlay.setOnClickListener {
                            // Nothing is sent while the holder has no play button state.
                            playButtonState?.let { playButtonListener.onPlayButtonChanged(it) }
                        }
                    }
                }
            }
            1 -> {
                (holder as? PodcastViewHolder)?.apply {
                    binding.tvEpisodeListTitle.text = binding.root.context.getString(R.string.episodes)
                }
            }
            else -> {
                (holder as? PodcastSectionViewHolder)?.apply viewHolder@{
                    // Positions 0 and 1 are fixed rows, so position 2 maps to episodes[0] and
                    // position 5 to episodes[3].
                    val episode = episodes[position - 2]
                    // The date is parsed only for the first episode, the only one that can be
                    // marked new.
                    val newPublishDate = if (position - 2 == 0) episode.publishDate?.let { parseClipDate(it) } else null
                    // New means the first episode, a parsed date later than 30 days ago and no
                    // progress. Example: published 10 days ago and never played gives true; 31
                    // days ago, or any progress, gives false.
                    val isNew =
                        position - 2 == 0 && episode.publishDate != null && newPublishDate != null &&
                                DateTime.now().minusDays(30) < newPublishDate &&
                                episode.progress == null

                    binding.root.setOnClickListener(
                        TileClickListener(
                            position - 2,
                            1,
                            sectionTileClickListener,
                            episode
                        )
                    )

                    // Divider colour alternates by episode index: indexes 0, 2, 4 get
                    // secondary_background and 1, 3, 5 get primary_background.
                    if ((position - 2).mod(2) == 0)
                        binding.divider.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.secondary_background
                            )
                        )
                    else
                        binding.divider.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.primary_background
                            )
                        )
                    binding.infoBinding.apply {
                        tvEpisodeTitle.text = episode.title ?: ""
                        // clipPublishDate sets the text first; the block below overwrites it when
                        // the publish date parses, so dates that fail to parse keep this text.
                        tvEpisodePublishDate.text = episode.clipPublishDate()
                        binding.apply {
                            val description = episode.description
                            if (description != null) {
                                // The description and its read-more button are shown or hidden
                                // together.
                                setVisible(tvItemDescription, tvReadMoreButton)
                                tvItemDescription.text = description
                            } else
                                setGone(tvItemDescription, tvReadMoreButton)
                            // Rows without a slug get no card listener in this bind.
                            episode.slug?.let {
                                cardLayout.setOnClickListener(PodcastEpisodeClickListener(this@viewHolder, it, isNew, position - 2))
                            }
                        }
                        progressView.setProgressBar(episode)
                        ivEpisodeCover.loadImage(
                            episode.images.imageFromType(ImageType.IMAGE),
                            ImageType.IMAGE,
                            placeholderDrawable = ContextCompat.getDrawable(binding.root.context, R.drawable.ic_radio)
                        )
                    }
                    // Set in both directions because holders are reused across positions.
                    if (isNew)
                        setVisible(binding.infoBinding.tvNewLabel)
                    else
                        setGone(binding.infoBinding.tvNewLabel)

                    (position - 2).let {
                        val episodePublishDate = episode.publishDate
                        binding.infoBinding.tvEpisodePublishDate.apply {
                            if (episodePublishDate != null) {
                                val date = parseClipDate(episodePublishDate)
                                if (date != null) {
                                    // The range runs from the start of the date's day to its last
                                    // millisecond. Example: a date at 14:00 gives 00:00:00.000 to
                                    // 23:59:59.999 of that day; if now falls inside it the label
                                    // reads today, otherwise the date is formatted as dd MMM yyyy.
                                    val dayStart = date.withTimeAtStartOfDay()
                                    val dayEnd = date.plusDays(1).withTimeAtStartOfDay().minusMillis(1)

                                    if (DateTime.now() in dayStart..dayEnd)
                                        text = binding.root.context.getString(R.string.today)
                                    else
                                        text = DateFormatter.formatDate(date.toString(), "dd MMM yyyy")
                                }
                            }
                        }
                    }
                    // Each accessibility description pairs a string resource with the episode
                    // title, the description text view included.
                    binding.infoBinding.apply {
                        setContentDescription(tvEpisodeTitle, R.string.tvEpisodeTitle, episode.title)
                        binding.apply {
                            setContentDescription(tvItemDescription, R.string.tvEpisodeDescription, episode.title)
                        }
                        setContentDescription(ivEpisodeCover, R.string.imgEpisodeCover, episode.title)
                        setContentDescription(tvNewLabel, R.string.tvEpisodeNewLabel, episode.title)
                        setContentDescription(tvEpisodePublishDate, R.string.tvEpisodePublishDate, episode.title)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Header and episode holders get this adapter as their controller; the title row takes
        // none.
        0 -> PodcastPlayViewHolder(
            PodcastPageHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            ), this
        )
        1 -> PodcastViewHolder(
            PodcastEpisodeTitleItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        )
        else ->
            PodcastSectionViewHolder(
                PodcastEpisodeItemBinding.inflate(LayoutInflater.from(parent.context), parent),
                this
            )
    }.also { holders.add(it) }
}
