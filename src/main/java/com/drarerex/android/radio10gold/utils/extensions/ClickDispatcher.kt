package com.drarerex.android.radio10gold.utils.extensions

import android.content.Intent
import android.net.Uri
import android.view.View
import com.drarerex.android.radio10gold.businesslogic.model.AppXRemoteConfig
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.event.EventValue
import com.drarerex.android.radio10gold.tracking.group.NavigationAnalytics
import com.drarerex.android.radio10gold.view.adapters.player.PlayerAdapter2
import com.drarerex.android.repositories.models.collection_items.ClipModel

// Shared click handler; kind selects which action runs for the given target and payload.
class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    /**
     * The casts assume target and payload match kind; a mismatch throws ClassCastException on
     * click. Any other kind does nothing.
     */
    override fun onClick(v: View) {
        when (kind) {
            // The navigation event is always tracked, even when no contact URL is configured. The
            // view intent starts only for a non-blank contactStudioUrl.
            0 -> {
                val navigationAnalytics = target as NavigationAnalytics
                val appXRemoteConfig = payload as AppXRemoteConfig
                navigationAnalytics.appAnalytics.setState(DataStateKey.NAVIGATION_ITEM, EventValue.CONTACT_STUDIO.value)
                navigationAnalytics.trackEvent(
                    NavigationAnalytics.NavigationAnalyticsEventTrigger.USER_CLICKED_ITEM_IN_NAVIGATION
                )
                if (appXRemoteConfig.contactStudioUrl.isNotBlank()) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(appXRemoteConfig.contactStudioUrl)
                    }
                    v.context.startActivity(intent)
                }
            }

            1 -> {
                val adapter = target as PlayerAdapter2
                adapter.playerViewPagerInterface.onClipClick(payload as ClipModel)
            }

            // The other kinds belonged to the consent SDK's own screens, which are not part of this
            // app's code.
            else -> Unit
        }
    }
}
