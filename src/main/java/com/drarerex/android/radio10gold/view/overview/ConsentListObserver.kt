/*
 * Reacts to an androidx Observer value for a consent screen. Selector 1 treats the value as a
 * Boolean and copies it onto a switch. Any other selector treats the value as page data and
 * rebuilds the whole vendor-list page from it. That rebuild runs in a fixed order: filter icon,
 * footer and colours, tab visibility, listeners, search bar, texts and switch, confirm button,
 * header, list adapters, and last the tab to show. Most steps reach the page's views through x().a
 * and read keyed values through H().h. If fragment or value does not match the selector, the cast
 * throws ClassCastException.
 */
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
 * The consent SDK's own list screens, merged into FragmentObserver by the minifier (selectors 1
 * and up). They use the SDK's internal classes, so this file stays out of the build.
 */
class ConsentListObserver(val fragment: Fragment, val selector: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (selector) {
            1 -> {
                val vendorFragment = fragment as v
                // The value must be a non-null Boolean or the cast throws, and d must already be
                // set or the !! throws.
                val checked = value as Boolean
                (vendorFragment.d!!.includedLayout as com.onetrust.otpublishers.headless.databinding.d)
                    .e.isChecked = checked
            }
            else -> {
                val vendorListFragment = fragment as g0
                val vendorData = value as j
                val binding = vendorListFragment.x().a
                val filterIconProperty = vendorData.b.t
                // Filters count as selected when the map read from H().p is non-empty. Because &&
                // binds tighter than ||, the icon is tinted in only two cases: filters are
                // selected and H().g() is true, or the map from H().q is non-empty and H().n holds
                // "general" in any letter case.
                val hasSelectedFilters = (com.google.firebase.perf.logging.b.p(vendorListFragment.H().p) as Map<*, *>)
                    .isNotEmpty()
                val emptyText = ""
                val contentDesc: String
                if (hasSelectedFilters && vendorListFragment.H().g() ||
                    (com.google.firebase.perf.logging.b.p(vendorListFragment.H().q) as Map<*, *>).isNotEmpty() &&
                    "general".equals(com.google.firebase.perf.logging.b.p(vendorListFragment.H().n) as String, true)
                ) {
                    val drawable = binding.g.drawable
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read. That holds here and at every later parseColor call, so each colour
                    // field this page uses must hold a readable colour.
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
                // The suffix b is appended in both cases. For example, c = "Filter " and b = "on"
                // give "Filter on", and null for both gives an empty description.
                binding.g.contentDescription = contentDesc + (filterIconProperty.b ?: "")

                val pageBinding = vendorListFragment.x().a
                val footerLayout = pageBinding.h
                com.onetrust.otpublishers.headless.UI.Helper.j.n(footerLayout, vendorListFragment.requireContext())
                val configuration = vendorListFragment.g_3
                val confirmChoicesBtn = pageBinding.m
                // With no configuration, the confirm button is removed and the footer is hidden
                // but keeps its space. Otherwise isShowConfirmMyChoice shows both or hides both in
                // the same way.
                if (configuration == null) {
                    confirmChoicesBtn.visibility = View.GONE
                    footerLayout.visibility = View.INVISIBLE
                } else {
                    val isShowConfirmMyChoice = configuration.isShowConfirmMyChoice
                    confirmChoicesBtn.visibility = if (isShowConfirmMyChoice) View.VISIBLE else View.GONE
                    footerLayout.visibility = if (!isShowConfirmMyChoice) View.INVISIBLE else View.VISIBLE
                }
                // The single colour from H().f() paints these two backgrounds and, further down,
                // the header and the title as well.
                val backgroundColor = vendorListFragment.H().f()
                pageBinding.n.setBackgroundColor(Color.parseColor(backgroundColor))
                footerLayout.setBackgroundColor(Color.parseColor(backgroundColor))
                pageBinding.o.setBackgroundColor(Color.parseColor(vendorData.e))
                pageBinding.i.layoutManager = LinearLayoutManager(vendorListFragment.requireContext())

                // Tab visibility depends on which vendor groups are configured
                val tabBinding = vendorListFragment.x().a
                // Whenever a.k holds for the template type, r.d is handed "" instead. The three
                // tab views are changed only when r.d passes; otherwise they keep their earlier
                // visibility.
                val templateType = vendorListFragment.H().h.a_4.b().getString("OT_TEMPLATE_TYPE", "")
                if (com.onetrust.otpublishers.headless.Internal.Helper.r.d(
                        if (com.onetrust.otpublishers.headless.Internal.a.k(templateType)) "" else templateType
                    )
                ) {
                    val isGoogleVendorsEnabled = vendorListFragment.H().h.a_4.b()
                        .getBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", false)
                    val generalVendorsEnabled = vendorListFragment.H().h.b.a_4.b()
                        .getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)
                    // Worked case: Google vendors enabled and general not configured gives k
                    // visible, d gone and e visible. With both false, k is hidden as well.
                    tabBinding.k.visibility =
                        if (!isGoogleVendorsEnabled && !generalVendorsEnabled) View.GONE else View.VISIBLE
                    tabBinding.d.visibility = if (generalVendorsEnabled) View.VISIBLE else View.GONE
                    tabBinding.e.visibility = if (isGoogleVendorsEnabled) View.VISIBLE else View.GONE
                }

                //Initialising button listeners
                val listenerBinding = vendorListFragment.x().a
                // Every listener is set again on each update and replaces the one set before. b
                // gets both a checked-change listener and a click listener. The listeners on b, f,
                // e and d hold the vendorData of this update.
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
                // The search view is shown expanded rather than as an icon, has its focus cleared,
                // and gets new query and close listeners on each update.
                searchView.isIconifiedByDefault = false
                searchView.b()
                searchView.clearFocus()
                searchView.setOnQueryTextListener(h0(vendorListFragment))
                searchView.setOnCloseListener(f0(vendorListFragment))

                val searchBar = vendorListFragment.x().a.j
                val searchBarProperty = vendorData.n
                // The hint and each colour are applied only when their property is non-empty, so
                // empty values leave the view's own defaults in place.
                if (searchBarProperty.i.length > 0) {
                    searchBar.queryHint = searchBarProperty.i
                }
                if (!searchBarProperty.b.isNullOrEmpty()) {
                    (searchBar.findViewById<View>(R.id.search_src_text) as EditText)
                        .setTextColor(Color.parseColor(searchBarProperty.b))
                }
                if (!searchBarProperty.c.isNullOrEmpty()) {
                    (searchBar.findViewById<View>(R.id.search_src_text) as EditText)
                        .setHintTextColor(Color.parseColor(searchBarProperty.c))
                }
                val search = searchBar.findViewById<View>(R.id.search_src_text) as TextView
                // When g.e is true for the view's context, the query text aligns to the view's
                // end.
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
                // The border resource is set first and then replaced by a GradientDrawable built
                // from the search-bar properties. g and h must be non-null, g an integer string
                // and h a number string, or !!, parseInt or toFloat throws. For example, g = "2"
                // and h = "8" give a 2-pixel stroke and 8-pixel corners.
                searchBar.findViewById<View>(R.id.search_edit_frame).setBackgroundResource(R.drawable.ot_search_border)
                val borderWidth = searchBarProperty.g
                val borderColor = searchBarProperty.e
                val searchBackgroundColor = searchBarProperty.a
                val cornerRadius = searchBarProperty.h
                val shape = GradientDrawable()
                shape.setStroke(Integer.parseInt(borderWidth!!), Color.parseColor(borderColor))
                shape.shape = GradientDrawable.RECTANGLE
                shape.setColor(Color.parseColor(searchBackgroundColor))
                shape.cornerRadius = cornerRadius!!.toFloat()
                searchBar.findViewById<View>(R.id.search_edit_frame).background = shape

                // Texts and switch
                val textBinding = vendorListFragment.x().a
                val allowAllText = vendorData.o
                // The allow-all text changes only when o is non-null, while p replaces the other
                // text on every update. The switch is set checked on each update before j.k styles
                // it.
                if (allowAllText != null) {
                    textBinding.f.text = allowAllText
                }
                textBinding.e.text = vendorData.p
                val allowAllSwitch = textBinding.b
                allowAllSwitch.contentDescription = vendorData.q
                allowAllSwitch.isChecked = true
                val switchBinding = vendorListFragment.x().a
                com.onetrust.otpublishers.headless.UI.Helper.j.k(
                    vendorListFragment.requireContext(), switchBinding.b, vendorData.f, vendorData.g
                )

                // Confirm choices button
                val confirmButton = textBinding.m
                val buttonLiveData = vendorListFragment.H().m
                // The background colour is i.b of the value held in H().m. When that is null or
                // empty, s of the same value is used instead.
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
                // The text colour falls back to vendorData.j when c() is null or empty. For
                // example, c() = "" gives vendorData.j.
                var buttonTextColor: String? = buttonProperty.c()
                if (buttonTextColor.isNullOrEmpty()) {
                    buttonTextColor = null
                }
                p0.p(confirmButton, buttonTextColor ?: vendorData.j)
                com.onetrust.otpublishers.headless.UI.Helper.j.i(
                    confirmButton.context, confirmButton, buttonProperty, buttonBackground, buttonProperty.d
                )
                // The icon c gets a colour filter from vendorData.r in SRC_IN mode, which
                // recolours its drawn pixels.
                textBinding.c.setColorFilter(Color.parseColor(vendorData.r), PorterDuff.Mode.SRC_IN)

                // Page header
                val headerView = vendorListFragment.x().a.a
                val pageHeaderProperty = vendorData.t
                // pageHeaderProperty.e is cast to UIProperty.b four times, so any other type there
                // throws ClassCastException.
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
                if (vendorListFragment.H().h.a_4.b().getBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", false)) {
                    vendorListFragment.o = com.onetrust.otpublishers.headless.UI.adapter.f0(
                        vendorData, vendorListFragment.g_3,
                        k0(vendorListFragment), l0(vendorListFragment)
                    )
                }
                if (vendorListFragment.H().h.b.a_4.b().getBoolean("OT_GENERAL_VENDORS_CONFIGURED", false)) {
                    val settings = com.google.firebase.crashlytics.internal.settings.b(vendorListFragment.requireContext())
                    // settings.b() runs before d is read, and d is cast to String?, so a
                    // non-string value there throws.
                    settings.b()
                    vendorListFragment.x().a.d.text = settings.d as String?
                    val currentTemplateType = vendorListFragment.H().h.a_4.b().getString("OT_TEMPLATE_TYPE", "")
                    // This test is the reverse of the one before the tab block: "general" is
                    // passed to H().n.k only when r.d fails for the template type, read with the
                    // same blank-to-"" step.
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

                val tabType = vendorListFragment.H().n
                // The tab is matched against H().n ignoring case. "general" calls I, "google"
                // calls J, and any other value calls K.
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
