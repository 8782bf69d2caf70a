package com.drarerex.android.radio10gold.view.player

import androidx.work.impl.p0
import com.drarerex.android.radio10gold.databinding.PlayerScreenBinding
import com.drarerex.android.radio538.R

/**
 * Called as a plain function. Only the right-hand progress label is touched.
 */
class ProgressLabelAction(private val binding: PlayerScreenBinding) : () -> Unit {
    override fun invoke() {
        binding.apply {
            p0.G(expandedProgressBarRightLabel, R.string.descExpandedLiveLabel, null)
        }
    }
}
