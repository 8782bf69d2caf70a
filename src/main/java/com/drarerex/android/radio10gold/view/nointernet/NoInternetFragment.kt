/*
 * Reuses the error-screen layout with no-internet texts and logs an analytics event that describes
 * the connection state each time its view is created. A ConnectivityMonitor from the application
 * component is fetched in onAttach and queried in onCreateView for the transport type and
 * connectivity. Retry clicks go to NoInternetRetryClickListener, which receives this fragment. The
 * host's content and bottom navigation are hidden while the screen is shown.
 */
package com.drarerex.android.radio10gold.view.nointernet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.analytics.FirebaseAnalytics
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.repository.ConnectivityMonitor
import com.drarerex.android.radio10gold.constants.AppXNetworkType
import com.drarerex.android.radio10gold.databinding.FragmentErrorScreenBinding
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio538.R

class NoInternetFragment : BaseFragment() {

    /**
     * Internal, so other code in the module can reach the views. It is null outside the view
     * lifecycle.
     */
    internal var binding: FragmentErrorScreenBinding? = null
    private lateinit var networkChangeRepository: ConnectivityMonitor

    override fun onAttach(context: Context) {
        val applicationComponent = AppXApp.LOCATOR.applicationComponent
        val viewProvider: NavigationManager = applicationComponent.playerViewProvider.get()
        // Set here so that the lateinit monitor is ready when onCreateView reads it.
        networkChangeRepository = applicationComponent.createRepository()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentErrorScreenBinding = FragmentErrorScreenBinding.inflate(inflater, container)
        binding = fragmentErrorScreenBinding

        callback?.let {
            it.hideContent()
            it.hideBottomNavigation()
        }

        val bundle = Bundle()
        // Wi-Fi is checked first, so WIFI is logged when both flags are true. When neither flag is
        // true, NO_NETWORK is logged.
        val networkType = when {
            networkChangeRepository.isWifi -> AppXNetworkType.WIFI
            networkChangeRepository.isMobile -> AppXNetworkType.MOBILE
            else -> AppXNetworkType.NO_NETWORK
        }
        bundle.putString("network_type", networkType.name)
        // Logged as the string "true" or "false", independently of the transport type above.
        bundle.putString("network_availability", networkChangeRepository.isConnected().toString())
        FirebaseAnalytics.getInstance(requireContext()).logEvent("appx_no_internet", bundle)

        fragmentErrorScreenBinding.titleText.text = getString(R.string.there_is_no_internet_connection)
        fragmentErrorScreenBinding.messageText.text = getString(R.string.no_internet_connection_followup)

        fragmentErrorScreenBinding.retryButton.setOnClickListener(NoInternetRetryClickListener(this))
        return fragmentErrorScreenBinding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
