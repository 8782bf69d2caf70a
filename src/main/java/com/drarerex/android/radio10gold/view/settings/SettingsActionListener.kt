/*
 * Handles clicks on the settings screen, choosing the behaviour by the action code given at
 * construction. Action 0 opens the push notification settings when the system allows
 * notifications. Otherwise it shows a pop-up dialog that is created once and stored on the
 * fragment, so later clicks reuse it. Any other action picks a title, URL and analytics name from
 * the clicked view's id and opens a web view through the fragment's navigation utilities.
 */
package com.drarerex.android.radio10gold.view.settings

import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import com.drarerex.android.radio10gold.view.settings.pushnotificationssettings.PushNotificationsPopUpDialog
import com.drarerex.android.radio538.R

class SettingsActionListener(private val fragment: SettingsFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when(action) {
            // Push notification settings, or the notifications dialog while notifications are disabled
            0 -> {
                if (NotificationManagerCompat.from(
                        fragment.appxSettingsManager.context
                    ).areNotificationsEnabled()) {
                    fragment.navigationUtils.navigateTo(R.id.action_settingsFragment_to_pushNotificationsSettingsFragment, null)
                } else {
                    // The stored dialog is reused and shown only while it is not already visible,
                    // so repeated taps never stack copies.
                    fragment.pushNotificationsDialog?.let {
                        if (!it.isVisible) {
                            showDialog(it)
                        }
                    } ?: kotlin.run {
                        // The dismiss callback holds the fragment rather than this dialog, so it
                        // acts on whichever dialog the fragment stores when it runs.
                        fragment.pushNotificationsDialog = PushNotificationsPopUpDialog(DismissPushNotificationFunction(fragment))
                        fragment.pushNotificationsDialog?.let { showDialog(it)}
                    }
                }
            }
            // Web pages opened from the settings screen
            else -> {
                var screenName: String? = null
                var logMessage: String? = null
                var url = ""
                // Stays true for cookie, terms and privacy. Only the profile page clears it, which
                // makes that page open in a window.
                var isPrivacyScreen = true
                // For a view id that matches no branch, the title and URL stay empty, screenName
                // and logMessage stay null, and navigation still runs.
                val title = when(view.id) {
                    R.id.cookie -> {
                        screenName = "settings - cookie policy"
                        logMessage = "navigateTo cookie policy"
                        url = fragment.getString(R.string.cookie_policy_url)
                        fragment.getString(R.string.cookiePolicy)
                    }
                    R.id.terms -> {
                        screenName = "settings - terms of service"
                        logMessage = "navigateTo terms of use"
                        url = fragment.getString(R.string.terms_of_use_url)
                        fragment.getString(R.string.termsOfUse)
                    }
                    R.id.privacy -> {
                        screenName = "settings - privacy policy"
                        logMessage = "navigateTo privacy policy"
                        url = fragment.getString(R.string.privacy_policy_url)
                        fragment.getString(R.string.privacyPolicy)
                    }
                    R.id.myProfileOption -> {
                        logMessage = "navigateTo my profile"
                        url = fragment.getString(R.string.my_profile_url)
                        isPrivacyScreen = false
                        fragment.getString(R.string.myProfile)
                    }
                    else -> ""
                }
                logMessage?.let { fragment.d(it) }
                // The profile page sets no screen name, so it passes a null analytics title.
                fragment.navigationUtils.navigateToWebView(title, url, analyticsTitle = screenName, showInWindow = !isPrivacyScreen)
            }
        }
    }

    private fun showDialog(dialog: DialogFragment) {
        // If the fragment is not attached to an activity, the dialog is not shown.
        fragment.activity?.supportFragmentManager?.let {
            dialog.show(it, null)
        }
    }
}
