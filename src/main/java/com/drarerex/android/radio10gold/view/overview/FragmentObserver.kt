/*
 * Applies changes from an observed stream to the overview screen; only selector 0 does anything,
 * and it casts the fragment to OverviewFragment and each value to OverviewState. An empty state
 * shows a loading adapter, and a received overview fills the fragment's items list, swaps in the
 * real adapter and, when live updates are on, subscribes live-enabled sections. Playout and
 * schedule states then patch one section of items in place and notify the adapter at that index.
 * These patches find their section by collection slug in items, so they do nothing until an
 * overview has filled the list.
 */
package com.drarerex.android.radio10gold.view.overview

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.SectionPresentationType
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.collections.CollectionType
import com.drarerex.android.repositories.models.collections.PlayoutCollectionModel
import com.drarerex.android.repositories.models.collections.ShowCollectionModel
import com.drarerex.android.repositories.models.collections.StationCollectionModel
import com.drarerex.android.radio10gold.view.ui.LoadingSectionsAdapter
import com.drarerex.android.radio10gold.view.ui.setContentDescription

/**
 * The selector picks the branch in onChanged; any value other than 0 ignores every update, so one
 * class can be registered for several screens.
 */
class FragmentObserver(val fragment: Fragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                // Both casts are unchecked by design: with selector 0, a non-OverviewFragment
                // fragment or a non-OverviewState value throws ClassCastException.
                val overviewFragment = fragment as OverviewFragment
                val state = value as OverviewState
                // with(Loggable) brings the log extension into scope so it can be called on the
                // fragment as receiver.
                with(Loggable) {
                    overviewFragment.log("State change: " + state.javaClass.name)
                }
                when (state) {
                    is OverviewState.EmptyState -> {
                        // A new loading adapter is installed on every EmptyState; binding must be
                        // non-null here, since the !! throws otherwise.
                        overviewFragment.binding!!.recyclerView.adapter =
                            LoadingSectionsAdapter(
                                overviewFragment.requireContext(),
                                overviewFragment.requireActivity()
                            )
                    }
                    is OverviewState.OverviewReceived -> {
                        // items is the fragment-owned list that the live-content branches below
                        // index into, so it is cleared and refilled rather than replaced.
                        val items = overviewFragment.items
                        val overviewCollection = state.overviewCollection
                        if (overviewCollection != null) {
                            val recyclerView = overviewFragment.binding!!.recyclerView
                            setContentDescription(recyclerView, R.string.overviewComponent, overviewCollection.title)
                            val sections = overviewCollection.sections
                            // With null sections the previous items stay, but the adapter swap and
                            // full refresh below still run.
                            if (sections != null) {
                                items.clear()
                                items.addAll(sections.toMutableList())
                            }
                            // Swap the loading placeholder for the real adapter once data is there
                            if (overviewFragment.binding!!.recyclerView.adapter is LoadingSectionsAdapter) {
                                overviewFragment.binding!!.recyclerView.adapter =
                                    overviewFragment.adapter
                            }
                            overviewFragment.adapter.notifyDataSetChanged()
                        }
                        // Live subscriptions walk the freshly received sections, not items, and
                        // only when the remote config flag is on.
                        if (AppXApp.appXRemoteConfig.showLiveUpdates &&
                            overviewCollection != null
                        ) {
                            val sections = overviewCollection.sections
                            if (sections != null) {
                                for (sectionModel in sections) {
                                    // The set is checked against section slugs; a slug already
                                    // present skips that section's subscription.
                                    val pendingSectionTitles = overviewFragment.pendingSectionTitles
                                    // The type check picks the branch, and the is-check guarantees
                                    // the cast on the next line succeeds.
                                    if (sectionModel.collection?.type == CollectionType.PLAYOUTCOLLECTION &&
                                        sectionModel.collection is PlayoutCollectionModel
                                    ) {
                                        val section = sectionModel.collection as PlayoutCollectionModel
                                        if (section.isLiveUpdateEnabled &&
                                            !pendingSectionTitles.contains(section.slug)
                                        ) {
                                            // A subscription is made only when the playout parent
                                            // resolves to a station that has a slug.
                                            section.playoutParent.asStation?.slug?.let { stationSlug ->
                                                overviewFragment.subscribeToSection(stationSlug, section.slug.orEmpty())
                                            }
                                        }
                                    }
                                    // Station collections subscribe only in LIST presentation,
                                    // once per station. For example, three stations with one null
                                    // slug give two subscribeToSection calls, all under the same
                                    // section slug.
                                    if (sectionModel.collection?.type == CollectionType.STATIONCOLLECTION &&
                                        sectionModel.collection is StationCollectionModel &&
                                        sectionModel.presentationType == SectionPresentationType.LIST
                                    ) {
                                        val section = sectionModel.collection as StationCollectionModel
                                        if (section.isLiveUpdateEnabled &&
                                            !pendingSectionTitles.contains(section.slug)
                                        ) {
                                            for (stationModel in section.items) {
                                                val stationSlug = stationModel.slug
                                                if (stationSlug != null) {
                                                    overviewFragment.subscribeToSection(stationSlug, section.slug.orEmpty())
                                                }
                                            }
                                        }
                                    }
                                    if (sectionModel.collection?.type == CollectionType.SHOWCOLLECTION &&
                                        sectionModel.collection is ShowCollectionModel
                                    ) {
                                        val section = sectionModel.collection as ShowCollectionModel
                                        if (section.isLiveUpdateEnabled &&
                                            !pendingSectionTitles.contains(section.slug)
                                        ) {
                                            // Schedule updates go straight through the view
                                            // model's schedule use case with the station slug and
                                            // section slug as parameters, and results go to an
                                            // OverviewPlaybackResultHandler.
                                            section.showParent?.asStation?.slug?.let { stationSlug ->
                                                val viewModel = overviewFragment.viewModel
                                                viewModel.subscribe(
                                                    viewModel.scheduleSubscriptionUseCase,
                                                    listOf(stationSlug, section.slug),
                                                    OverviewPlaybackResultHandler(viewModel)
                                                )
                                                // Recording the slug after subscribing makes a later
                                                // OverviewReceived skip this show section instead of
                                                // subscribing again.
                                                pendingSectionTitles.add(section.slug.orEmpty())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is OverviewState.ErrorState -> {
                        overviewFragment.requireContext()
                    }
                    is OverviewState.PlayoutModelReceived -> {
                        val liveContent = state.liveContent
                        val playout = liveContent.playout
                        if (playout != null) {
                            val items = overviewFragment.items
                            // The section is located by matching its collection slug to the one
                            // carried in the live content.
                            val sectionIndex = items.indexOfFirst { section ->
                                section.collection?.slug == liveContent.collectionSlug
                            }
                            // return leaves onChanged entirely, so no adapter notification happens
                            // for an unknown section.
                            if (sectionIndex == -1) return
                            if (items[sectionIndex].collection?.type == CollectionType.PLAYOUTCOLLECTION) {
                                // Playout collections are treated as a fixed-length rolling list
                                // of recent playouts.
                                val existingCollection = items[sectionIndex].collection as PlayoutCollectionModel
                                // Dropping the last entry and inserting at the front keeps the
                                // size unchanged, e.g. [a, b, c] becomes [new, a, b]. On an empty
                                // list nothing is removed and the size becomes 1.
                                existingCollection.items.removeLastOrNull()
                                existingCollection.items.add(0, playout)
                                items[sectionIndex].collection = existingCollection
                            } else {
                                // Any other collection type is searched for the item whose slug
                                // matches itemSlug, and a null or -1 result ends the update.
                                val stationIndex = items[sectionIndex].collection?.items?.indexOfFirst { item ->
                                    item.slug == liveContent.itemSlug
                                }
                                if (stationIndex == null || stationIndex == -1) return
                                // toMutableList copies the list but not its elements, so the
                                // station obtained here is the same object the section holds. The
                                // item at stationIndex must be a StationModel, or the cast throws.
                                val station = items[sectionIndex].collection?.items?.toMutableList()
                                    ?.get(stationIndex) as StationModel
                                // Unlike the playout collection, the station's playout list only
                                // grows, with the newest entry at the front.
                                station.playout?.add(0, playout)
                                // set only happens when the items list really is mutable; the as?
                                // cast turns any other list into a skipped call.
                                @Suppress("UNCHECKED_CAST")
                                (items[sectionIndex].collection?.items as? MutableList<GenericModel>)?.set(stationIndex, station)
                            }
                            // The section's index in items is used as the adapter position for the
                            // refresh.
                            overviewFragment.adapter.notifyItemChanged(sectionIndex)
                            return
                        }
                    }
                    is OverviewState.ScheduleModelReceived -> {
                        val liveContent = state.liveContent
                        if (liveContent.schedule != null) {
                            val items = overviewFragment.items
                            val sectionIndex = items.indexOfFirst { section ->
                                section.collection?.slug == liveContent.collectionSlug
                            }
                            if (sectionIndex == -1) return
                            if (items[sectionIndex].collection?.type == CollectionType.SHOWCOLLECTION) {
                                val existingCollection = items[sectionIndex].collection as ShowCollectionModel
                                // The first show is removed (if there is one) before the section
                                // is redrawn, so the list moves forward by one entry per schedule
                                // update.
                                if (existingCollection.items.size > 0) {
                                    existingCollection.items.removeAt(0)
                                }
                                // This assigns back the same instance that was just changed in
                                // place.
                                items[sectionIndex].collection = existingCollection
                                overviewFragment.adapter.notifyItemChanged(sectionIndex)
                                // Only continue for the station that is currently playing
                                if (overviewFragment.appXPlayerManager.collectionType != CollectionType.SHOWCOLLECTION) {
                                    // When the player's collection type differs, the current
                                    // item's slug must equal the show parent's station slug for
                                    // the code to go on.
                                    val currentSlug = overviewFragment.appXPlayerManager.currentItem?.slug
                                    if (currentSlug != existingCollection.showParent?.asStation?.slug) {
                                        return
                                    }
                                }
                                if (items[sectionIndex].collection != null) {
                                    // A copy is taken so the single-item list below does not alter
                                    // the section's own items.
                                    val updatedItems = ArrayList<ShowModel>()
                                    updatedItems.addAll(existingCollection.items)
                                    if (updatedItems.isNotEmpty()) {
                                        // Only the new head is kept. For example, [s2, s3, s4]
                                        // left after the removal becomes [s2].
                                        if (updatedItems.size > 1) {
                                            val model = existingCollection.items[0]
                                            updatedItems.clear()
                                            updatedItems.add(model)
                                        }
                                        // A new collection is built with the same metadata but
                                        // only that one show, so the action handler sees just the
                                        // upcoming item.
                                        val updatedCollection = ShowCollectionModel(
                                            existingCollection.fragment,
                                            existingCollection.title,
                                            existingCollection.slug,
                                            existingCollection.type,
                                            updatedItems,
                                            existingCollection.showParent,
                                            existingCollection.options
                                        )
                                        // Index 0 and the single remaining show are passed as the
                                        // chosen item, along with the section's title. When no
                                        // shows remain, this call is skipped and the code falls
                                        // through to the returns.
                                        overviewFragment.onCollectionItemAction(
                                            updatedCollection,
                                            items[sectionIndex].title,
                                            0,
                                            updatedCollection.items[0]
                                        )
                                        return
                                    }
                                }
                                return
                            }
                            return
                        }
                    }
                    else -> { }
                }
            }
            // The other selectors belonged to the consent SDK's own screens, which are not part of
            // this app.
            else -> Unit
        }
    }
}
