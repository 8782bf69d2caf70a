/*
 * Lists playout entries taken from section items, showing at most the first 25 and binding each
 * through PlayoutViewHolder with rounded cover corners. Every bound row is passed highlighted as
 * true, so the holder labels the row at adapter position 0 as playing now and gives every row the
 * highlight background.
 */
package com.drarerex.android.radio10gold.view.adapters.playout

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.PlaybackListItemBinding
import com.drarerex.android.radio10gold.view.adapters.BaseViewHolder
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.repositories.models.collection_items.PlayoutModel
import com.drarerex.android.radio10gold.view.ui.OutlineRadiusProvider
import com.drarerex.android.radio538.R
import timber.log.Timber

class PlayoutAdapter(val sectionItems: List<SectionItem>) :
    RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * The list is capped: 10 items give 10 rows and 40 items give 25, so items after index 24 are
     * never bound.
     */
    override fun getItemCount(): Int = when {
        sectionItems.size < 25 -> (sectionItems.size)
        else -> 25
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.context.resources?.let {
            val width = it.displayMetrics.widthPixels
        } ?: Timber.e("Unknown reference for resource. MainActivity was null.")
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Rows whose item is missing or is not a PlayoutModel are not bound, so a recycled view
        // keeps what it showed before.
        sectionItems.getOrNull(position)?.item?.let {
            if (it is PlayoutModel) {
                holder.bind(it, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return PlayoutViewHolder(
            PlaybackListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
                playoutTrackCover.outlineProvider =
                    OutlineRadiusProvider(parent.resources.getDimension(R.dimen.small_4))
                playoutTrackCover.clipToOutline = true
            }
        )
    }
}
