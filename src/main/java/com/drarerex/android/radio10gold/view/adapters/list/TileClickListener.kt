/*
 * Handles a tile click whose meaning is chosen by kind. With kind 0, target must be a SectionItem
 * and source the TileListAdapter. Podcasts then go to onItemPlayed with their slug, and every
 * other item goes to onCollectionItemAction with the adapter's collection, section title and
 * position. Any other kind treats target as a CollectionItemListener and source as a ClipModel and
 * reports the clip. The casts are unchecked at compile time, so mismatched arguments throw
 * ClassCastException when clicked.
 */
package com.drarerex.android.radio10gold.view.adapters.list

import android.view.View
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.radio10gold.view.overview.SectionItem
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GraphModelType
import timber.log.Timber

/**
 * position is captured when the listener is built, so it indexes the adapter's list as it stood at
 * bind time.
 */
class TileClickListener(
    private val position: Int,
    private val kind: Int,
    private val target: Any,
    private val source: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // kind 0: a tile of a section list; otherwise a clip clicked in a podcast view
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val sectionItem = (target as SectionItem)
                val adapter = source as TileListAdapter
                val item = sectionItem.item
                val type = item?.type
                val sectionTitle = adapter.sectionTitle
                val viewListener = adapter.viewListener
                // A null item, or any type other than podcast, takes the collection-action path.
                if (item == null || type != GraphModelType.PODCAST) {
                    val sectionItems = adapter.sectionItems
                    // The item is read again from the adapter's list by position, not from target;
                    // a position outside the list throws.
                    val isClip = sectionItems[position].item is ClipModel
                    val collection = adapter.collection
                    if (isClip) {
                        val clip: ClipModel = sectionItems[position].item as ClipModel
                        if (clip.parentSlug != null) {
                            val parentSlug = clip.parentSlug
                            viewListener?.onCollectionItemAction(
                                collection,
                                sectionTitle,
                                position,
                                sectionItems[position].item
                            )
                        } else {
                            viewListener?.onCollectionItemAction(
                                collection,
                                sectionTitle,
                                position,
                                sectionItems[position].item
                            )
                            // For clips without a parent slug, the collection action is still
                            // dispatched and an error is logged afterwards.
                            Timber.e("Could not load belonging podcast from clip in this clip collection because clip parent slug is null. Loading clip collection instead")
                        }
                    } else {
                        viewListener?.onCollectionItemAction(
                            collection,
                            sectionTitle,
                            position,
                            sectionItems[position].item
                        )
                    }
                } else {
                    // Podcasts are reported only when they have a slug and a listener exists; a
                    // null section title is passed as an empty string.
                    val parentSlug: String? = item.slug
                    if (parentSlug != null && viewListener != null) {
                        viewListener.onItemPlayed(position, item, parentSlug, sectionTitle.orEmpty())
                    }
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val viewListener = target as CollectionItemListener
                val clip = source as ClipModel
                viewListener.onClipClicked(clip, position)
            }
        }
    }
}
