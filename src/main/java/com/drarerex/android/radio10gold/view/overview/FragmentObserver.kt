package com.drarerex.android.radio10gold.view.overview

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.b0
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.impl.p0

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.repository.overview.OverviewState
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.SectionPresentationType
import com.drarerex.android.repositories.models.collection_items.ShowModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.drarerex.android.repositories.models.collections.CollectionType
import com.drarerex.android.repositories.models.collections.PlayoutCollectionModel
import com.drarerex.android.repositories.models.collections.ShowCollectionModel
import com.drarerex.android.repositories.models.collections.StationCollectionModel
import com.drarerex.android.radio10gold.view.ui.LoadingSectionsAdapter
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.UI.DataModels.j
import com.onetrust.otpublishers.headless.UI.adapter.e0
import com.onetrust.otpublishers.headless.UI.adapter.z
import com.onetrust.otpublishers.headless.UI.fragment.f0
import com.onetrust.otpublishers.headless.UI.fragment.g0
import com.onetrust.otpublishers.headless.UI.fragment.h0
import com.onetrust.otpublishers.headless.UI.fragment.i0
import com.onetrust.otpublishers.headless.UI.fragment.j0
import com.onetrust.otpublishers.headless.UI.fragment.k0
import com.onetrust.otpublishers.headless.UI.fragment.l0
import com.onetrust.otpublishers.headless.UI.fragment.m0
import com.onetrust.otpublishers.headless.UI.fragment.n0
import com.onetrust.otpublishers.headless.UI.fragment.v

/**
 * The selector picks both the expected fragment type and the value type. A mismatch makes the
 * casts below throw ClassCastException.
 */
