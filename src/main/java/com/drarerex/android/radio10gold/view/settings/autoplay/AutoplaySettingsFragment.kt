/*
 * Shows the autoplay setting as a switch, reading it from the profile id store on each resume and
 * writing it back whenever the user toggles it. Dependencies come from the application component
 * in onAttach. The binding lives from onCreateView to onDestroyView. Listeners are attached during
 * view creation, before the first onResume sets the switch. The switch's content description
 * follows its checked state, both on load and on each toggle.
 */
package com.drarerex.android.radio10gold.view.settings.autoplay

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.businesslogic.manager.ThemeManager
import com.drarerex.android.radio10gold.di.AppComponent2
import com.drarerex.android.radio10gold.databinding.FragmentAutoplaySettingsBinding
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio538.R

class AutoplaySettingsFragment : BaseFragment() {

    private var binding: FragmentAutoplaySettingsBinding? = null

    private lateinit var sharedPreferences: ProfileIdStore
    private lateinit var appXAnalyticsManager: ScreenTracker
    private lateinit var appxSettingsManager: ThemeManager

    /**
     * The fields are filled before super.onAttach, so they are ready before onCreateView uses
     * them.
     */
    override fun onAttach(context: Context) {
        val applicationComponent = (AppXApp.applicationComponent as AppComponent2)
        sharedPreferences = applicationComponent.profileIdStoreProvider.get()
        appXAnalyticsManager = applicationComponent.createGroupAnalytics()
        appxSettingsManager = applicationComponent.themeManagerProvider.get()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val autoplayBinding = FragmentAutoplaySettingsBinding.inflate(inflater, container, false)
        binding = autoplayBinding
        callback?.showContent()

        setupListeners()

        // A screen view is tracked each time the view is created.
        appXAnalyticsManager.trackScreen(AnalyticsEvent.ScreenView("settings - autoplay"))

        return autoplayBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment stops holding the view tree after it is destroyed.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A missing key reads as true, so autoplay counts as on until the user changes it.
        val autoplaySetting = sharedPreferences.preferences.getBoolean("autoplay_main_station", true)
        // The change listener is already attached, so when the stored value differs from the
        // switch's current state, this assignment fires it and writes the same value back.
        binding!!.autoplaySwitch.isChecked = autoplaySetting
        updateSwitchText(autoplaySetting)
    }

    private fun setupListeners() {
        binding?.backButton?.setOnClickListener(AutoplayNavigationListener(defaultId))
        binding?.autoplaySwitch?.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferences.setAutoplaySettings(isChecked)
            updateSwitchText(isChecked)
        }
    }

    private fun updateSwitchText(isChecked: Boolean) {
        binding!!.autoplaySwitch.apply {
            setContentDescription(this, if (isChecked) R.string.btnAutoPlayON else R.string.btnAutoPlayOFF, null)
        }
    }

    companion object {
        /**
         * Action code passed to AutoplayNavigationListener for this screen's back button.
         */
        const val defaultId = 0
    }
}
