/*
 * Routes a click to one of seven actions chosen by clickType, casting target to the type that
 * action expects. 0 collapses the podcast header. 1 navigates from developer options to the logs
 * screen. 2 emits on the logs screen's navigation events. 3 finishes the connected-devices
 * activity. 4, 5 and every other value act on OneTrust consent screens. The caller must pair
 * clickType and target, because a target of any other type makes the cast throw
 * ClassCastException.
 */
package com.drarerex.android.radio10gold.view.podcast.viewholders

import android.app.Activity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.drarerex.android.radio10gold.view.settings.devoptions.DeveloperOptionsFragment
import com.drarerex.android.radio10gold.view.settings.devoptions.LogsFragment
import com.drarerex.android.radio10gold.view.ui.ConnectedDevicesActivity
import com.drarerex.android.radio538.R
import com.onetrust.otpublishers.headless.Internal.Log.OTLogger
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.UI.fragment.g0
import com.onetrust.otpublishers.headless.UI.fragment.j
import com.onetrust.otpublishers.headless.UI.fragment.p0

// The click type selects which kind of target this listener acts on.
class PodcastClickListener(val clickType: Int, val target: Any) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            // Collapses the header: it tells the controller the header is no longer expanded, then
            // re-applies the collapsed layout using the holder's stored lineCount.
            0 -> {
                with(target as PodcastPlayViewHolder) {
                    listener?.setExpanded(false)
                    applyLayout()
                }
            }
            1 -> {
                (target as DeveloperOptionsFragment).navigationUtils.navigate(
                    R.id.action_developerOptionsFragment_to_logsFragment,
                    null
                )
            }
            // Pushes Unit into the logs screen's navigationEvents stream.
            2 -> {
                (target as LogsFragment).navigationManager.navigationEvents.onNext(Unit)
            }
            3 -> {
                // The cast checks that target is a ConnectedDevicesActivity before finish closes
                // it.
                val activity: Activity = target as ConnectedDevicesActivity
                activity.finish()
            }
            4 -> {
                // Allow all
                val bannerFragment = target as j
                // Calls saveConsent with the banner label. It then passes two events to j.r with
                // the fragment's g: Event.b(3), and Event.b(17) whose d carries the same label.
                // Only after both does it dismiss the fragment.
                bannerFragment.C().h.saveConsent("Banner - Allow All")
                com.onetrust.otpublishers.headless.UI.Helper.j.r(
                    com.onetrust.otpublishers.headless.Internal.Event.b(3),
                    bannerFragment.g
                )
                val consentEvent = com.onetrust.otpublishers.headless.Internal.Event.b(17)
                consentEvent.d = "Banner - Allow All"
                com.onetrust.otpublishers.headless.UI.Helper.j.r(consentEvent, bannerFragment.g)
                bannerFragment.dismiss()
            }
            5 -> {
                val vendorListFragment = target as g0
                // H().k may be null; saveConsent is then skipped, but both events are still sent
                // and the fragment is still dismissed.
                val sdk: OTPublishersHeadlessSDK? = vendorListFragment.H().k
                sdk?.saveConsent("VendorList - Confirm")
                com.onetrust.otpublishers.headless.UI.Helper.j.r(
                    com.onetrust.otpublishers.headless.Internal.Event.b(14),
                    vendorListFragment.f
                )
                val consentEvent = com.onetrust.otpublishers.headless.Internal.Event.b(17)
                consentEvent.d = "VendorList - Confirm"
                com.onetrust.otpublishers.headless.UI.Helper.j.r(consentEvent, vendorListFragment.f)
                vendorListFragment.dismiss()
                val bottomSheet: BottomSheetDialogFragment? = vendorListFragment.i
                // i gets a(1) only when it is non-null, and it must then be a
                // com.onetrust.otpublishers.headless.UI.a for the cast; the map from b.p(H().p) is
                // cleared in either case.
                if (bottomSheet != null) {
                    (bottomSheet as com.onetrust.otpublishers.headless.UI.a).a(1)
                }
                (com.google.firebase.perf.logging.b.p(vendorListFragment.H().p) as MutableMap<*, *>).clear()
            }
            else -> {
                // Builds a single Event.b(15), with b set from S and c set to 1 or 0 from whether
                // F is checked.
                val detailsFragment = target as p0
                val event = com.onetrust.otpublishers.headless.Internal.Event.b(15)
                event.b = detailsFragment.S
                event.c = if (detailsFragment.F.isChecked) 1 else 0
                // l0 is read and null-checked again before each send. A missing listener only logs
                // an error at level 6, and the click handling carries on.
                val uiEventListener = detailsFragment.l0
                if (uiEventListener != null) {
                    uiEventListener.a(event)
                } else {
                    OTLogger.b(
                        6, "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
                // The same event object is sent a second time, now with e set to "iab"; b and c
                // are unchanged.
                event.e = "iab"
                val currentUiEventListener = detailsFragment.l0
                if (currentUiEventListener != null) {
                    currentUiEventListener.a(event)
                } else {
                    OTLogger.b(
                        6, "OneTrust",
                        "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                    )
                }
            }

        }
    }
}
