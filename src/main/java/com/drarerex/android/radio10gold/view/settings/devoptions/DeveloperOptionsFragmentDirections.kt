package com.drarerex.android.radio10gold.view.settings.devoptions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.drarerex.android.radio538.R

/**
 * The navigation actions of the developer options destination (as Safe Args generates them).
 */
class DeveloperOptionsFragmentDirections private constructor() {
    companion object {
        fun actionDeveloperOptionsToFragmentLogs(): NavDirections =
            ActionOnlyNavDirections(R.id.action_developerOptions_to_fragmentLogs)
    }
}
