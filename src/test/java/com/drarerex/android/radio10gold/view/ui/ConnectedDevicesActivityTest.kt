/*
 * Robolectric tests of ConnectedDevicesActivity. With Wi-Fi on, it checks the discovered device
 * list, choosing a device and setting that device's volume. With the network off, it checks the
 * message the player view emits. network() sets the shadow connectivity manager, and the player is
 * initialized before each test. open() builds the activity through ScreenHost.track so the After
 * hook closes it. The chosen device and its volume are read back from the appx connect provider.
 */
package com.drarerex.android.radio10gold.view.ui

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.view.settings.ScreenHost
import com.drarerex.android.radio538.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ConnectedDevicesActivityTest {

    @org.junit.After
    fun close() = ScreenHost.closeAll()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read asks the provider again instead of keeping one instance.
     */
    private val connect get() = AppXApp.LOCATOR.applicationComponent.appxConnectProvider.get()

    private fun network(on: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        // On sets Wi-Fi capabilities on the active network; off sets null, so the network reports
        // no capabilities at all.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, if (on) wifi else null)
    }

    // MainActivity sets the player up before any screen can open this one.
    @org.junit.Before
    fun player() = AppXApp.LOCATOR.applicationComponent.playerProvider.get().initialize()

    /**
     * track registers the activity for closeAll; idling the main looper lets discovery results
     * reach the list before its rows are read.
     */
    private fun open() = ScreenHost.track(Robolectric.buildActivity(ConnectedDevicesActivity::class.java).setup()).get()
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Lists only the children the RecyclerView has laid out, not every adapter item.
     */
    private fun ConnectedDevicesActivity.rows() = viewBinding.rvConnectedDevices.let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun discoveryListsTheDevicesAndTheChosenOneTakesTheVolume() {
        network(true)
        val activity = open()
        val names = activity.rows().map { it.findViewById<TextView>(R.id.tvConnectedDevices)!!.text.toString() }
        // The names serve as the failure message, so a failed check shows what was found.
        assertTrue(names.toString(), names.containsAll(listOf("Woonkamer", "Keuken")))

        activity.rows()[names.indexOf("Keuken")].performClick()
        assertEquals("Keuken", connect.currentDevice.deviceName)
        // Choosing a device also finishes the activity.
        assertTrue(activity.isFinishing)

        // Opened again now that a device is chosen, the screen shows the volume group.
        val volume = open()
        assertEquals(View.VISIBLE, volume.viewBinding.gVolumeControl.visibility)
        volume.viewBinding.sbVolumeLevel.progress = 3
        // Setting progress alone sends nothing; the volume goes out when touch tracking stops, so
        // the test calls that directly.
        volume.onStopTrackingTouch(volume.viewBinding.sbVolumeLevel)
        assertEquals(3, connect.currentDevice.volumeLevel)
    }

    @Test
    fun withoutNetworkItSaysSo() {
        network(false)
        // Subscribed before open() to catch the message emitted while opening; single() also fails
        // if more than one arrives.
        val messages = AppXApp.LOCATOR.applicationComponent.playerViewProvider.get().messageEvents.test()
        open()
        assertEquals(app.getString(R.string.noConnectionExplanation), messages.values().single().message)
    }
}
