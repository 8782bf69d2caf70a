/*
 * When invoked, makes the label visible and sets its text and accessibility description for the
 * non-stop live indicator.
 */
package com.drarerex.android.radio10gold.view.player

import android.view.View
import android.widget.TextView
import com.drarerex.android.radio538.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.drarerex.android.radio10gold.view.ui.setContentDescription

class LiveIndicatorAction(private val label: TextView) : () -> Unit {
    override fun invoke() {
        val components = arrayOf<View>(label)
        // Dispatchers.Main without immediate dispatch queues this block, so on the main thread the
        // text and description below are set before the label becomes visible.
        GlobalScope.launch(Dispatchers.Main) {
            components.forEach { it.visibility = View.VISIBLE }
        }
        label.apply {
            text = resources.getString(R.string.nonStopLiveIndicator)
            setContentDescription(this, R.string.descExpandedLiveLabel, null)
        }
    }
}
