package com.drarerex.android.radio10gold.view.settings.devoptions

import android.view.View
import androidx.navigation.Navigation

/**
 * Back button of a screen in a navigation graph: pops that graph's back stack.
 */
class BackClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        Navigation.findNavController(view).popBackStack()
    }
}
