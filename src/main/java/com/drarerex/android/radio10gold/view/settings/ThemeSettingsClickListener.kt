/*
 * Sends the settings screen to the theme settings screen through the fragment's navigation
 * utilities, passing no arguments, on every click.
 */
package com.drarerex.android.radio10gold.view.settings

import android.view.View
import com.drarerex.android.radio538.R

class ThemeSettingsClickListener(private val fragment: SettingsFragment): View.OnClickListener {
    
    override fun onClick(view: View) {
        fragment.navigationUtils.navigateTo(R.id.action_settingsFragment_to_themeSettingsFragment, null)
    }
}
