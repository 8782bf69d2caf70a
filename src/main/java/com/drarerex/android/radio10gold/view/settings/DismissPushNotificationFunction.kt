package com.drarerex.android.radio10gold.view.settings

import kotlin.jvm.internal.FunctionReference

class DismissPushNotificationFunction(fragment: SettingsFragment)
    : FunctionReference(0, fragment, SettingsFragment::class.java, "dismissPushNotificationDialog", "dismissPushNotificationDialog()V", 0), Function0<Unit> {
    /**
     * Only a visible dialog is dismissed. With no dialog stored on the fragment, nothing happens.
     */
    override operator fun invoke() {
        (receiver as SettingsFragment).pushNotificationsDialog?.apply {
            if (isVisible) {
                dismiss()
            }
        }

    }
}
