/*
 * Handles player and settings clicks, with clickType choosing how reference and extraParam are
 * cast, so a mismatched type throws ClassCastException. Type 0 opens a station's brand page, type
 * 1 opens a clip's parent podcast page and records the title click, and type 2 forwards a theme
 * option's view id to the settings fragment. Type 3 and every other value each pass extraParam's a
 * to invoke on the reference's e, using types from the OneTrust headless UI package.
 */
package com.drarerex.android.radio10gold.view.adapters.player

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarerex.android.radio10gold.tracking.DataStateKey
import com.drarerex.android.radio10gold.tracking.group.AppXPlayerAnalytics
import com.drarerex.android.radio10gold.view.player.PlayerBottomSheetBehaviour
import com.drarerex.android.radio10gold.view.player.PlayerFragment
import com.drarerex.android.radio10gold.view.settings.themesettings.ThemeSettingsFragment
import com.drarerex.android.repositories.models.collection_items.ClipModel
import com.drarerex.android.repositories.models.collection_items.GenericModel
import com.drarerex.android.repositories.models.collection_items.StationModel
import com.onetrust.otpublishers.headless.UI.DataModels.i
import com.onetrust.otpublishers.headless.UI.adapter.f0
import com.onetrust.otpublishers.headless.UI.adapter.z

class PlayerItemClickListener(
    val clickType: Int,
    val reference: Any,
    val extraParam: Any
) : View.OnClickListener {
    override fun onClick(item: View) {
        when (clickType) {
            0 -> {
                val adapter = reference as PlayerAdapter2
                val clip = extraParam as StationModel
                adapter.viewPagerListener.onLinkClick(
                    "brandPage",
                    clip.showMoreSlug,
                    clip.title
                )
            }
            1 -> {
                val clip = reference as GenericModel
                val fragment = extraParam as PlayerFragment

                val clipModel = clip as ClipModel
                // Navigation and collapsing the player sheet both need parentSlug and run in that
                // order, so the podcast page is opened before the sheet is told to collapse.
                clipModel.parentSlug?.let {
                    fragment.navigationUtils.navigateToPodcastPage(
                        it,
                        false
                    )
                    fragment.getNavigationManager().bottomSheetState.onNext(
                        PlayerBottomSheetBehaviour.COLLAPSED
                    )
                }
                // Analytics do not depend on navigation: with a parentTitle but no parentSlug the
                // click is still tracked, the title stored under TITLE_CLICK before the event is
                // triggered.
                clipModel.parentTitle?.let {
                    val analytics = fragment.getAnalytics()
                    analytics.track(
                        DataStateKey.TITLE_CLICK,
                        it
                    )
                    analytics.trigger(
                        AppXPlayerAnalytics.PlayerAnalyticsEventTrigger.PLAYER_TITLE_CLICK
                    )
                }
            }
            2 -> {
                val settingsFragment = reference as ThemeSettingsFragment
                val constraint = extraParam as ConstraintLayout
                // The option is identified only by the clicked layout's view id.
                settingsFragment.onThemeOptionClicked(constraint.id)
            }
            3 -> {
                val purposeReference = reference as z.a
                val purposeEntity = extraParam as i
                purposeReference.e.invoke(purposeEntity.a)
            }
            else -> {
                val purposeReference = reference as f0.a
                val purposeEntity = extraParam as i
                purposeReference.e.invoke(purposeEntity.a)
            }
        }
    }
}
