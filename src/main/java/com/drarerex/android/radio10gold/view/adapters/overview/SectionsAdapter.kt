/*
 * Lays out SectionModel rows in a RecyclerView, and each row's view type marks whether its section
 * has collection items. Every view type inflates the same SectionLayoutBinding into a
 * SectionViewHolder2, and the type only picks whether bind or updateSection fills it. Both get the
 * layout state and scroll position that onViewRecycled saved under the section's id, so a section
 * scrolled away and back resumes where it was.
 */
package com.drarerex.android.radio10gold.view.adapters.overview

import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.databinding.SectionLayoutBinding
import com.drarerex.android.radio10gold.view.adapters.viewlisteners.CollectionItemListener
import com.drarerex.android.repositories.models.collection_items.SectionModel

class SectionsAdapter(
    sections: ArrayList<SectionModel>,
    private val listener: CollectionItemListener,
) : RecyclerView.Adapter<SectionViewHolder>() {

    private val component = AppXApp.applicationComponent.playerViewProvider.get()

    /**
     * The cast keeps the caller's ArrayList itself rather than a copy, so later changes to that
     * list show here.
     */
    private val sections = sections as List<SectionModel>

    private val skipFirstTopMargin = true

    override fun getItemCount(): Int = sections.size
    override fun getItemViewType(position: Int): Int {

        val sectionModel = sections[position]
        // A null collection, null items and an empty list all yield SELF_ITEM; only a non-empty
        // items list yields COLLECTION_ITEM.
        return sectionModel.collection?.items?.let {
            if (it.isNotEmpty()) {
                State.COLLECTION_ITEM
            } else {
                State.SELF_ITEM
            }
        } ?: State.SELF_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {

        val binding = SectionLayoutBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return  SectionViewHolder2(binding, listener)
    }

    /**
     * Keyed by section id, so sections that share an id share one saved state; it is filled only
     * in onViewRecycled.
     */
    private val savedStates = mutableMapOf<String, Parcelable?>()

    private val scrollPositions = mutableMapOf<String, Int?>()

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {

        when(holder.itemViewType) {
            State.COLLECTION_ITEM -> {
                holder.bind(
                    sections[position],
                    savedStates[sections[position].id],
                    scrollPositions[sections[position].id]
                )
            }

            else -> {
                holder.updateSection(
                    sections[position],
                    savedStates[sections[position].id],
                    scrollPositions[sections[position].id]
                )
            }
        }

        when (holder.itemViewType) {
            // view type 0 gets no top margin at all
            0 -> holder.focusTitle(null)

            else -> {
                // With skipFirstTopMargin true the first row gets 0; other rows get 24dp converted
                // to pixels, e.g. 48 at density 2.0, with any fraction dropped by toInt.
                val topMargin = if (position == 0 && skipFirstTopMargin) {
                    0
                } else {
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 24f, holder.itemView.context?.resources?.displayMetrics
                    ).toInt()
                }
                holder.focusTitle(topMargin)
            }
        }
    }

    override fun onViewRecycled(holder: SectionViewHolder) {
        super.onViewRecycled(holder)

        // The id, layout state and scroll position are all read before unbind is called on the
        // holder.
        savedStates[holder.getSectionId()] = holder.saveLayoutState()
        scrollPositions[holder.getSectionId()] = holder.getScrollPosition()
        holder.unbind()
    }

    private object State {
        const val COLLECTION_ITEM = 1
        const val SELF_ITEM = 3
    }
}
