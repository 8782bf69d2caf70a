/*
 * Forwards a tap on a show tile to the item's listener, if one is set, with the item's title,
 * position 0 and the tapped show as the playable item; the tapped view itself is ignored.
 */
package com.drarerex.android.radio10gold.view.adapters.vertical

import android.view.View
import com.drarerex.android.radio10gold.view.adapters.ShowViewItem
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.collections.CollectionModel

class ShowClickListener(
    private val adapter: ShowViewItem,
    private val collection: CollectionModel,
    private val showModel: ShowModel,
): View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.listener?.onCollectionItemAction(collection, adapter.title, 0, playableItem = showModel)
    }
}
