/*
 * Runs one of four consent-screen actions, chosen by clickType, and casts reference and extraParam
 * to the types that branch expects. The same class serves several kinds of click, so every place
 * that builds one must pair a clickType with matching objects. A wrong pairing is not caught when
 * the listener is built; the cast fails with ClassCastException on the first click. Any clickType
 * other than 2, 3 or 4, including 0, 1 and negative values, falls to the last branch.
 */
package com.drarerex.android.radio10gold.view.adapters.player

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.drarerex.android.radio10gold.utils.UriHelper
import com.drarerex.android.radio10gold.view.podcast.episode.PodcastEpisodePageFragment
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.properties.ProgressModel
import com.onetrust.otpublishers.headless.Internal.syncnotif.h
import com.onetrust.otpublishers.headless.UI.fragment.g0
import com.onetrust.otpublishers.headless.UI.fragment.p
import com.onetrust.otpublishers.headless.UI.fragment.v
import org.json.JSONArray

/**
 * The consent SDK's own screens' clicks, merged into PlayerClickListener by the minifier (click
 * types 2 and up). They use the SDK's internal classes, so this file stays out of the build.
 */
class ConsentClickListener(val clickType: Int, val reference: Any, val extraParam: Any) : View.OnClickListener {
    override fun onClick(item: View?) {
        when (clickType) {
            // The snackbar passed as extraParam is dismissed before the handler's a_4 flag is set,
            // and the flag is true afterwards whatever it held before.
            2 -> {
                val handler = reference as h
                val snackbar = extraParam as Snackbar
                snackbar.dismiss()
                if (!handler.a_4) {
                    handler.a_4 = true
                }
            }

            3 -> {
                val fragment = reference as p
                val toggleName = extraParam as String
                // Both calls read N's checked state again at call time and pass it with the toggle
                // name that came in as extraParam.
                fragment.F(
                    toggleName,
                    fragment.N.isChecked,
                    fragment.N
                )
                fragment.D(toggleName, fragment.N.isChecked)
            }

            4 -> {
                val fragment = reference as v
                val consentObjBinding = extraParam as com.onetrust.otpublishers.headless.databinding.d
                val isChecked = consentObjBinding.e.isChecked
                val viewModel = fragment.B()
                // Both collections are emptied first, so they hold only what this click rebuilds
                // from the result of b.p for w.
                viewModel.s_2.clear()
                viewModel.t.clear()
                com.google.firebase.perf.logging.b.p(viewModel.w).forEach {
                    viewModel.s_2.add(it.a)
                    val category = viewModel.q.c(
                        it.a
                    )
                    // An entry whose lookup through q.c returns null is still added to s_2 but
                    // gets no key in t.
                    if (category != null) {
                        viewModel.t[category] = viewModel.s_2
                    }
                }

                // The rebuilt list goes out as one JSONArray with the single checked state read
                // from the binding. When i is null the update is skipped, but f() still runs.
                viewModel.i?.updateAllSDKConsentStatus(
                    JSONArray(viewModel.s_2),
                    isChecked
                )

                viewModel.f()
            }

            else -> {
                val fragment = reference as g0
                val category = extraParam as com.onetrust.otpublishers.headless.UI.DataModels.j
                fragment.J(category)
            }
        }
    }
}
