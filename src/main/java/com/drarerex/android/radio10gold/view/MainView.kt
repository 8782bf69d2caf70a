package com.drarerex.android.radio10gold.view

import com.drarerex.android.radio10gold.constants.MessageType

/**
 * The main activity as its screens see it (BaseFragment.callback): content and bottom-navigation
 * visibility, the startup flow, messages and the sizes of the bars above the content.
 */
interface MainView : MainViewState {
    fun showContent()

    fun hideContent()

    fun hideBottomNavigation()

    fun showMainScreen()

    fun switchToNextScreen()

    fun onSplashScreenShown()

    fun onForceUpdateRequired()

    fun showMessage(message: String?, duration: Int, type: MessageType)

    fun getToolbarHeight(): Int?

    fun getToolbarWidth(): Int?

    fun getStatusBarHeight(): Int
}
