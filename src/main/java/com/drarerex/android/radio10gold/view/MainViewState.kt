package com.drarerex.android.radio10gold.view

/**
 * The main screen as its view model drives it: the startup flow either shows the splash screen
 * or, for a restored activity, sets up the main screen at once.
 */
interface MainViewState {
    fun startSplashScreen()

    fun setupMainScreen()
}
