/*
 * Settings screen with one switch that stores whether push notifications are on, plus a shake
 * gesture that copies a stored id to the clipboard. onAttach injects the managers, and
 * onCreateView builds the view, wires the switch to SettingsCheckedListener and creates the shake
 * detector. onResume syncs the switch from preferences and starts listening to the accelerometer,
 * and onPause stops it. The switch and the listener share the "push_notification_enabled"
 * preference, which the listener writes and this screen reads.
 */
package com.drarerex.android.radio10gold.view.settings.pushnotificationssettings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationManagerCompat
import androidx.navigation.fragment.findNavController

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.businesslogic.manager.ThemeManager
import com.drarerex.android.radio10gold.databinding.FragmentPushNotificationsSettingsBinding
import com.drarerex.android.radio10gold.helper.ShakeDetector
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.podcast.episode.NavigateBackClickListener
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio538.R

internal class PushNotificationsSettingsFragment : BaseFragment(), ShakeDetector.ShakeListener {
    
    /**
     * Its preferences hold the push flag, and its context is also used for the system notification
     * check; set in onAttach.
     */
    lateinit var appXSettingsManager: ThemeManager
    
    lateinit var sharedPreferenceManager: ProfileIdStore
    
    lateinit var appXAnalyticsManager: ScreenTracker
    
    /**
     * Both are created in onCreateView; onResume and onPause rely on them, which holds because the
     * view is created before the first resume.
     */
    lateinit var sensorManager: SensorManager
    lateinit var shakeDetector: ShakeDetector
    
    
    private var binding: FragmentPushNotificationsSettingsBinding? = null
    
    // Copies the stored Salesforce id to the clipboard when the remote flag allows it
    public override fun onShake() {
        // Remote config is read on every shake, so a changed flag applies without re-registering
        // the detector.
        if (AppXApp.LOCATOR.appXRemoteConfig.getConfig().isShakeToCopyEnabled) {
            val randomSalesforceId =
                sharedPreferenceManager.preferences.getString("randomSalesforceId", "")
            randomSalesforceId?.let {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", it)
                clipboard.setPrimaryClip(clip)
            }
        }
    }
    
    override fun onAttach(context: Context) {
        // Assigned before super.onAttach, so they are already set by the time the base class
        // attach logic runs.
        AppXApp.LOCATOR.applicationComponent.apply {
            appXAnalyticsManager = createGroupAnalytics()
            appXSettingsManager = themeManagerProvider.get()
            sharedPreferenceManager = profileIdStoreProvider.get()
        }
        super.onAttach(context)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         binding = FragmentPushNotificationsSettingsBinding.inflate(layoutInflater, container, false)
        callback?.showContent()
        binding?.backButton?.setOnClickListener(NavigateBackClickListener(1))
        // Runs each time the view is created, so coming back from the back stack, which rebuilds
        // the view, tracks the screen again.
        appXAnalyticsManager.trackScreen(AnalyticsEvent.ScreenView("settings - push notifications"))
        // Type 0 makes the listener cast its owner to this class, write the flag and update the
        // label.
        binding!!.notificationsSwitch.setOnCheckedChangeListener(SettingsCheckedListener(this, 0))
        // The context is attached here because onAttach already ran; a null would fail the
        // non-null cast.
        sensorManager = context?.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shakeDetector = ShakeDetector(this)
        return binding!!.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    override fun onPause() {
        sensorManager.unregisterListener(shakeDetector)
        super.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        // When the key is absent, notifications count as enabled.
        val isPushNotificationsEnabled =
            with(appXSettingsManager.preferences) { this.preferences.getBoolean("push_notification_enabled", true) }
        // Assigning isChecked fires the checked listener only when the state changes, and that
        // listener rewrites the same flag; the direct label update below covers the unchanged
        // case.
        binding!!.notificationsSwitch.isChecked = isPushNotificationsEnabled
        updateSwitchLabel(isPushNotificationsEnabled)
        sensorManager.registerListener(
            shakeDetector, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
            SensorManager.SENSOR_DELAY_NORMAL
        )
        // Leave this screen when notifications are turned off at system level
        val hasPermission = NotificationManagerCompat.from(appXSettingsManager.context).areNotificationsEnabled()
        // Popping happens after the detector is registered; the resulting onPause unregisters it
        // again.
        if (!hasPermission)
            findNavController().popBackStack()
    }
    
    /**
     * Dereferences binding, so callers must use it only while the view exists, between
     * onCreateView and onDestroyView.
     */
    fun updateSwitchLabel(isChecked: Boolean) {
        with(binding!!.notificationsSwitch) {
            if (isChecked)
                setContentDescription(this, R.string.btnPushNotificationON, null)
            else
                setContentDescription(this, R.string.btnPushNotificationOFF, null)
        }
    }
}
