/*
 * Lists the playout items that have a track, hiding the first one when the first item has no item
 * value: getItemCount then drops one, and onBindViewHolder shifts each position up by one before
 * bindClip picks from the tracked items. items must be assigned before the adapter is queried, and
 * every view uses one inflated layout.
 */
package com.drarerex.android.radio10gold.view.adapters.player

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.PlaybackListItemBinding
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.adapters.playout.PlayoutViewHolder
import com.drarerex.android.radio10gold.view.ui.OutlineRadiusProvider
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.PlayoutModel

class PlayerAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var items: List<PlayoutModel>

    fun bindClip(
        holder: BaseViewHolder,
        position: Int
    ) {
        val onlyClipsList: MutableList<PlayoutModel> = mutableListOf()

        items.forEach { item ->
            if (item.track != null) {
                onlyClipsList.add(item)
            }
        }

        // position indexes the tracked-only list rebuilt on each call, not items, so a position at
        // or past its size throws.
        holder.bind(onlyClipsList[position], false)
    }

    /**
     * For example, five items of which three have a track give a count of 2 when the first item has no item value.
     */
    override fun getItemCount(): Int {
        // one fewer than the items that have a track when the first item has no item value
        val tracked = items.count { it.track != null }
        return if (tracked > 0 && items[0].item == null) tracked - 1 else tracked
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        holder as BaseViewHolder
        if (items[0].item != null) {
            bindClip(holder, position)
        } else {
            // For tracks at indices 0, 2 and 4 of five items, positions 0 and 1 become 1 and 2,
            // binding items[2] and items[4].
            bindClip(holder, position + 1)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = PlaybackListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        binding.imageView.run {
            // Clips the image to an outline built from the small_4 dimension.
            outlineProvider = OutlineRadiusProvider(parent.resources.getDimension(R.dimen.small_4))
            clipToOutline = true
        }
        return PlayoutViewHolder(binding)
    }
}
