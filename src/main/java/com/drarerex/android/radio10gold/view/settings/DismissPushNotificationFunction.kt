/*
 * Closes the settings fragment's push notifications dialog if one exists and is currently visible,
 * and otherwise does nothing.
 */
package com.drarerex.android.radio10gold.view.settings

class DismissPushNotificationFunction(private val fragment: SettingsFragment) : Function0<Unit> {
    override operator fun invoke() {
        fragment.pushNotificationsDialog?.apply {
            if (isVisible) {
                dismiss()
            }
        }

    }
}