class FragmentObserver(val fragment: Fragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            0 -> {
                val overviewFragment = fragment as OverviewFragment
                val state = value as OverviewState
                with(Loggable) {
                    // Logs the concrete state class name on every emission, before any branch
                    // runs.
                    overviewFragment.log("State change: " + state.javaClass.name)
                }
                when (state) {
                    is OverviewState.EmptyState -> {
                        // An empty state puts the loading placeholder adapter in place. The real
                        // adapter is restored once an overview arrives.
                        overviewFragment.binding!!.overviewRecyclerView.adapter =
                            LoadingSectionsAdapter(
                                overviewFragment.requireContext(),
                                overviewFragment.requireActivity()
                            )
                    }
                    is OverviewState.OverviewReceived -> {
                        val items = overviewFragment.items
                        val overviewCollection = state.overviewCollection
                        if (overviewCollection != null) {
                            val recyclerView = overviewFragment.binding!!.overviewRecyclerView
                            p0.G(recyclerView, R.string.overviewComponent, overviewCollection.title)
                            val sections = overviewCollection.sections
                            // Items are replaced only when sections is non-null. Null sections
                            // keep the previous items, but the adapter is still notified.
                            if (sections != null) {
                                items.clear()
                                items.addAll(sections.toMutableList())
                            }
                            // Swap the loading placeholder for the real adapter once data is there
                            if (overviewFragment.binding!!.overviewRecyclerView.adapter is LoadingSectionsAdapter) {
                                overviewFragment.binding!!.overviewRecyclerView.adapter =
                                    overviewFragment.overviewAdapter
                            }
                            // The whole list may have been replaced, so every row is refreshed
                            // rather than individual positions.
                            overviewFragment.overviewAdapter.notifyDataSetChanged()
                        }
                        // Live updates run only when the remote config flag is on. A slug already
                        // in pendingSectionTitles is skipped, so repeated overview emissions do
                        // not subscribe twice.
                        if (AppXApp.getInstance().getAppXComponent().appXRemoteConfig.showLiveUpdates &&
                            overviewCollection != null
                        ) {
                            val sections = overviewCollection.sections
                            if (sections != null) {
                                for (sectionModel in sections) {
                                    val pendingSectionTitles = overviewFragment.pendingSectionTitles
                                    // Both the type field and the runtime class are checked, so
                                    // the cast on the next line cannot fail.
                                    if (sectionModel.collection?.type == CollectionType.PLAYOUTCOLLECTION &&
                                        sectionModel.collection is PlayoutCollectionModel
                                    ) {
                                        val section = sectionModel.collection as PlayoutCollectionModel
                                        if (section.isLiveUpdateEnabled &&
                                            !pendingSectionTitles.contains(section.slug)
                                        ) {
                                            // A playout section subscribes only when its parent is
                                            // a station with a slug. Otherwise it is skipped
                                            // without any error.
                                            section.playoutParent.asStation?.slug?.let { stationSlug ->
                                                overviewFragment.subscribeToSection(stationSlug, section.slug)
                                            }
                                        }
                                    }
                                    // Station collections subscribe only in LIST presentation.
                                    // Each station with a slug gets its own subscription under the
                                    // same section slug.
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
                                                    overviewFragment.subscribeToSection(stationSlug, section.slug)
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
                                            // The arguments are ordered station slug, then section
                                            // slug. The slug is recorded only after a subscription
                                            // is made, so a section whose parent has no station
                                            // slug is tried again on the next emission.
                                            section.showParent?.asStation?.slug?.let { stationSlug ->
                                                val viewModel = overviewFragment.viewModel
                                                viewModel.subscribe(
                                                    viewModel.scheduleSubscriptionUseCase,
                                                    listOf(stationSlug, section.slug),
                                                    OverviewPlaybackResultHandler(viewModel)
                                                )
                                                pendingSectionTitles.add(section.slug)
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
                            // Sections are matched by collection slug. When nothing matches, for
                            // example after the overview reloaded, the update is dropped and
                            // onChanged returns.
                            val sectionIndex = items.indexOfFirst { section ->
                                section.collection?.slug == liveContent.collectionSlug
                            }
                            if (sectionIndex == -1) return
                            if (items[sectionIndex].collection?.type == CollectionType.PLAYOUTCOLLECTION) {
                                val existingCollection = items[sectionIndex].collection as PlayoutCollectionModel
                                // Removing the last item before inserting at the front keeps the
                                // list length unchanged, for example five playouts stay five with
                                // the new one first. On an empty list removeLastOrNull does
                                // nothing, so the list grows to one.
                                existingCollection.items.removeLastOrNull()
                                existingCollection.items.add(0, playout)
                                items[sectionIndex].collection = existingCollection
                            } else {
                                // This is null when the collection or its items are null, and
                                // either null or -1 ends the handling.
                                val stationIndex = items[sectionIndex].collection?.items?.indexOfFirst { item ->
                                    item.slug == liveContent.itemSlug
                                }
                                if (stationIndex == null || stationIndex == -1) return
                                // Throws ClassCastException if the matched item is not a
                                // StationModel.
                                val station = items[sectionIndex].collection?.items?.toMutableList()
                                    ?.get(stationIndex) as StationModel
                                // Does nothing when the station has no playout list.
                                station.playout?.add(0, playout)
                                items[sectionIndex].collection?.items?.toMutableList()?.add(stationIndex, station)
                            }
                            // Only the affected section row is redrawn.
                            overviewFragment.overviewAdapter.notifyItemChanged(sectionIndex)
                            return
                        }
                    }
                    is OverviewState.ScheduleModelReceived -> {
                        val liveContent = state.liveContent
                        // Schedule updates without a schedule are ignored.
                        if (liveContent.schedule != null) {
                            val items = overviewFragment.items
                            val sectionIndex = items.indexOfFirst { section ->
                                section.collection?.slug == liveContent.collectionSlug
                            }
                            if (sectionIndex == -1) return
                            // Only show collections are handled. Any other type returns without
                            // changes.
                            if (items[sectionIndex].collection?.type == CollectionType.SHOWCOLLECTION) {
                                val existingCollection = items[sectionIndex].collection as ShowCollectionModel
                                // The size check keeps removeAt(0) from throwing
                                // IndexOutOfBoundsException on an empty show list.
                                if (existingCollection.items.size > 0) {
                                    existingCollection.items.removeAt(0)
                                }
                                items[sectionIndex].collection = existingCollection
                                // The row is refreshed before the player check, so the list
                                // updates even when the returns below skip the rest.
                                overviewFragment.overviewAdapter.notifyItemChanged(sectionIndex)
                                // Only continue for the station that is currently playing
                                if (overviewFragment.appXPlayerManager.currentCollectionType() != CollectionType.SHOWCOLLECTION) {
                                    // When the player is not on a show collection, the code
                                    // continues only if the playing item belongs to this section's
                                    // parent station.
                                    val currentSlug = overviewFragment.appXPlayerManager.currentItem()?.slug
                                    // When currentItem() is null and the parent has no station
                                    // slug, both sides are null, so the comparison passes and the
                                    // code continues.
                                    if (currentSlug != existingCollection.showParent?.asStation?.slug) {
                                        return
                                    }
                                }
                                if (items[sectionIndex].collection != null) {
                                    // The copy is trimmed to its first show only, for example
                                    // three shows become one. A fresh ShowCollectionModel is built
                                    // so the collection stored in items keeps all its shows.
                                    val updatedItems = ArrayList<ShowModel>()
                                    updatedItems.addAll(existingCollection.items)
                                    if (updatedItems.isNotEmpty()) {
                                        if (updatedItems.size > 1) {
                                            val model = existingCollection.items[0]
                                            updatedItems.clear()
                                            updatedItems.add(model)
                                        }
                                        val updatedCollection = ShowCollectionModel(
                                            existingCollection.fragment,
                                            existingCollection.title,
                                            existingCollection.slug,
                                            existingCollection.type,
                                            updatedItems,
                                            existingCollection.showParent,
                                            existingCollection.options
                                        )
                                        // Acts on position 0 of the trimmed collection, which is
                                        // always its single remaining show.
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
            1 -> {
                val vendorFragment = fragment as v
                // Throws NullPointerException if d is null.
                val checked = value as Boolean
                (vendorFragment.d!!.includedLayout as com.onetrust.otpublishers.headless.databinding.d)
                    .e.isChecked = checked
            }
            else -> {
                val vendorListFragment = fragment as g0
                val vendorData = value as j
                val binding = vendorListFragment.x().a
                val filterIconProperty = vendorData.b.t
                val hasSelectedFilters = (com.google.firebase.perf.logging.b.p(vendorListFragment.H().p) as Map<*, *>)
                    .isNotEmpty()
                val emptyText = ""
                val contentDesc: String
                // && binds tighter than ||. The filter is active when the p map is non-empty and
                // H().g() is true, or when the q map is non-empty and the tab value n equals
                // "general", ignoring case.
                if (hasSelectedFilters && vendorListFragment.H().g() ||
                    (com.google.firebase.perf.logging.b.p(vendorListFragment.H().q) as Map<*, *>).isNotEmpty() &&
                    "general".equals(com.google.firebase.perf.logging.b.p(vendorListFragment.H().n) as String, true)
                ) {
                    val drawable = binding.g.drawable
                    // Color.parseColor throws IllegalArgumentException on an unparseable colour
                    // string. The same applies to every parseColor call below.
                    drawable.setTint(Color.parseColor(vendorData.c))
                    vendorListFragment.G(true, vendorData)
                    OTLogger.b(
                        3, "VendorsList",
                        "selectedFilterMap = " +
                            (com.google.firebase.perf.logging.b.p(vendorListFragment.H().p) as Map<*, *>).size
                    )
                    contentDesc = filterIconProperty.c ?: ""
                } else {
                    vendorListFragment.G(false, vendorData)
                    contentDesc = filterIconProperty.d ?: ""
                }
                // The content description is c when the filter is active and d otherwise, each
                // falling back to "". The b text is then appended.
                binding.g.contentDescription = contentDesc + (filterIconProperty.b ?: "")

                val pageBinding = vendorListFragment.x().a
                val footerLayout = pageBinding.h
                com.onetrust.otpublishers.headless.UI.Helper.j.n(footerLayout, vendorListFragment.requireContext())
                val configuration = vendorListFragment.g_3
                val confirmChoicesBtn = pageBinding.m
                // With no configuration the confirm button is GONE and the footer is INVISIBLE, so
                // it keeps its space. Otherwise both follow isShowConfirmMyChoice together.
                if (configuration == null) {
                    confirmChoicesBtn.visibility = View.GONE
                    footerLayout.visibility = View.INVISIBLE
                } else {
                    val isShowConfirmMyChoice = configuration.isShowConfirmMyChoice
                    confirmChoicesBtn.visibility = if (isShowConfirmMyChoice) View.VISIBLE else View.GONE
                    footerLayout.visibility = if (!isShowConfirmMyChoice) View.INVISIBLE else View.VISIBLE
                }
                val backgroundColor = vendorListFragment.H().f()
                pageBinding.n.setBackgroundColor(Color.parseColor(backgroundColor))
                footerLayout.setBackgroundColor(Color.parseColor(backgroundColor))
                pageBinding.o.setBackgroundColor(Color.parseColor(vendorData.e))
                pageBinding.i.layoutManager = LinearLayoutManager(vendorListFragment.requireContext())

                // Tab visibility depends on which vendor groups are configured
                val tabBinding = vendorListFragment.x().a
                // When k(templateType) is true, "" is passed to r.d instead of the stored value.
                // The same substitution is made at the second template check below.
                val templateType = vendorListFragment.H().h.a_4.b().getString("OT_TEMPLATE_TYPE", "")
                if (com.onetrust.otpublishers.headless.Internal.Helper.r.d(
                        if (com.onetrust.otpublishers.headless.Internal.a.k(templateType)) "" else templateType
                    )
                ) {
                    val isGoogleVendorsEnabled = vendorListFragment.H().h.a_4.b()
                        .getBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", false)
                    val generalVendorsEnabled = vendorListFragment.H().h.b.a_4.b()
                        .getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)
                    // The tab strip k is hidden only when both flags are false. Tabs d and e each
                    // follow one flag. The google flag is read from H().h.a_4, while the general
                    // flags are read from H().h.b.a_4.
                    tabBinding.k.visibility =
                        if (!isGoogleVendorsEnabled && !generalVendorsEnabled) View.GONE else View.VISIBLE
                    tabBinding.d.visibility = if (generalVendorsEnabled) View.VISIBLE else View.GONE
                    tabBinding.e.visibility = if (isGoogleVendorsEnabled) View.VISIBLE else View.GONE
                }

                //Initialising button listeners
                val listenerBinding = vendorListFragment.x().a
                // b gets both a checked-change listener and, further down, a click listener.
                listenerBinding.b.setOnCheckedChangeListener(
                    com.onetrust.otpublishers.headless.UI.adapter.m(3, vendorListFragment, vendorData)
                )
                listenerBinding.c.setOnClickListener(
                    com.drarerex.android.radio10gold.view.errorscreen.ErrorScreenClickListener(7, vendorListFragment)
                )
                listenerBinding.m.setOnClickListener(
                    com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastClickListener(5, vendorListFragment)
                )
                listenerBinding.b.setOnClickListener(
                    com.google.android.material.snackbar.a(7, vendorListFragment, listenerBinding)
                )
                listenerBinding.g.setOnClickListener(
                    com.google.android.material.datepicker.d(7, vendorListFragment)
                )
                listenerBinding.f.setOnClickListener(
                    com.drarerex.android.radio10gold.utils.extensions.ExtensionClickListener(4, vendorListFragment, vendorData)
                )
                listenerBinding.e.setOnClickListener(
                    com.drarerex.android.radio10gold.view.adapters.player.PlayerItemClickListener(5, vendorListFragment, vendorData)
                )
                listenerBinding.d.setOnClickListener(
                    com.drarerex.android.radio10gold.view.adapters.player.PlayerActionClickListener(5, vendorListFragment, vendorData)
                )

                //Init search view
                val searchView = vendorListFragment.x().a.j
                // The search field is shown expanded and is then cleared of input focus.
                searchView.isIconifiedByDefault = false
                searchView.b()
                searchView.clearFocus()
                searchView.setOnQueryTextListener(h0(vendorListFragment))
                searchView.setOnCloseListener(f0(vendorListFragment))

                val searchBar = vendorListFragment.x().a.j
                val searchBarProperty = vendorData.n
                // The hint is only replaced when i is non-empty, otherwise the widget default
                // stays.
                if (searchBarProperty.i.length > 0) {
                    searchBar.queryHint = searchBarProperty.i
                }
                // Empty or null colour strings leave the widget defaults in place. The same
                // applies to the hint, icon and close-button colours below.
                if (!searchBarProperty.b.isNullOrEmpty()) {
                    (searchBar.findViewById<View>(R.id.search_src_text) as EditText)
                        .setTextColor(Color.parseColor(searchBarProperty.b))
                }
                if (!searchBarProperty.c.isNullOrEmpty()) {
                    (searchBar.findViewById<View>(R.id.search_src_text) as EditText)
                        .setHintTextColor(Color.parseColor(searchBarProperty.c))
                }
                val search = searchBar.findViewById<View>(R.id.search_src_text) as TextView
                // Text is aligned to the view end when g.e returns true for this context.
                if (com.onetrust.otpublishers.headless.Internal.Helper.g.e(search.context)) {
                    search.textAlignment = View.TEXT_ALIGNMENT_VIEW_END
                }
                val searchText = searchBar.findViewById<View>(R.id.search_src_text) as TextView
                b0.e(searchText, searchBarProperty.j.a_4, vendorListFragment.g_3)
                if (!searchBarProperty.d.isNullOrEmpty()) {
                    (searchBar.findViewById<View>(R.id.search_mag_icon) as ImageView)
                        .setColorFilter(Color.parseColor(searchBarProperty.d), PorterDuff.Mode.SRC_IN)
                }
                if (!searchBarProperty.f.isNullOrEmpty()) {
                    (searchBar.findViewById<View>(R.id.search_close_btn) as ImageView)
                        .setColorFilter(Color.parseColor(searchBarProperty.f), PorterDuff.Mode.SRC_IN)
                }
                searchBar.findViewById<View>(R.id.search_edit_frame).setBackgroundResource(R.drawable.ot_search_border)
                val borderWidth = searchBarProperty.g
                val borderColor = searchBarProperty.e
                val searchBackgroundColor = searchBarProperty.a
                val cornerRadius = searchBarProperty.h
                val shape = GradientDrawable()
                // Both g and h must be non-null or !! throws. The value g must parse as an
                // integer, or it throws NumberFormatException. For example, "2" gives a 2 px
                // stroke and "8" gives an 8 px corner radius.
                shape.setStroke(Integer.parseInt(borderWidth!!), Color.parseColor(borderColor))
                shape.shape = GradientDrawable.RECTANGLE
                shape.setColor(Color.parseColor(searchBackgroundColor))
                shape.cornerRadius = cornerRadius!!.toFloat()
                searchBar.findViewById<View>(R.id.search_edit_frame).background = shape

                // Texts and switch
                val textBinding = vendorListFragment.x().a
                val allowAllText = vendorData.o
                // When o is null, the f text keeps its current value.
                if (allowAllText != null) {
                    textBinding.f.text = allowAllText
                }
                textBinding.e.text = vendorData.p
                val allowAllSwitch = textBinding.b
                allowAllSwitch.contentDescription = vendorData.q
                // The switch always starts checked, whatever state it held before.
                allowAllSwitch.isChecked = true
                val switchBinding = vendorListFragment.x().a
                com.onetrust.otpublishers.headless.UI.Helper.j.k(
                    vendorListFragment.requireContext(), switchBinding.b, vendorData.f, vendorData.g
                )

                // Confirm choices button
                val confirmButton = textBinding.m
                val buttonLiveData = vendorListFragment.H().m
                // The button background uses i.b when it is non-empty and otherwise falls back to
                // s, both read from the current value of m. An empty string is turned into null so
                // the fallback applies.
                var buttonBackground: String? = (com.google.firebase.perf.logging.b.p(buttonLiveData) as j).i.b
                if (buttonBackground.isNullOrEmpty()) {
                    buttonBackground = null
                }
                if (buttonBackground == null) {
                    buttonBackground = (com.google.firebase.perf.logging.b.p(buttonLiveData) as j).s
                }
                val buttonConfiguration = vendorListFragment.g_3
                val buttonProperty = vendorData.i
                val buttonFontProperty = buttonProperty.a_4
                p0.o(confirmButton, buttonFontProperty, buttonConfiguration)
                confirmButton.text = buttonProperty.a()
                b0.o(confirmButton, buttonFontProperty.b)
                // An empty text colour is treated like null, so vendorData.j is used instead.
                var buttonTextColor: String? = buttonProperty.c()
                if (buttonTextColor.isNullOrEmpty()) {
                    buttonTextColor = null
                }
                p0.p(confirmButton, buttonTextColor ?: vendorData.j)
                com.onetrust.otpublishers.headless.UI.Helper.j.i(
                    confirmButton.context, confirmButton, buttonProperty, buttonBackground, buttonProperty.d
                )
                textBinding.c.setColorFilter(Color.parseColor(vendorData.r), PorterDuff.Mode.SRC_IN)

                // Page header
                val headerView = vendorListFragment.x().a.a
                val pageHeaderProperty = vendorData.t
                // Each access casts e to UIProperty.b, and the cast throws ClassCastException if e
                // holds another type.
                headerView.setTextColor(
                    Color.parseColor((pageHeaderProperty.e as com.onetrust.otpublishers.headless.UI.UIProperty.b).c)
                )
                b0.o(headerView, (pageHeaderProperty.e as com.onetrust.otpublishers.headless.UI.UIProperty.b).a_4.b)
                b0.e(
                    headerView,
                    (pageHeaderProperty.e as com.onetrust.otpublishers.headless.UI.UIProperty.b).a_4,
                    vendorListFragment.g_3
                )
                headerView.text = (pageHeaderProperty.e as com.onetrust.otpublishers.headless.UI.UIProperty.b).e
                headerView.setBackgroundColor(Color.parseColor(vendorListFragment.H().f()))
                val titleView = vendorListFragment.x().a.l
                titleView.setBackgroundColor(Color.parseColor(vendorListFragment.H().f()))
                b0.c(titleView, vendorData.u_2, vendorData.l, vendorListFragment.g_3, false, 8)

                // Vendor list adapters
                vendorListFragment.n = z(
                    vendorData, vendorListFragment.g_3,
                    i0(vendorListFragment), j0(vendorListFragment)
                )
                // Adapter n is always rebuilt. Adapters o and p_2 are only created when their flag
                // is set, so otherwise they keep whatever value they held before.
                if (vendorListFragment.H().h.a_4.b().getBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", false)) {
                    vendorListFragment.o = com.onetrust.otpublishers.headless.UI.adapter.f0(
                        vendorData, vendorListFragment.g_3,
                        k0(vendorListFragment), l0(vendorListFragment)
                    )
                }
                if (vendorListFragment.H().h.b.a_4.b().getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)) {
                    val settings = com.google.firebase.crashlytics.internal.settings.b(vendorListFragment.requireContext())
                    settings.b()
                    vendorListFragment.x().a.d.text = settings.d as String?
                    val currentTemplateType = vendorListFragment.H().h.a_4.b().getString("OT_TEMPLATE_TYPE", "")
                    // When r.d is false for the template type, the tab value n is set to "general"
                    // here. This runs before n is read below, so it decides which of I, J or K is
                    // called.
                    if (!com.onetrust.otpublishers.headless.Internal.Helper.r.d(
                            if (!com.onetrust.otpublishers.headless.Internal.a.k(currentTemplateType))
                                currentTemplateType
                            else emptyText
                        )
                    ) {
                        vendorListFragment.H().n.k("general")
                    }
                    val generalVendorsToggleConfigured = vendorListFragment.H().h.b.a_4.b()
                        .getBoolean("OT_GENERAL_VENDORS_TOGGLE_CONFIGURED", false)
                    vendorListFragment.p_2 = e0(
                        vendorData, vendorListFragment.g_3,
                        generalVendorsToggleConfigured,
                        m0(vendorListFragment), n0(vendorListFragment)
                    )
                }

                // The tab value is compared case-insensitively: "general" calls I, "google" calls
                // J, and any other value, including an unmatched one, calls K.
                val tabType = vendorListFragment.H().n
                if ("general".equals(com.google.firebase.perf.logging.b.p(tabType) as String, true)) {
                    vendorListFragment.I(vendorData)
                } else if ("google".equals(com.google.firebase.perf.logging.b.p(tabType) as String, true)) {
                    vendorListFragment.J(vendorData)
                } else {
                    vendorListFragment.K(vendorData)
                }
            }
        }
    }
}
