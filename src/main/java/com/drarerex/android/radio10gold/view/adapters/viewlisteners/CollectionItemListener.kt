/*
 * Declares the callbacks that collection views use to report plays, shares, playlist like changes,
 * promotion and clip clicks, and named actions back to their owner. Play and share calls pass the
 * item's id together with the owning collection's id and name.
 */
package com.drarerex.android.radio10gold.view.adapters.viewlisteners

import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.PromotionModel
import com.drarerex.android.repositories.models.collections.CollectionModel

interface CollectionItemListener {
    fun onItemPlayed(
        playableItemId: Int,
        playableItem: GenericModel,
        collectionId: String,
        collectionName: String,
    )

    fun onItemShared(
        playableItemId: Int,
        playableItem: GenericModel,
        collectionId: String,
        collectionName: String,
    )
    /**
     * Both playlistId and newCount are nullable, so implementers must handle a missing id or
     * count.
     */
    fun onPlaylistChanged(playlistId: String?, isLiked: Boolean, newCount: Int?)
    fun onCollectionItemClicked(
        index: Int,
        collection: PromotionModel,
        title: String,
    )

    fun onClipClicked(
        clip: ClipModel,
        number: Int,
    )

    /**
     * Unlike play and share, both action and playableItem may be null here.
     */
    fun onCollectionItemAction(
        collection: CollectionModel,
        action: String?,
        playableItemId: Int,
        playableItem: GenericModel?,
    )
}
