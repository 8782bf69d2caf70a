package com.drarerex.android.radio10gold.view.ui.actionsheets

/**
 * A row of the sleep-timer sheet: its label and the timer's length in seconds (-1 turns it off).
 */
data class SleepTimerItem(val text: String, val duration: Int)
