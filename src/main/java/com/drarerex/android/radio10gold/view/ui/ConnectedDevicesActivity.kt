/*
 * Lists the devices found by AppXConnectManager, hands the one the user picks to the player
 * manager, and sets the current device's volume from a seek bar. onCreate gets its collaborators
 * from the app component, binds the list adapter to the manager's discoveredDevices, and sizes the
 * seek bar from the current device's maximum volume. onResume starts HEOS and Chromecast discovery
 * and registers this activity as device and playback listener, but only while the network is
 * connected. onPause undoes that only if the listenersRegistered flag says it was done. Device
 * callbacks refresh the list, and connection or volume callbacks copy the device's volume back
 * into the seek bar.
 */
package com.drarerex.android.radio10gold.view.ui

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarerex.android.appx_connect.AppXConnectDevice
import com.drarerex.android.appx_connect.AppXConnectDeviceType
import com.drarerex.android.appx_connect.AppXConnectLogger
import com.drarerex.android.appx_connect.AppXConnectManager
import com.drarerex.android.appx_connect.AppXConnectPlayState
import com.drarerex.android.appx_connect.DeviceListener
import com.drarerex.android.appx_connect.DeviceSessionListener
import com.drarerex.android.appx_connect.PlaybackListener
import com.drarerex.android.appx_connect.model.AppXConnectError
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.model.MessageModel
import com.drarerex.android.radio10gold.businesslogic.repository.ConnectivityMonitor
import com.drarerex.android.radio10gold.businesslogic.v2.player.AppXPlayerManager
import com.drarerex.android.radio10gold.constants.MessageType
import com.drarerex.android.radio10gold.databinding.SeekBarBinding
import com.drarerex.android.radio10gold.di.AppComponent2
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.radio10gold.view.adapters.connecteddevices.ConnectedDevicesAdapter
import com.drarerex.android.radio10gold.view.adapters.connecteddevices.ConnectedDevicesItemListener
import com.drarerex.android.radio538.R
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConnectedDevicesActivity : AppCompatActivity(), ConnectedDevicesItemListener, DeviceSessionListener,
    DeviceListener, PlaybackListener,
    OnSeekBarChangeListener, Loggable {

    lateinit var viewBinding: SeekBarBinding

    private lateinit var rvAdapter: ConnectedDevicesAdapter

    private val disposables = CompositeDisposable()

    private lateinit var appXAnalyticsManager: ScreenTracker

    private lateinit var appXConnect: AppXConnectManager

    private lateinit var navigationManager: NavigationManager

    private lateinit var appXPLayerManager: AppXPlayerManager

    private lateinit var networkChangeRepository: ConnectivityMonitor

    /**
     * Set true only in onResume's connected branch and cleared in onPause, so a pause after an
     * offline resume does not remove listeners or stop a discovery that never started.
     */
    private var listenersRegistered = false

    override public val logTag = "ConnectedDevicesActivity"

    @OptIn(DelicateCoroutinesApi::class)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent: AppComponent2 = AppXApp.LOCATOR.applicationComponent

        appXAnalyticsManager = appComponent.createGroupAnalytics()
        appXConnect = appComponent.appxConnectProvider.get()
        navigationManager = appComponent.playerViewProvider.get()
        appXPLayerManager = appComponent.playerProvider.get()
        networkChangeRepository = appComponent.createRepository()

        appComponent.utilsProvider.get()

        val inflater = this.layoutInflater
        viewBinding = SeekBarBinding.inflate(inflater, null, false)
        setContentView(viewBinding.root)


        navigationManager.activateShowNavigation()

        val layoutManager = LinearLayoutManager(this)
        viewBinding.rvConnectedDevices.setLayoutManager(layoutManager)
        val devices = appXConnect.discoveredDevices
        // Later device callbacks only call notifyDataSetChanged and pass no new list, so the
        // adapter shows whatever the object handed in here holds at that time.
        rvAdapter = ConnectedDevicesAdapter(this, devices, this)
        viewBinding.rvConnectedDevices.setAdapter(rvAdapter)

        // PodcastClickListener's close branch (the class stays out of the build)
        viewBinding.ivCloseConnectedDevices.setOnClickListener { finish() }

        // The value is null when no device is current, and then the seek bar keeps the max from
        // its layout.
        val max = appXConnect.currentDevice?.maxVolumeLevel
        AppXConnectLogger.log("Command: Get max volume = $max")
        if (max != null) {
            viewBinding.sbVolumeLevel.setMax(max)
        }

        // if not phone device than make visible volume control view
        appXConnect.currentDevice?.let { device ->
            val volumeControl = viewBinding.gVolumeControl
            // A phone hides the volume group and any other type shows it; with no current device
            // neither branch runs and the layout's visibility stays.
            if (device.type == AppXConnectDeviceType.PHONE) {
                GlobalScope.launch(Dispatchers.Main) {
                    volumeControl.visibility = View.GONE
                }
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    volumeControl.visibility = View.VISIBLE
                }
            }
        }

        // The listener is attached before updateVolumeUi sets the progress, but onProgressChanged
        // is empty, so setting the progress from code sends no command to the device.
        viewBinding.sbVolumeLevel.setOnSeekBarChangeListener(this)

        appXAnalyticsManager.trackScreen(AnalyticsEvent.ScreenView("connect"))
        updateVolumeUi()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Disposes the composite so it cannot be used again; the activity has to be created anew
        // to hold subscriptions.
        disposables.dispose()
    }

    public override fun onPause() {
        super<AppCompatActivity>.onPause()

        // Discovery and listeners are torn down only when onResume set them up.
        if (listenersRegistered) {
            listenersRegistered = false
            appXConnect.apply {
                removePlaybackListener(this@ConnectedDevicesActivity)
                removeDeviceListener(this@ConnectedDevicesActivity)
                AppXConnectLogger.log("Stop Discovery")
                stopDiscovery()
            }
        }
    }

    public override fun onResume() {
        super<AppCompatActivity>.onResume()

        // When offline, discovery is not started and the flag stays false, and an error message
        // built from noConnectionExplanation is pushed to navigationManager.messageEvents.
        val networkHasConnection = networkChangeRepository.isConnected()
        if (networkHasConnection) {
            appXConnect.apply {
                val deviceTypes = listOf(AppXConnectDeviceType.HEOS, AppXConnectDeviceType.CHROMECAST)

                AppXConnectLogger.log("=======================================")
                AppXConnectLogger.log("Start Discovery")

                startDiscovery(deviceTypes, this@ConnectedDevicesActivity)
                addDeviceListener(this@ConnectedDevicesActivity)
                addPlaybackListener(this@ConnectedDevicesActivity)
                // The flag is raised only after discovery has started and both listeners are
                // added, which matches the three calls onPause reverses.
                this@ConnectedDevicesActivity.listenersRegistered = true
            }
        } else {
            navigationManager.messageEvents.onNext(
                MessageModel(
                    getString(
                        R.string.noConnectionExplanation
                    ), MessageType.ERROR
                )
            )
        }
    }

    /**
     * Volume is sent once, when the user lets go of the thumb, not on every step. The value runs
     * from 0 to the seek bar max: with a max of 100 and the thumb released at 40,
     * setVolumeLevel(40) is called. Nothing is sent when no device is current.
     */
    public override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (seekBar != null) {
            val progress = seekBar.progress
            AppXConnectLogger.log("Command: Set volume = $progress")
            appXConnect.currentDevice?.setVolumeLevel(progress)
        }
    }

    /**
     * After the player manager gets the chosen device, finish closes the screen, and the following
     * onPause stops discovery if it had been started.
     */
    public override fun onDeviceSelected(device: AppXConnectDevice) {
        appXPLayerManager.onDeviceEvent(device)
        finish()
    }

    public override fun onDeviceFound(device: AppXConnectDevice) {
    }
    public override fun onDeviceLost(device: AppXConnectDevice) {
    }
    /**
     * No list is passed in, so the whole list is redrawn from the adapter's existing data.
     */
    public override fun onDeviceAdded(device: AppXConnectDevice) {
        rvAdapter.notifyDataSetChanged()
    }
    public override fun onDeviceUpdated(device: AppXConnectDevice) {
        rvAdapter.notifyDataSetChanged()
    }
    /**
     * A new connection can change the current device, so its volume is read again to keep the seek
     * bar in step.
     */
    public override fun onDeviceConnected(device: AppXConnectDevice) {
        rvAdapter.notifyDataSetChanged()
        updateVolumeUi()
    }

    public override fun onPositionChanged(position: Int, duration: String?) {
    }

    public override fun onPlayStateChanged(
        playbackState: AppXConnectPlayState,
        details: String?,
        error: AppXConnectError?
    ) {
    }
    public override fun onStopped() {
    }
    /**
     * Volume changes reported by the device, including ones made elsewhere, are copied back into
     * the seek bar here.
     */
    public override fun onVolumeChanged() {
        updateVolumeUi()
    }
    /**
     * Returns the current device's deviceId, or null when no device is current.
     */
    override fun getDeviceName(): String? {
        return appXConnect.currentDevice?.deviceId
    }

    public override fun onLoading() {
    }
    public override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
    }
    public override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    /**
     * Reads the current device's volume into the seek bar and falls back to 0 when no device is
     * current. For example, a device at volume 25 puts the thumb at 25, and with no device the
     * thumb goes to 0.
     */
    fun updateVolumeUi() {
        val volume = appXConnect.currentDevice?.volumeLevel
        AppXConnectLogger.log("Command: Get volume = $volume")
        viewBinding.sbVolumeLevel.setProgress(volume ?: 0)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
