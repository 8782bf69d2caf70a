/*
 * Shows section items as square tiles, three across the screen width, and hands taps and long
 * presses to listener objects that keep a reference back to this adapter. onAttachedToRecyclerView
 * measures the tile size, onCreateViewHolder applies it to each new tile, and onBindViewHolder
 * binds the item and installs listeners. Attachment must therefore come before holder creation, or
 * tiles get a zero size. Each bind passes two positions: a tracking one shifted past a leading
 * add-favorites entry, and the raw navigation one.
 */
package com.drarerex.android.radio10gold.view.adapters.square

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.databinding.ItemSquareFlatTileBinding
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.GraphModelType
import com.drarerex.android.repositories.models.collection_items.SectionPresentationType
import com.drarerex.android.repositories.models.collections.CollectionModel
import com.drarerex.android.repositories.models.collections.PodcastCollectionModel
import timber.log.Timber

class SquareTileAdapter(
    val title: String?,
    val collection: CollectionModel?,
    val sectionItems: List<SectionItem>,
    val listener: CollectionItemListener?,
    val maxItems: Int?,
    val presentationType: SectionPresentationType?,
): RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private var tileSize: Int = 0

    /**
     * When maxItems is set, it is used as the count unchanged; positions past the end of
     * sectionItems bind no data because onBindViewHolder looks items up with getOrNull.
     */
    override fun getItemCount() = maxItems ?: sectionItems.size

    /**
     * An item with a non-null addFavorites gets the add-favorites type; every other position,
     * including one past the end of the list, gets the flat type.
     */
    override fun getItemViewType(position: Int) =
        if (sectionItems.getOrNull(position)?.addFavorites == null) SquareViewHolderType.FLAT_GENERIC_MODEL.ordinal
        else SquareViewHolderType.ADD_FAVORITES.ordinal

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.context.resources?.run {
            // Example: on a 1080-pixel-wide screen with a 60-pixel dimension, (1080 - 60) / 3 =
            // 340 pixels per side. If resources are null, only the error is logged and tileSize
            // stays 0.
            tileSize = ((displayMetrics.widthPixels - getDimension(R.dimen.large_60)) / 3).toInt()
        } ?: Timber.e("Unknown reference for resource. MainActivity was null.")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var pos = -1
        val item = sectionItems.getOrNull(position)
        item?.let {
            (holder as BaseViewHolder).bind(item)
            // When the list starts with an add-favorites entry, the tracking position is one less
            // than the adapter position, so position 3 reports 2. Navigation keeps the raw position.
            pos = if (sectionItems.firstOrNull()?.addFavorites != null) position - 1 else position
            holder.itemView.setOnClickListener(
                SquareClickListener(
                    item = item,
                    adapter = this,
                    trackingPosition = pos,
                    navigationPosition = position
                )
            )

            // Holders are reused, so any long-press listener from an earlier binding is cleared
            // first; only station and podcast models get a new one, and it reports the tracking
            // position.
            holder.itemView.setOnLongClickListener(null)
            item.item?.let { model ->
                if (model.type == GraphModelType.STATION || model.type == GraphModelType.PODCAST) {
                    holder.itemView.setOnLongClickListener(
                        SquareLongClickListener(
                            adapter = this,
                            position = pos,
                            model = model
                        )
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSquareFlatTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.squareTile.layoutParams.run {
            width = tileSize
            height = tileSize
        }
        binding.squareTileImage.layoutParams.run {
            width = tileSize
            height = tileSize
        }
        // The title is made visible only for podcast collections shown as a swimlane or grid; this
        // is decided per adapter, since collection and presentationType are fixed at construction.
        if (collection is PodcastCollectionModel && presentationType in listOf(SectionPresentationType.SWIMLANE, SectionPresentationType.GRID)) {
            binding.title.isVisible = true
        }
        return SquareViewHolder(binding)
    }

    init {
        // Resolves the navigation manager and the group analytics from the app component
        val locator = AppXApp.applicationComponent
        locator.playerViewProvider.get()
        locator.createGroupAnalytics()
    }
}
