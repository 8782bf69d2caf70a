/*
 * Colors tab labels by their selection state and passes the selected label's text to the callback.
 */
package com.drarerex.android.radio10gold.utils.extensions

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.drarerex.android.radio538.R

class TabColorListener(private val tabSelectionListener: TabSelectionCallback) : TabLayout.OnTabSelectedListener {
    /**
     * Reselecting a tab neither recolors it nor notifies the callback.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    /**
     * Only tabs whose custom view is a TextView are colored or reported. A null tab or any other
     * view is ignored.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let {
            it.setTextColor(ContextCompat.getColor(tab.view.context, R.color.primary_text_1))
            val selectedTabText = it.text.toString()
            tabSelectionListener.onTabSelected(selectedTabText)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        (tab?.customView as? TextView)?.let {
            it.setTextColor(ContextCompat.getColor(tab.view.context, R.color.secondary_text_1))
        }
    }
}
