package com.drarerex.android.radio10gold.view.adapters.square

import android.view.View
import com.drarerex.android.repositories.models.collection_items.GenericModel

/**
 * A long press on a station or podcast tile offers the item for sharing.
 */
class SquareLongClickListener(
    private val adapter: SquareTileAdapter,
    private val position: Int,
    private val model: GenericModel
) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        val listener = adapter.listener ?: return false
        listener.onItemShared(position, model, adapter.collection?.slug ?: "", adapter.title ?: "")
        return true
    }
}
