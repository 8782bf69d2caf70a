package com.drarerex.android.radio10gold.view.adapters.overview

import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.repositories.models.collection_items.SectionModel

/**
 * A row of the overview list showing one section. SectionsAdapter keeps each section's layout
 * state and page by section id across recycling.
 */
abstract class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** Draws the section anew. */
    open fun bind(section: SectionModel, savedLayoutState: Parcelable?, position: Int?) {}

    /** Swaps the section shown, keeping its adapter. */
    open fun updateSection(section: SectionModel, savedLayoutState: Parcelable?, position: Int?) {}

    open fun focusTitle(position: Int?) {}

    open fun unbind() {}

    abstract fun getSectionId(): String

    abstract fun getScrollPosition(): Int?

    abstract fun saveLayoutState(): Parcelable?
}
