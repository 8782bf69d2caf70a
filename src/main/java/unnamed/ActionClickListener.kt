/*
 * Reacts to a click on one list row by switching on kind. Position, target and extra are fixed at
 * construction, so each listener serves a single row. Kind 0 reports a PromotionModel to a
 * SectionAdapter listener, and kind 1 hands the adapter's device at position to a view holder's
 * controller. Kind 2 passes two JSON fields and a checked state to a g adapter, and every other
 * kind records a checked or unchecked choice on a d item of a w adapter.
 */
package unnamed

import android.view.View
import com.drarerex.android.radio10gold.view.adapters.connecteddevices.ConnectedDevicesAdapter
import com.drarerex.android.radio10gold.view.adapters.connecteddevices.ConnectedDevicesViewHolder
import com.drarerex.android.repositories.models.collection_items.PromotionModel
import com.onetrust.otpublishers.headless.UI.DataModels.d
import com.onetrust.otpublishers.headless.UI.adapter.g
import com.onetrust.otpublishers.headless.UI.adapter.w
import org.json.JSONException

class ActionClickListener : View.OnClickListener {

    /**
     * For kind 0 position is only forwarded to the listener; the other kinds use it to index
     * ad.devices, the group JSON array or the h list.
     */
    val position: Int
    val kind: Int
    /**
     * onClick casts target and extra to the types its kind requires, so a mismatch throws
     * ClassCastException at click time rather than at construction.
     */
    val target: Any
    val extra: Any

    // kind: 0 section item, 1 connected device, 2 consent group details, anything else purpose consent
    constructor(pos: Int, kind: Int, target: Any, extra: Any) {
        position = pos; this.kind = kind; this.target = target; this.extra = extra
    }

    // OTPC Details
    constructor(adapter: g, pos: Int, holder: g.b) {
        position = pos; kind = 2; target = adapter; extra = holder
    }

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val sa = target as SectionAdapter
                val promo = extra as PromotionModel
                // A null listener drops the click silently, and a null title is sent as an empty
                // string.
                sa.listener?.onCollectionItemClicked(
                    position,
                    promo,
                    sa.title ?: ""
                )
            }
            1 -> {
                val vh = target as ConnectedDevicesViewHolder
                val ad = extra as ConnectedDevicesAdapter
                vh.controller.onDeviceSelected(ad.devices[position])
            }
            2 -> {
                val adapter = target as g
                val holder = extra as g.b
                val groups = adapter.f_3
                // getJSONObject and getString throw JSONException when position has no object or
                // Parent is missing; j is then skipped and the error is logged at level 6 instead
                // of ending the click. A missing CustomGroupId becomes an empty string.
                try {
                    adapter.j(
                        groups.getJSONObject(position).getString("Parent"),
                        groups.getJSONObject(position).optString("CustomGroupId",""),
                        holder.k.isChecked,
                        false
                    )
                } catch (e: JSONException) {
                    StringUtils.logJsonError("Error while setting parent status ", e,"OTPCDetailsAdapter",6)
                }
            }
            else -> {
                val adapter = target as w
                val holder = extra as w.a
                // Checked passes true and then stores OPT_IN in h, while unchecked passes false
                // and stores OPT_OUT; h changes only after the call on adapter.i returns, so an
                // exception there leaves h as it was.
                if (holder.a.isChecked) {
                    adapter.also {
                        adapter.i.g(
                            (adapter.h[position] as d).k,
                            (adapter.h[position] as d).i,
                            (adapter.h[position] as d).a_4,
                            true
                        )
                        (adapter.h[position] as d).h = "OPT_IN"
                    }
                } else {
                    adapter.i.g(
                        (adapter.h[position] as d).k,
                        (adapter.h[position] as d).i,
                        (adapter.h[position] as d).a_4,
                        false
                    )
                    (adapter.h[position] as d).h = "OPT_OUT"
                }
            }
        }
    }
}
