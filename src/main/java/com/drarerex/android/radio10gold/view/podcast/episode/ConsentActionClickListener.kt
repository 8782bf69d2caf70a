package com.drarerex.android.radio10gold.view.podcast.episode

import android.view.View
import androidx.fragment.app.Fragment
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.radio10gold.businesslogic.repository.podcast.episode.usecase.EpisodePlayer
import com.drarerex.android.radio10gold.view.settings.SettingsFragment
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.models.collection_items.SortType
import com.drarerex.android.radio10gold.view.settings.pushnotificationssettings.PushNotificationsPopUpDialog
import com.onetrust.otpublishers.headless.UI.fragment.b0
import com.onetrust.otpublishers.headless.UI.fragment.v

/**
 * The consent SDK's own screens' clicks, merged into EpisodeActionClickListener by the minifier
 * (actions 3 and up). They use the SDK's internal classes, so this file stays out of the build.
 */
class ConsentActionClickListener(val host: Fragment, val action: Int) : View.OnClickListener {
    override fun onClick(item: View?) {
        when (action) {
            3 -> {
                val listFragment = host as v
                // Repeated clicks do not add the filter fragment a second time.
                if (!listFragment.otSdkListFilterFragment.isAdded) {
                    listFragment.otSdkListFilterFragment.show(listFragment.requireActivity().supportFragmentManager, "OT_SDK_FILTER")
                }
            }

            else -> {
                // Every action value outside 0 to 3 lands here.
                val dialog = host as b0
                dialog.dismiss()
                dialog.n?.a(6)
            }
        }
    }
}
