/*
 * When invoked, gives the expanded progress bar's right label the live label's accessibility
 * description and leaves its text as it is.
 */
package com.drarerex.android.radio10gold.view.player

import com.drarerex.android.radio10gold.databinding.PlayerScreenBinding
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.view.ui.setContentDescription

class ProgressLabelAction(private val binding: PlayerScreenBinding) : () -> Unit {
    override fun invoke() {
        binding.apply {
            // The same string resource as in LiveIndicatorAction, so both labels are described the
            // same way.
            setContentDescription(expandedProgressBarRightLabel, R.string.descExpandedLiveLabel, null)
        }
    }
}
