/*
 * Feeds the player pager with one page per entry in items, picking a clip, station or show layout
 * by each item's runtime type and binding it with images, titles, airing times and an optional
 * watch button. onCreateViewHolder inflates into one of the lateinit binding fields, and for
 * stations and shows applyItemLayout then sizes that same binding, so the assignment must come
 * first. onBindViewHolder resets the holder through recycle() and then binds it. Each holder
 * unregisters the device listener of its previous bind before it may register a new one with
 * castManager. Watch buttons are styled through bindCastButton and updateButtonForDevice, which
 * read the current device type and collectionType at that moment, and most clicks go to
 * playerViewPagerInterface.
 */
package com.drarerex.android.radio10gold.view.adapters.player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.constants.ExternalEmbed
import com.drarerex.android.radio10gold.databinding.PlayerPanelBinding
import com.drarerex.android.radio10gold.databinding.ClipPlayerItemBinding
import com.drarerex.android.radio10gold.databinding.OnAirShowPlayerItemBinding
import com.drarerex.android.radio10gold.DateFormatter
import com.drarerex.android.radio10gold.utils.extensions.loadImage
import com.drarerex.android.radio10gold.utils.extensions.parseHexColor
import com.drarerex.android.radio10gold.view.adapters.PlayerViewHolder
import com.drarerex.android.radio10gold.view.adapters.player.interfaces.PlayerActionListener
import com.drarerex.android.radio10gold.view.ui.OutlineRadiusProvider
import com.drarerex.android.radio10gold.view.ui.setVisible
import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton
import com.drarerex.android.radio10gold.view.ui.customviews.AppXButtonStyle
import com.drarerex.android.radio10gold.view.ui.customviews.AppXButtonConfig
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.PodcastModel
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.collections.CollectionType
import com.drarerex.android.repositories.models.properties.ConfigEntryKey
import com.drarerex.android.repositories.models.properties.ImageType
import com.drarerex.android.repositories.models.properties.ScheduleModel

import java.util.ArrayList
import java.util.Locale
import com.drarerex.android.radio10gold.utils.extensions.configValue
import com.drarerex.android.radio10gold.utils.extensions.imageFromType
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio10gold.view.ui.setVisibility

/**
 * Adapter for the player pager. It creates one of three layouts per item and sizes covers from the
 * width passed in. Stations are bound together with their schedule entry from stationReferences,
 * keyed by station id, or else their own.
 */
