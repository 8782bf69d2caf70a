package com.drarerex.android.radio10gold.view.adapters.list

import android.view.View
import com.drarerex.android.repositories.models.collection_items.ClipModel

/**
 * The "show more" button of a clip tile offers the clip for sharing.
 */
class ShowMoreClickListener(
    private val item: ClipModel,
    private val holder: ListTileViewHolder,
    private val title: String?,
    private val position: Int,
    private val collectionSlug: String?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.viewListener?.onItemShared(position, item, collectionSlug ?: "", title ?: "")
    }
}
