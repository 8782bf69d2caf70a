/*
 * On a layout pass, attaches a new PlayerFragment to the player container, or clears the container
 * and replaces the fragment when the view model reports the player ready. The activity's
 * pendingFlag blocks a second attach while one is under way. In that case nothing is scheduled.
 * Otherwise a PlayerSwitchAction is posted after 200 ms and its disposable is kept in the
 * activity's composite. The listener unregisters itself on every path, so it acts once per
 * registration.
 */
package com.drarerex.android.radio10gold

import android.view.ViewTreeObserver
import androidx.fragment.app.commit
import com.drarerex.android.radio10gold.view.player.PlayerFragment
import com.drarerex.android.radio10gold.view.ui.PlayerNestedScrollView
import com.drarerex.android.radio10gold.utils.extensions.postDelay
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Listener that, as an extension of [android.view.ViewTreeObserver.OnGlobalLayoutListener],
 * attaches the [PlayerFragment] to the player container once the layout is drawn and then
 * removes itself from the [ViewTreeObserver].
 *
 * @param activity Reference to the MainActivity.
 * @param viewTreeObserver The [ViewTreeObserver] who's notifying the view being drawn.
 */
internal class GlobalLayoutListener (
    private val activity: MainActivity,
    private val viewTreeObserver: ViewTreeObserver,
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        var disposable: Disposable

        val view =
            (activity.viewBinding.playerContainer as PlayerNestedScrollView)

        // return@outer leaves only this block, so the listener removal at the end still runs.
        run outer@{
            // Fresh attach: no player fragment is flagged ready and the container has no children.
            if (!MainActivity.playerFragmentReady && view.childCount == 0) {
                if (!activity.pendingFlag) {
                    activity.pendingFlag = true
                    activity.navigationManager.readySubject.onNext(Unit)
                    activity.playerFragment = PlayerFragment()
                    // allowStateLoss lets the commit proceed even after the activity has saved its
                    // state.
                    activity.supportFragmentManager.commit(allowStateLoss = true) {
                        add(view.id, activity.playerFragment!!)
                    }
                } else {
                    return@outer
                }
            } else {
                // When the view model does not report the player ready, nothing is replaced, but
                // the switch action below is still posted.
                if (activity.getMainViewModel().isPlayerReady) {
                    // The ready and navigation-initialized flags are cleared before the old views
                    // are removed and the fragment is rebuilt.
                    activity.getMainViewModel().isPlayerReady = false
                    activity.navigationUtils.initialized = false

                    (activity.viewBinding.playerContainer as PlayerNestedScrollView).removeAllViews()

                    if (!activity.pendingFlag) {
                        activity.pendingFlag = true
                        activity.navigationManager.readySubject.onNext(Unit)
                        activity.playerFragment = PlayerFragment()
                        activity.supportFragmentManager.commit(allowStateLoss = true) {
                            replace(view.id, activity.playerFragment!!)
                        }
                    } else {
                        return@outer
                    }
                }
            }
            disposable = 200L.postDelay(PlayerSwitchAction(activity))
            activity.compositeDisposable.add(disposable)
        }

        // Removing a listener from an observer that is no longer alive throws, hence the check.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    }
}
