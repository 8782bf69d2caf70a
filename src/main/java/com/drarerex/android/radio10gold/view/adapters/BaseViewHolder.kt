package com.drarerex.android.radio10gold.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.repositories.models.collection_items.PlayoutModel

/**
 * Base of the section tiles' holders. Each holder overrides the bind its adapter calls; the
 * others do nothing.
 */
open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** A list tile: position in the list, whether it gets the alternate background, the section's title and slug. */
    open fun bind(
        sectionItem: SectionItem?,
        position: Int,
        positivePart: Boolean,
        title: String?,
        collectionSlug: String?
    ) {
    }

    open fun bind(sectionItemModel: SectionItem) {}

    open fun bind(playout: PlayoutModel, highlighted: Boolean) {}

    open fun bind(item: ShowViewItem) {}

    /** Clears the tile when it is recycled. */
    open fun hideContent() {}

    open fun unbind() {}
}
