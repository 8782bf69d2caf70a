package com.drarerex.android.radio10gold.view

import android.content.Context
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * Base of the app's screens. While attached, callback is the hosting activity as a MainView.
 */
abstract class BaseFragment : Fragment() {

    var callback: MainView? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = context as? MainView
    }

    override fun onDetach() {
        callback = null
        super.onDetach()
    }

    /** Debug log under the screen's class name. */
    fun d(message: String) {
        Timber.tag(javaClass.simpleName).d(message)
    }
}
