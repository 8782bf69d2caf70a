/*
 * Drives ConnectivityMonitor through Robolectric's ConnectivityManager shadow. activeTransport
 * swaps the capabilities of the active network. The test fires the monitor's registered callback
 * once, then reads isConnected and the type flags against new capabilities. Finally it checks, in
 * order, what the state and type subjects recorded.
 */
package com.drarerex.android.radio10gold.businesslogic.repository

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectivityMonitorTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * A null transport sets no capabilities on the active network, which the check at the end
     * expects to read as disconnected.
     */
    private fun activeTransport(transport: Int?) {
        val capabilities = transport?.let {
            ShadowNetworkCapabilities.newInstance().also { c -> shadowOf(c).addTransportType(it) }
        }
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    /** The registered callback refreshes the state; ethernet counts as wifi, cellular as mobile. */
    @Test
    fun reportsConnectionAndTypeFromTheActiveNetwork() {
        val monitor = ConnectivityMonitor(context)
        val states = monitor.connectionStateSubject.test()
        val types = monitor.connectionTypeSubject.test()

        activeTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        // single() also checks that the monitor registered exactly one network callback.
        shadowOf(connectivityManager).networkCallbacks.single().onAvailable(connectivityManager.activeNetwork!!)
        assertTrue(monitor.isWifi)

        activeTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertTrue(monitor.isConnected())
        assertTrue(monitor.isMobile)
        // Cellular clears the wifi flag, so the two type flags are not both true.
        assertFalse(monitor.isWifi)

        activeTransport(null)
        assertFalse(monitor.isConnected())

        // The first false is recorded before any network is set, and the last false follows the
        // network without capabilities.
        states.assertValues(false, true, true, false)
        // Ethernet is reported as TYPE_WIFI, as the test's own comment states.
        types.assertValues(ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE)
    }
}
