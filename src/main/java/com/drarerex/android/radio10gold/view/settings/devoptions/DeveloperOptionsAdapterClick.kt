package com.drarerex.android.radio10gold.view.settings.devoptions

import android.view.View

/**
 * A tap on an environment row hands the row's position to the adapter's selection callback.
 */
class DeveloperOptionsAdapterClick(
    private val adapter: DeveloperOptionsAdapter,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onOptionSelected(position)
    }
}
