/*
 * Row holder that keeps the item binding and the sleep-timer analytics object, which the click
 * listener reads when a row is tapped.
 */
package com.drarerex.android.radio10gold.view.ui.actionsheets

import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.SleepTimerItemBinding
import com.drarerex.android.radio10gold.tracking.group.SleepTimerAnalytics

class SleepTimerViewHolder(
    val binding: SleepTimerItemBinding,
    val sleepTimerAnalytics: SleepTimerAnalytics
) :
    RecyclerView.ViewHolder(binding.root)
