/*
 * Shows a fixed list of SectionItems as full-width ListTile rows in a RecyclerView. On attach it
 * reads the screen width, and each row created afterwards is sized to it. Each bind passes the row
 * its stripe flag, section title and collection slug, then installs a kind-0 TileClickListener
 * that points back at this adapter so the click can read sectionItems, collection and
 * viewListener. Recycling removes the click listener and hides the type-specific views.
 */
package com.drarerex.android.radio10gold.view.adapters.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.ListTileBinding
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.repositories.models.collections.CollectionModel
import timber.log.Timber

class TileListAdapter(
    val sectionTitle: String?,
    val sectionItems: List<SectionItem>,
    val collection: CollectionModel,
    private val showOrderNumber: Boolean,
    val viewListener: CollectionItemListener?,
    private val selectable: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return sectionItems.size
    }

    /**
     * The display width in pixels, set on attach; rows created before attach get a width of 0.
     */
    private var tileWidth: Int = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val resources =
            recyclerView.getContext().resources
        if (resources != null) {
            tileWidth = resources.displayMetrics.widthPixels
        } else {
            Timber.e("Unknown reference for resource. MainActivity was null.")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Even positions get true, so positions 0, 2, 4 are striped and 1, 3 are not.
        val isPositivePart = position % 2 === 0

        // getOrNull leaves the holder unbound for a position outside the list instead of throwing.
        val singleTile = sectionItems.getOrNull(position)
        if (singleTile != null) {
            // This writes the adapter's flag into the shared SectionItem, changing the list's own
            // objects.
            singleTile.selectable = selectable

            val singleTileHolder: BaseViewHolder = holder as BaseViewHolder
            singleTileHolder.bind(
                singleTile,
                position,
                isPositivePart,
                sectionTitle,
                collection.slug
            )

            singleTileHolder.itemView.setOnClickListener(
                TileClickListener(
                    position,
                    0,
                    singleTile, this
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ListTileBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The layout is inflated with its parent, so it carries layout params whose width can be
        // overwritten here.
        binding.root.layoutParams.width = tileWidth
        return ListTileViewHolder(binding, showOrderNumber, viewListener)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val baseViewHolder = holder as BaseViewHolder
        // Clearing the listener and hiding the content keeps a reused view from firing the old
        // tile's click or showing clip-only views.
        baseViewHolder.itemView.setOnClickListener(null)
        baseViewHolder.hideContent()
    }
}
