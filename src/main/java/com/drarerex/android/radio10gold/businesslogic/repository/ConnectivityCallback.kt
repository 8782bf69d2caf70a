package com.drarerex.android.radio10gold.businesslogic.repository

import android.net.ConnectivityManager
import android.net.Network

/**
 * Refreshes the monitor's state whenever a matching network comes or goes.
 */
class ConnectivityCallback(private val monitor: ConnectivityMonitor) : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        monitor.updateNetworkState()
    }

    override fun onLost(network: Network) {
        monitor.updateNetworkState()
    }
}
