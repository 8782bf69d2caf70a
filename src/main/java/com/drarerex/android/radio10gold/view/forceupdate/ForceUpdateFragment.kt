/*
 * Builds a force-update screen whose description and button label come from the remote config's
 * forceUpdate section. The button opens the store through OpenStoreClickListener.
 */
package com.drarerex.android.radio10gold.view.forceupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.databinding.FragmentForceUpdateBinding
import com.drarerex.android.radio10gold.view.BaseFragment

class ForceUpdateFragment : BaseFragment() {

    /**
     * Evaluated once, when the fragment is constructed. Every view this instance creates reads
     * description and buttonText from this same object.
     */
    private val forceUpdateConfig = AppXApp.LOCATOR.appXRemoteConfig.forceUpdate

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent set to false, and the binding's root is returned for the
        // fragment manager to attach.
        return FragmentForceUpdateBinding.inflate(
            inflater,
            container,
            false
        ).run {
            tvDesc.text = forceUpdateConfig.description
            btnForceUpdate.also { button ->
                button.text = forceUpdateConfig.buttonText
                button.setOnClickListener(OpenStoreClickListener(this@ForceUpdateFragment))
            }
            root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
