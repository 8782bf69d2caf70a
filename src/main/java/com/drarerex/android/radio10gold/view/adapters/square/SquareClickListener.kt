/*
 * Handles a tap on a square tile by calling the adapter's listener. Podcast items return early and
 * are reported to onItemPlayed only when they have a slug. Every other item is reported to
 * onCollectionItemAction when the collection has an entry at trackingPosition.
 */
package com.drarerex.android.radio10gold.view.adapters.square

import android.view.View
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.repositories.models.collection_items.GraphModelType

class SquareClickListener(
    val item: SectionItem,
    val adapter: SquareTileAdapter,
    val trackingPosition: Int,
    val navigationPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val collectionItem = item.item
        val type = item.item?.type
        val title = adapter.title
        val collection = adapter.collection
        if (collectionItem != null && type != null) {
            when (type) {
                GraphModelType.PODCAST -> {
                    val cachedKey = collectionItem.slug
                    if (cachedKey != null) {
                        adapter.listener?.onItemPlayed(navigationPosition, collectionItem, cachedKey, title ?: "")
                    }
                    return
                }
                else -> {}
            }
        }
        // trackingPosition selects from collection.items, while the item passed along comes from
        // sectionItems at navigationPosition.
        if (collection != null && collection.items?.getOrNull(trackingPosition) != null) {
            adapter.listener?.onCollectionItemAction(collection, title, trackingPosition,
                (adapter.sectionItems[navigationPosition].item)
            )
        }
    }

}