class PlayerAdapter2(
    val items: ArrayList<GenericModel>,
    val playerViewPagerInterface: PlayerActionListener,
    totalWidth: Int,
    horizontalPadding: Int,
    private val cornerRadius: Float,
    private val castManager: AppXConnectManager,
) : RecyclerView.Adapter<PlayerViewHolder>() {

    /**
     * Each of these three fields holds only the binding inflated last for its layout;
     * onCreateViewHolder overwrites it on every call, so it is only meaningful right after that
     * assignment. Reading one before its layout has ever been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBindingEpisode: ClipPlayerItemBinding
    private lateinit var viewBindingStation: PlayerPanelBinding
    private lateinit var viewBindingShow: OnAirShowPlayerItemBinding
    /**
     * Read each time a watch button is styled in updateButtonForDevice; changing it does not
     * restyle buttons that are already bound.
     */
    var collectionType: CollectionType? = null

    /**
     * Width that applyItemLayout assigns to station and show covers, e.g. totalWidth 1080 and
     * horizontalPadding 80 give 1000.
     */
    private val itemWidth = totalWidth - horizontalPadding
    /**
     * Height is 87 percent of the width, truncated toward zero: 1000 gives 870, and 1001 gives
     * 870.87, which also becomes 870.
     */
    private val itemHeight = (itemWidth * 0.87).toInt()
    /**
     * Keyed by station id and checked before a station's own schedule() in onBindViewHolder; this
     * class only reads it.
     */
    private val stationReferences = hashMapOf<String, ScheduleModel>()

    companion object {
        // Lives in the companion, so callers pass the adapter explicitly. It reads the device type
        // at call time, and with no current device the null type ends in the non-Chromecast branch
        // of updateButtonForDevice.
        fun bindCastButton(
            adapter: PlayerAdapter2,
            castButton: AppXButton,
        ) {
            val deviceType = adapter.castManager.currentDevice?.type
            adapter.updateButtonForDevice(deviceType, castButton)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * These numbers only have to match the branches of onCreateViewHolder: 1 for clips and
     * podcasts, 3 for stations, and 4 for shows and any other item, which lands in the else branch
     * there.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ClipModel, is PodcastModel -> 1
            is StationModel -> {
                3
            }

            else -> 4
        }
    }

    override fun onBindViewHolder(holder: PlayerViewHolder, position: Int) {
        // Resets the reused view before binding, so nothing from the item it showed before
        // survives while new images load; on clip pages this clears both images and hides them
        // until bind shows them again.
        holder.recycle()
        val item = items[position]
        when (item) {
            is StationModel -> {
                // A station without an entry in stationReferences is bound with its own schedule,
                // and without one through bindStationFallback.
                val programRefItem = stationReferences[item.id] ?: item.schedule()
                holder.bindStation(item, programRefItem)
            }

            is ShowModel -> holder.bind(item)
            is ClipModel -> holder.bind(item)
            is PodcastModel -> holder.bind(item)
        }
    }

    /**
     * viewType comes from getItemViewType. Every branch inflates with attachToRoot false, because
     * RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerViewHolder {
        return when (viewType) {
            1 -> {
                viewBindingEpisode =
                    ClipPlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                viewBindingEpisode.root.apply {
                    // clipToOutline makes the rounded outline cut the page content itself and not
                    // only its shadow.
                    outlineProvider = OutlineRadiusProvider(cornerRadius)
                    clipToOutline = true
                }
                ClipViewHolder(viewBindingEpisode)
            }

            3 -> {
                viewBindingStation =
                    PlayerPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Must follow the assignment above, because applyItemLayout sizes whatever binding
                // the field holds at that moment.
                applyItemLayout("station")
                StationViewHolder(viewBindingStation)
            }

            else -> {
                viewBindingShow =
                    OnAirShowPlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Same ordering rule as the station branch. The clip branch rounds its root inline
                // instead and does not resize its cover.
                applyItemLayout("on_air_show")
                ShowViewHolder(viewBindingShow)
            }
        }
    }

    // Sizes the cover image and rounds the item corners of the binding that belongs to the given item kind
    fun applyItemLayout(viewType: String) {
        // An unknown string matches no branch and changes nothing. A kind whose binding has never
        // been inflated throws, since its lateinit field is read.
        when (viewType) {
            "station" -> {
                // The layoutParams are changed in place without requestLayout; this takes effect
                // because the view has not been laid out yet when onCreateViewHolder calls this.
                viewBindingStation.expandedStationCoverImage.layoutParams.width = itemWidth
                viewBindingStation.expandedStationCoverImage.layoutParams.height = itemHeight
                viewBindingStation.rootPlayerSwitcherItem.apply {
                    outlineProvider = OutlineRadiusProvider(cornerRadius)
                    clipToOutline = true
                }
            }

            "on_air_show" -> {
                viewBindingShow.expandedOnAirCoverImage.layoutParams.width = itemWidth
                viewBindingShow.expandedOnAirCoverImage.layoutParams.height = itemHeight
                viewBindingShow.rootPlayerSwitcherItem.apply {
                    outlineProvider = OutlineRadiusProvider(cornerRadius)
                    clipToOutline = true
                }
            }
        }
    }

    /**
     * Adds nothing to the default. Resetting happens in recycle() at the start of the next bind,
     * so a recycled holder's device listener stays registered with castManager until that holder
     * is bound again.
     */
    override fun onViewRecycled(holder: PlayerViewHolder) {
        super.onViewRecycled(holder)
    }

    inner class ClipViewHolder(val binding: ClipPlayerItemBinding) : PlayerViewHolder(binding.root) {
        /**
         * The listener registered by the latest bind, kept so the next bind can unregister it;
         * otherwise every rebind would add one more listener for the same button.
         */
        private var castListener: DeviceConnectionListener? = null

        override fun bind(item: GenericModel) {
            val clipModel = item as ClipModel
            // Unregisters first, so only the listener of the current bind stays attached to this
            // reused button.
            castListener?.let { castManager.removeDeviceListener(it) }
            castListener = null
            with(binding) {
                // The same IMAGE-type URL feeds both the sharp cover and the blurred backdrop
                // below.
                val imageUrl = clipModel.images.imageFromType(ImageType.IMAGE)

                expandedCoverImage.loadImage(
                    url = imageUrl,
                    imageType = ImageType.IMAGE,
                )
                setContentDescription(
                    expandedCoverImage,
                    root.resources.getString(R.string.imgCoverExpandedPlayer),
                    clipModel.title,
                )
                // BlurTransformation(10) blurs the backdrop copy of the cover with a radius of 10.
                expandedBackgroundPodcast.loadImage(
                    url = imageUrl,
                    imageType = ImageType.IMAGE,
                    requestOptions = RequestOptions.bitmapTransform(BlurTransformation(10)),
                )
                // Have to have this to update the UI from previous recycle call where values are set to default
                setVisible(expandedCoverImage, expandedBackgroundPodcast)

                val adapter = this@PlayerAdapter2

                // The watch button appears only when all three checks pass: the clip has
                // externalEmbeds, the kijkEpisodeCastEnabled remote flag is on, and the embed type
                // equals the KIJK value. Every failing check sets it GONE, so it takes no space.
                clipModel.externalEmbeds?.let { externalEmbeds ->
                    if (AppXApp.appXRemoteConfig.getConfig().kijkEpisodeCastEnabled) {
                        if (externalEmbeds.embedType == ExternalEmbed.Type.KIJK.value) {
                            val castButton = btnWatchEpisode
                            castButton.setOnClickListener {
                                playerViewPagerInterface.onClipClick(clipModel)
                            }

                            // Visibility comes from here too: updateButtonForDevice sets VISIBLE
                            // in each branch except the one that calls showWatchEpisodeCasting.
                            bindCastButton(adapter, castButton)
                            val deviceListener =
                                DeviceConnectionListener(
                                    parentAdapter = adapter,
                                    connectButton = castButton,
                                )
                            // Registered after the initial styling, so later device changes reach
                            // this button. Stored in castListener so the next bind can remove it.
                            adapter.castManager.addDeviceListener(deviceListener)
                            castListener = deviceListener
                        } else {
                            btnWatchEpisode.visibility = View.GONE
                        }
                    } else {
                        btnWatchEpisode.visibility = View.GONE
                    }
                } ?: run {
                    btnWatchEpisode.visibility = View.GONE
                }

                // Set on every bind, so the click refers to the current item and not to the one a
                // reused holder showed before.
                expandedCoverImage.setOnClickListener(PlayerClickListener(0, this@PlayerAdapter2, item))
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the images' space reserved, so the page does not change
         * size while the next bind loads them.
         */
        override fun recycle() {
            with(binding) {
                expandedCoverImage.setImageDrawable(null)
                expandedBackgroundPodcast.setImageDrawable(null)
                setVisibility(View.INVISIBLE, expandedCoverImage, expandedBackgroundPodcast)
            }
        }
    }

    inner class ShowViewHolder(val binding: OnAirShowPlayerItemBinding) : PlayerViewHolder(binding.root) {
        /**
         * Same role as in ClipViewHolder: the listener from the latest bind, removed at the start
         * of the next one.
         */
        private var castListener: DeviceConnectionListener? = null

        override fun bind(item: GenericModel) {
            val adapter = this@PlayerAdapter2
            castListener?.let { adapter.castManager.removeDeviceListener(it) }
            castListener = null
            val showItem = item as ShowModel
            val embed = showItem.externalEmbed
            with(binding) {
                // Shows use the kijkCastEnabled flag, not the episode flag checked on clip pages.
                // A null embed gives a null type in the comparison below.
                val show = AppXApp.appXRemoteConfig.getConfig().kijkCastEnabled
                if (show && embed?.embedType == ExternalEmbed.Type.KIJK.value) {
                    expandedKijkLive.visibility = View.VISIBLE
                    expandedKijkLive.setOnClickListener {
                        playerViewPagerInterface.onShowClick(showItem)
                    }
                    bindCastButton(adapter, expandedKijkLive)
                    val deviceListener =
                        DeviceConnectionListener(
                            parentAdapter = adapter,
                            connectButton = expandedKijkLive,
                        )
                    adapter.castManager.addDeviceListener(deviceListener)
                    castListener = deviceListener
                } else {
                    expandedKijkLive.visibility = View.GONE
                }
                // The video view is hidden on every bind, and this holder never shows it.
                videoPlayerView.visibility = View.GONE
                setVisible(switcherBackground)

                // Loading image
                val coverImageSource = showItem.images.imageFromType(ImageType.IMAGE)

                // A null or whitespace-only URL leaves the cover INVISIBLE, so the page keeps its
                // size. Otherwise the image is loaded, and the view is made visible and described.
                if (coverImageSource.isNullOrBlank()) {
                    expandedOnAirCoverImage.apply { visibility = View.INVISIBLE }
                } else {
                    expandedOnAirCoverImage.apply {
                        loadImage(
                            url = showItem.images.imageFromType(ImageType.IMAGE),
                            imageType = ImageType.IMAGE,
                        )
                        visibility = View.VISIBLE
                        setContentDescription(this, R.string.imgCoverExpandedPlayer, showItem.title)
                    }
                }

                // setting color of background
                val bgColorFromServer = showItem.configs.configValue(ConfigEntryKey.BACKGROUNDCOLOR)

                this.switcherBackground.setBackgroundColor(parseHexColor(bgColorFromServer))
                setVisible(switcherBackground)

                val timeToShow = showItem.startTime
                // Both times must be non-blank to fill the indicator through
                // stringFormatWithDashInBetween; if only one is present, the indicator is GONE.
                if (!timeToShow.isNullOrBlank() && !showItem.endTime.isNullOrBlank()) {
                    expandedTimeIndicator.apply {
                        text =
                            root.context.resources.getString(
                                R.string.stringFormatWithDashInBetween,
                                showItem.startTime,
                                showItem.endTime,
                            )
                        visibility = View.VISIBLE
                        setContentDescription(this, R.string.tvShowTimeExpandedPlayer, null)
                    }

                    // Only the airing indicator's description is set here; its visibility is left
                    // as it was.
                    setContentDescription(expandedAiringIndicator, R.string.tvOnAirIndicatorExpandedPlayer, null)
                } else {
                    expandedTimeIndicator.visibility = View.GONE
                }

                val titleToShow = showItem.title
                val titleTextView = expandedTitle
                // Unlike the blank checks above, isNullOrEmpty lets a whitespace-only title
                // through, and it is shown.
                if (titleToShow.isNullOrEmpty()) {
                    titleTextView.visibility = View.GONE
                } else {
                    titleTextView.apply {
                        text = showItem.title
                        visibility = View.VISIBLE
                        setContentDescription(this, R.string.tvShowTitleExpandedPlayer, showItem.title)
                    }
                }
            }
        }
    }

    inner class StationViewHolder(val binding: PlayerPanelBinding) : PlayerViewHolder(binding.root) {
        /**
         * Same role as in the other holders: the listener from the latest bind, removed at the
         * start of the next one.
         */
        private var castListener: DeviceConnectionListener? = null

        override fun bindStation(item: StationModel, epgReference: ScheduleModel?) {
            val adapter = this@PlayerAdapter2
            castListener?.let { adapter.castManager.removeDeviceListener(it) }
            castListener = null
            val stationItem = item
            val externalEmbed = stationItem.externalEmbedReference
            with(binding) {
                val show = AppXApp.appXRemoteConfig.getConfig().kijkCastEnabled
                // Besides the flag and the embed type, the station must pass isMainStation for its
                // own slug; stations that fail it get no watch button, even with a KIJK embed.
                if (show && externalEmbed?.embedType == ExternalEmbed.Type.KIJK.value && item.isMainStation(item.slug)) {
                    expandedKijkLive.visibility = View.VISIBLE
                    expandedKijkLive.setOnClickListener {
                        playerViewPagerInterface.onStationClick(stationItem)
                    }
                    bindCastButton(adapter, expandedKijkLive)
                    val deviceListener =
                        DeviceConnectionListener(
                            parentAdapter = adapter,
                            connectButton = expandedKijkLive,
                        )
                    adapter.castManager.addDeviceListener(deviceListener)
                    castListener = deviceListener
                } else {
                    expandedKijkLive.visibility = View.GONE
                }
                videoPlayerView.visibility = View.GONE
                setVisible(switcherBackground)

                val imageView = expandedStationCoverImage
                // Whether the schedule entry carries a show decides the cover source and
                // background here, and which title views are used further down.
                val scheduledShow = epgReference?.show

                if (scheduledShow != null) {
                    setVisible(expandedAiringIndicator)
                    setVisibility(View.INVISIBLE, expandedTextLogo)

                    // case when the show has no image: fall back to the station logo
                    val logoURL =
                        scheduledShow.images?.firstOrNull()?.url
                            ?: item.images?.let {
                                it.imageFromType(ImageType.IMAGE)
                            }

                    // If both sources are null, the cover is INVISIBLE in this branch, while the
                    // branch without a show hides it with GONE.
                    if (logoURL != null) {
                        imageView.loadImage(url = logoURL, imageType = ImageType.IMAGE)
                        setContentDescription(
                            imageView,
                            root.resources.getString(R.string.imgCoverExpandedPlayer),
                            item.title,
                        )
                        setVisible(imageView)
                    } else {
                        setVisibility(View.INVISIBLE, imageView)
                    }

                    val color =
                        item.configs?.let { it.configValue(ConfigEntryKey.BACKGROUNDCOLOR) }

                    switcherBackground.setBackgroundColor(parseHexColor(color))
                } else {
                    // Without a scheduled show, the station's own IMAGE-type image is the cover;
                    // if it is null, the cover is GONE and collapses.
                    val logoURL = item.images.imageFromType(ImageType.IMAGE)

                    if (logoURL != null) {
                        imageView.loadImage(url = logoURL, imageType = ImageType.IMAGE)
                        setContentDescription(
                            imageView,
                            root.resources.getString(R.string.imgCoverExpandedPlayer),
                            item.title,
                        )
                        setVisible(imageView)
                    } else {
                        setVisibility(View.GONE, imageView)
                    }

                    switcherBackground.setBackgroundColor(
                        parseHexColor(item.configs.configValue(ConfigEntryKey.BACKGROUNDCOLOR)),
                    )
                }

                // Time indicator
                if (epgReference != null) {
                    // This is the same show as scheduledShow above, so the title, times and airing
                    // indicator set here match the cover chosen there.
                    epgReference.show?.let { showItem ->
                        setVisibility(View.INVISIBLE, expandedTextLogo, expandedThemeStationTitle)

                        val title = showItem.title
                        // A blank show title falls back to the station title, so expandedShowTitle
                        // is visible in this branch even when both titles are empty.
                        if (!title.isNullOrBlank()) {
                            expandedShowTitle.text = title
                        } else {
                            expandedShowTitle.text = item.title
                        }
                        expandedShowTitle.visibility = View.VISIBLE
                        setContentDescription(expandedShowTitle, R.string.tvStationTitleExpandedPlayer, null)

                        val startTime = epgReference.broadcastStartDate
                        // Each time is formatted to hours and minutes only when present, and the
                        // DateFormatter result is used as it comes back.
                        val timeStart: String =
                            if (!startTime.isNullOrBlank()) DateFormatter.formatDate(startTime, "HH:mm") else ""
                        val endTime = epgReference.broadcastEndDate
                        val timeEnd: String =
                            if (!endTime.isNullOrBlank()) DateFormatter.formatDate(endTime, "HH:mm") else ""

                        // Both formatted times must be non-blank. Otherwise the indicator is
                        // INVISIBLE and keeps its space, unlike the GONE used on show pages.
                        if (timeStart.isNotBlank() && timeEnd.isNotBlank()) {
                            expandedTimeIndicator.text =
                                root.context.resources.getString(
                                    R.string.stringFormatWithDashInBetween,
                                    timeStart,
                                    timeEnd,
                                )
                            setContentDescription(expandedTimeIndicator, R.string.tvShowTimeExpandedPlayer, null)
                            expandedTimeIndicator.visibility = View.VISIBLE
                        } else {
                            expandedTimeIndicator.visibility = View.INVISIBLE
                        }

                        setContentDescription(expandedAiringIndicator, R.string.tvOnAirIndicatorExpandedPlayer, null)
                        expandedAiringIndicator.visibility = View.VISIBLE
                    } ?: run {
                        // An entry without a show is handled the same way as having no entry at
                        // all.
                        bindStationFallback(item)
                    }
                } else {
                    bindStationFallback(item)
                }

                // Set after either branch has chosen the image, so tapping the cover always opens
                // the brand page link for the current station, with its showMoreSlug and title.
                imageView.setOnClickListener {
                    playerViewPagerInterface.onLinkClick("brandPage", item.showMoreSlug, item.title)
                }
            }
        }

        /**
         * Fills the title area when no scheduled show is known: the show title, time and airing
         * indicator become INVISIBLE, and the theme station title takes their place.
         */
        fun bindStationFallback(item: StationModel) {
            with(binding) {
                setVisibility(
                    View.INVISIBLE,
                    expandedAiringIndicator,
                    expandedTimeIndicator,
                    expandedShowTitle,
                )

                setContentDescription(expandedThemeStationTitle, R.string.tvStationTitleExpandedPlayer, null)

                val shortTitle = item.shortTitle
                // Only null falls back, so an empty shortTitle is still used. The fallback
                // upper-cases the full title with the device locale, e.g. "radio" becomes "RADIO",
                // and a null title leaves the text empty.
                if (shortTitle != null) {
                    expandedThemeStationTitle.apply {
                        text = shortTitle
                        visibility = View.VISIBLE
                    }
                } else {
                    expandedThemeStationTitle.apply {
                        text = item.title?.uppercase(Locale.getDefault())
                        visibility = View.VISIBLE
                    }
                }

                val textLogo = expandedTextLogo

                val img = item.images.imageFromType(ImageType.IMAGE)

                // With a station image, the text logo is INVISIBLE. Without one, the BRANDNAME
                // config decides: an empty value keeps the logo invisible, and any other value is
                // shown as the text logo with a description.
                if (!img.isNullOrEmpty()) {
                    textLogo.visibility = View.INVISIBLE
                } else {
                    val stationImage = item.images.imageFromType(ImageType.IMAGE)
                    if (!stationImage.isNullOrEmpty()) {
                        textLogo.visibility = View.GONE
                    } else {
                        val brandName = item.configs.configValue(ConfigEntryKey.BRANDNAME)

                        if (brandName.isEmpty()) {
                            setVisibility(View.INVISIBLE, textLogo)
                        } else {
                            textLogo.apply {
                                text = item.configs.configValue(ConfigEntryKey.BRANDNAME)
                                visibility = View.VISIBLE
                                setContentDescription(this, R.string.descCurrentlyPlayedBrandname, item.title)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With a Chromecast device, podcast collections get the casting watch-button look. Other collections show the
     * button disabled with the live label. With no device or any other type, the button is
     * enabled. Podcast collections get the play label and icon, everything else the live label. A
     * null collectionType counts as non-podcast.
     */
    fun updateButtonForDevice(
        deviceType: AppXConnectDeviceType?,
        castButton: AppXButton,
    ) {
        // Only CHROMECAST is told apart; a null type from bindCastButton and every other device
        // type share the else branch.
        when (deviceType) {
            AppXConnectDeviceType.CHROMECAST -> {
                if (collectionType == CollectionType.PODCASTCOLLECTION) {
                    castButton.showWatchEpisodeCasting()
                } else {
                    // The button stays visible with a disabled style and isEnabled false, so it
                    // shows the live label but ignores taps.
                    castButton.apply {
                        isEnabled = false
                        visibility = View.VISIBLE
                        applyStyle(
                            AppXButtonStyle.DISABLED,
                            AppXButtonConfig(
                                context.getString(R.string.kijk_live),
                                "#959895",
                                "#1B1E1D",
                                R.drawable.ic_kijk_live,
                                "#ABACB1",
                            ),
                        )
                    }
                }
            }

            else -> {
                if (collectionType == CollectionType.PODCASTCOLLECTION) {
                    // The text color string is built from the color resource with
                    // Integer.toHexString on the ARGB int, e.g. opaque white 0xFFFFFFFF gives
                    // "#ffffffff".
                    castButton.apply {
                        isEnabled = true
                        visibility = View.VISIBLE
                        applyStyle(
                            AppXButtonStyle.CTA,
                            AppXButtonConfig(
                                context.getString(R.string.kijk_play),
                                "#" +
                                    Integer.toHexString(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.cta_icon_button_text,
                                        ),
                                    ),
                                leftIcon = R.drawable.ic_play_filled,
                            ),
                        )
                    }
                } else {
                    // Same construction as the podcast branch; only the label and the left icon
                    // differ.
                    castButton.apply {
                        isEnabled = true
                        visibility = View.VISIBLE
                        applyStyle(
                            AppXButtonStyle.CTA,
                            AppXButtonConfig(
                                context.getString(R.string.kijk_live),
                                "#" +
                                    Integer.toHexString(
                                        ContextCompat.getColor(
                                            context,
                                            R.color.cta_icon_button_text,
                                        ),
                                    ),
                                leftIcon = R.drawable.ic_kijk_live,
                            ),
                        )
                    }
                }
            }
        }
    }
}
