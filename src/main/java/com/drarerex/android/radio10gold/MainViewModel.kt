/*
 * Holds the main activity's state as plain mutable properties of a ViewModel, so the values
 * outlive activity recreation; it has no logic, and callers read and write the fields directly.
 */
package com.drarerex.android.radio10gold

import androidx.lifecycle.ViewModel
import com.drarerex.android.radio10gold.businesslogic.model.v2.PlaybackRequest
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.view.MainView
import com.drarerex.android.radio10gold.view.MainViewState

/**
 * The view model of the main activity
 */
class MainViewModel: ViewModel(), Loggable {
    override val logTag = "MainViewModel"

    var isPlayerReady = false
    var shouldRefresh = false
    /**
     * PlayerSwitchAction clears this and expands the player when it is set.
     */
    var pendingPlayback = false
    var currentItem: PlaybackRequest? = null

    var selectedIndex = 0
    var isLiveContent = false

    var lastUpdateTime: Long = 0

    var viewState: MainViewState? = null

    // Startup and the state MainActivity saves and restores across recreation
    var isStartupFinished = false
    var isStartupCalled = false
    var view: MainView? = null
    var activeIndex = 0
    var activeCollection: PlaybackRequest? = null
    var isPlayerRunning = false
    var timerState: Long = 0
    var isPlayerExpanded = false
}
