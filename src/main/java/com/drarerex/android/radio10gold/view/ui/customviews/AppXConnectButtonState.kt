package com.drarerex.android.radio10gold.view.ui.customviews

/**
 * The look of the connect button: connected to a device (or the phone) or connecting.
 */
enum class AppXConnectButtonState {
    CONNECTED,
    CONNECTING
}
