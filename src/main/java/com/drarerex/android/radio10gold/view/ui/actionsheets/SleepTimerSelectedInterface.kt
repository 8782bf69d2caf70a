package com.drarerex.android.radio10gold.view.ui.actionsheets

/**
 * Receives the sleep-timer choice: seconds until playback stops, or -1 to turn the timer off.
 */
interface SleepTimerSelectedInterface {
    fun onSleepTimerSelected(seconds: Int)

    fun dismissSleepTimerSheet()
}
