package com.drarerex.android.radio10gold.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.properties.ScheduleModel

/**
 * A page of the expanded player's pager: stations are bound with their on-air schedule, other
 * items as they are.
 */
abstract class PlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(item: GenericModel) {}

    open fun bindStation(item: StationModel, epgReference: ScheduleModel?) {}

    /** Releases what the page holds when it is recycled. */
    open fun recycle() {}
}
