/*
 * Lays out section items as full-width show tiles whose height is half their width, wrapping each
 * position in a ShowViewItem. Tile dimensions are computed when the adapter attaches to its
 * RecyclerView and applied to each view holder at creation, so attachment must come before
 * creation. Each bind hands the holder the listener, collection, title and position, and recycling
 * undoes that binding.
 */
package com.drarerex.android.radio10gold.view.adapters.vertical

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.ItemVerticalTileBinding
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.adapters.ShowViewItem
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collections.CollectionModel
import timber.log.Timber

class VerticalShowAdapter(
    private val title: String?,
    private val sectionItems: List<SectionItem>,
    private val collection: CollectionModel?,
    private val listener: CollectionItemListener?,
    private val maxItems: Int?,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var tileWidth: Int = 0
    private var tileHeight: Int = 0

    /**
     * Example: maxItems 5 with 3 items gives 3, and a null maxItems shows all items. The cap keeps
     * sectionItems[position] in range in onBindViewHolder.
     */
    override fun getItemCount() = maxItems?.coerceAtMost(sectionItems.size) ?: sectionItems.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.context.resources?.run {
            // Example: 1080 - 60 = 1020 pixels wide, which gives 510 pixels high. Without
            // resources both sizes stay 0 and only the error is logged.
            tileWidth = (displayMetrics.widthPixels - getDimension(R.dimen.large_60)).toInt()
            tileHeight = (tileWidth * 0.5).toInt()
        } ?: Timber.e("Unknown reference for resource. MainActivity was null.")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(
            ShowViewItem(sectionItems[position], listener, collection, title, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemVerticalTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.showTile.layoutParams.run {
            width = tileWidth
            height = tileHeight
        }
        binding.showTilePersonImage.layoutParams.run {
            width = tileWidth
            height = tileHeight
        }
        return VerticalShowViewHolder(binding)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as BaseViewHolder
        super.onViewRecycled(viewHolder)
        viewHolder.unbind()
        // The holder installs a click listener only for on-air shows, so clearing it here stops a
        // reused holder from opening a show it no longer displays.
        viewHolder.itemView.setOnClickListener(null)
    }
}
