/*
 * Routes one View.OnClickListener implementation to several screens, casting the stored target to
 * the type that the actionType expects and then running that screen's click behaviour. Depending
 * on the code, it puts the error screen into loading and emits on the app's navigation subject,
 * expands a podcast view holder, opens the consent preference centre, empties the apolloCache
 * directory, sends the user to the system notification settings, or navigates from a web view to
 * settings. Callers must pair each actionType with a target of the matching type, or the cast
 * throws ClassCastException.
 */
package com.drarerex.android.radio10gold.view.errorscreen

import android.content.Intent
import android.net.Uri
import android.view.View
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2
import com.drarerex.android.radio10gold.view.settings.SettingsFragment
import com.drarerex.android.radio10gold.view.settings.devoptions.DeveloperOptionsFragment
import com.drarerex.android.radio10gold.view.settings.pushnotificationssettings.PushNotificationsPopUpDialog
import com.drarerex.android.radio10gold.view.webview.AppxWebViewFragment
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.view.podcast.viewholders.PodcastPlayViewHolder
import java.io.File

// Shared click listener; actionType selects which target and action the click applies to.
class ErrorScreenClickListener(private val actionType: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionType) {
            ErrorScreenFragment.DEFAULT_STATE -> {
                // Shows the progress bar in place of the retry button, then emits Unit on
                // AppXApp.navigationSubject.
                val errorScreenFragment = target as ErrorScreenFragment
                errorScreenFragment.setLoading(true)
                AppXApp.navigationSubject.onNext(Unit)
            }
            1 -> {
                val podcastPlayViewHolder = target as PodcastPlayViewHolder
                // applyExpanded is called whether or not a listener is set.
                if (podcastPlayViewHolder.listener != null) {
                    podcastPlayViewHolder.listener!!.setExpanded(true)
                }
                podcastPlayViewHolder.applyExpanded()
            }
            2 -> {
                val settingsFragment = target as SettingsFragment
                // ConsentManager2.sdk may be null, and then the click does nothing.
                val osSdk = ConsentManager2.sdk
                osSdk?.showPreferenceCenterUI(settingsFragment.requireActivity())
            }
            3 -> {
                val developerOptionsFragment = target as DeveloperOptionsFragment
                // Only the direct entries of cacheDir/apolloCache are deleted, and each
                // File.delete result is ignored, so a non-empty subdirectory stays in place.
                // list() returns null on an I/O error, and that case is skipped.
                val cacheDir = File(developerOptionsFragment.requireContext().cacheDir.toString() + "/apolloCache")
                if (cacheDir.isDirectory) {
                    val list = cacheDir.list()
                    if (list != null) {
                        for (name in list) {
                            File(cacheDir, name).delete()
                        }
                    }
                }
            }
            4 -> {
                val requireActivity = target as PushNotificationsPopUpDialog
                // The dialog's cancel callback runs before the settings screen is launched.
                requireActivity.onCancelAction.invoke()
                val intent = Intent()
                // From API 26 (O), the app's own notification settings page is opened by passing
                // the package name as an extra. Older versions fall back to the app details
                // screen, addressed by a package: URI.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("android.provider.extra.APP_PACKAGE", requireActivity.requireActivity().getApplicationContext()?.getPackageName())
                } else {
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.addCategory("android.intent.category.DEFAULT")
                    intent.setData(Uri.parse("package:" + requireActivity.requireActivity().getApplicationContext()?.getPackageName()))
                }
                // Records in the dialog's preferences that the settings screen was opened. The
                // flag is written before the activity starts.
                requireActivity.sharedPreferences.edit()?.putBoolean("was_pn_settings_screen_opened", true)?.apply()
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                requireActivity.requireActivity().startActivity(intent)
            }
            5 -> {
                val appxWebViewFragment = target as AppxWebViewFragment
                appxWebViewFragment.toolbarVisible = true
                appxWebViewFragment.appUtils.navigateTo(R.id.action_navigate_to_settings_page, null)
            }
        }
    }
}
