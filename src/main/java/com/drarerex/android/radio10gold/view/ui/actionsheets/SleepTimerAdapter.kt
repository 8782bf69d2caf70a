/*
 * Shows one row per sleep timer option. Each bind sets the row text and a minutes-based content
 * description, then attaches a click listener that carries the item, the holder and the selection
 * callback. Rows are bound by hand, and each holder receives the analytics object that the click
 * listener reads through it.
 */
package com.drarerex.android.radio10gold.view.ui.actionsheets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.drarerex.android.radio10gold.databinding.SleepTimerItemBinding
import com.drarerex.android.radio10gold.tracking.group.SleepTimerAnalytics
import com.drarerex.android.radio538.R
import com.drarerex.android.radio10gold.view.ui.setContentDescription

class SleepTimerAdapter(
    private val items: List<SleepTimerItem>,
    private val sleepTimerSelectedInterface: SleepTimerSelectedInterface,
    private val sleepTimerAnalytics: SleepTimerAnalytics
) : RecyclerView.Adapter<SleepTimerViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SleepTimerViewHolder, position: Int) {
        val item = items[position]
        holder.binding.sleepTimerItemText.run {
            text = item.text
            // Durations are stored in seconds. Integer division gives whole minutes: 900 becomes
            // "15", and the -1 "off" entry becomes "0".
            setContentDescription(this, R.string.tvSleeptimer, "${item.duration / 60}")
        }
        holder.binding.root.setOnClickListener(
            SleepTimerItemClickListener(
                item,
                holder,
                sleepTimerSelectedInterface
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SleepTimerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.sleep_timer_item, parent, false)
        // Binds by hand instead of inflating through the binding class. The row fails fast with a
        // NullPointerException naming the missing text view ID. The cast below throws if the row
        // root is not a ConstraintLayout.
        val sleepTimerText = view.findViewById<TextView>(R.id.sleepTimerItemText)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.sleepTimerItemText)}"
            )
        val binding = SleepTimerItemBinding(view as ConstraintLayout, sleepTimerText)
        return SleepTimerViewHolder(binding, sleepTimerAnalytics)
    }
}
