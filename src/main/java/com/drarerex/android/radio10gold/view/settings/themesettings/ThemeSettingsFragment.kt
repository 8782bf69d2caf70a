/*
 * Shows the three theme choices (automatic, dark, light) as radio rows and lets the user switch
 * between them. onAttach pulls the view model, theme manager, navigation helper and screen tracker
 * from the application component, so they are ready before onCreateView runs. onCreateView
 * inflates the layout, reads the stored setting, wires the click handlers and observes the view
 * model's state. A click maps the row id to a ThemeSettings value and saves it only when it
 * differs from the cached one. Each Loaded or Updated result then redraws the radio buttons
 * through showSelectedTheme.
 */
package com.drarerex.android.radio10gold.view.settings.themesettings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.manager.ThemeManager
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.ThemeSettingsResult
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.usecase.SetThemeSettingsUseCase
import com.drarerex.android.radio10gold.businesslogic.repository.themeSettings.usecase.ThemeSettingsUseCase
import com.drarerex.android.radio10gold.constants.ThemeSettings
import com.drarerex.android.radio10gold.databinding.RadioGroupBinding
import com.drarerex.android.radio10gold.di.AppComponent2
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio538.R

class ThemeSettingsFragment : BaseFragment() {

    private lateinit var viewModel: ThemeSettingsViewModel

    private lateinit var appXSettingsManager: ThemeManager

    private lateinit var navigationUtils: NavigationHelper

    private lateinit var appXAnalyticsManager: ScreenTracker

    /**
     * Set in onCreateView and cleared in onDestroyView; showSelectedTheme and onViewStateRestored
     * dereference it with !!, so they must only run while a view exists.
     */
    private var binding: RadioGroupBinding? = null

    /**
     * Cached copy of the current setting, used to skip saving when the already chosen option is
     * tapped again; reading it before onCreateView throws because it is lateinit.
     */
    private lateinit var appThemeSetting: ThemeSettings

    override fun onAttach(context: Context) {
        // The theme manager is fetched three times from the same provider, once for each use case
        // and once for this field.
        val appComponent = (AppXApp.LOCATOR.applicationComponent as AppComponent2)
        viewModel = ThemeSettingsViewModel(
                ThemeSettingsUseCase(appComponent.themeManagerProvider.get()),
                SetThemeSettingsUseCase(appComponent.themeManagerProvider.get())
        )

        appXSettingsManager = appComponent.themeManagerProvider.get()

        navigationUtils = appComponent.utilsProvider.get()

        appXAnalyticsManager = appComponent.createGroupAnalytics()

        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = RadioGroupBinding.inflate(layoutInflater, container, false)
        this.binding = binding
        callback?.showContent()

        // Seeds the cache compared in onThemeOptionClicked; the radio buttons themselves are only
        // checked once the view model posts a result.
        appThemeSetting = appXSettingsManager.getThemeSettings()

        binding.backButton.setOnClickListener {
            it.findNavController().navigateUp()
        }

        // Each handler passes the row's root view id, so onThemeOptionClicked relies on those
        // roots having the ids R.id.autoOption, R.id.darkOption and R.id.lightOption.
        binding.autoOption.root.setOnClickListener {
            onThemeOptionClicked(it.id)
        }

        binding.darkOption.root.setOnClickListener {
            onThemeOptionClicked(it.id)
        }

        binding.lightOption.root.setOnClickListener {
            onThemeOptionClicked(it.id)
        }

        binding.autoOption.mainTitle.run {
            setText(ThemeSettings.AUTOMATIC.value)
            setContentDescription(this, R.string.tvDarkThemePreferenceAutomatic, null)
        }

        binding.darkOption.mainTitle.run {
            setText(ThemeSettings.DARK.value)
            setContentDescription(this, R.string.tvDarkThemePreferenceDark, null)
        }

        binding.lightOption.mainTitle.run {
            setText(ThemeSettings.LIGHT.value)
            setContentDescription(this, R.string.tvDarkThemePreferenceLicht, null)
        }

        appXAnalyticsManager.trackScreen(AnalyticsEvent.ScreenView("settings - darkmode"))

        // Tied to viewLifecycleOwner so no update reaches showSelectedTheme after onDestroyView
        // has nulled the binding; both result kinds are drawn the same way.
        viewModel.state.observe(viewLifecycleOwner, Observer {
            when(it){
                is ThemeSettingsResult.Loaded -> {
                    showSelectedTheme(it.themeSettings)
                }
                is ThemeSettingsResult.Updated -> {
                    showSelectedTheme(it.themeSettings)
                }
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only on restore from saved state does the helper get a fresh LiveData holding the
        // recreated view's NavController; the binding exists here because onCreateView runs before
        // this callback.
        if (savedInstanceState != null) {
            // Rebind the navigation controller of the restored view
            navigationUtils.navControllerLiveData = MutableLiveData<NavController>().apply {
                value = binding!!.root.findNavController()
            }

            callback?.showContent()
        }
    }

    /**
     * Example: the cache holds DARK and the light row is tapped, so LIGHT is cached and saved;
     * tapping the dark row while DARK is cached does nothing, and an unknown id returns early.
     */
    internal fun onThemeOptionClicked(viewId: Int) {
        val selectedOption = when(viewId) {
            R.id.autoOption -> { ThemeSettings.AUTOMATIC }
            R.id.darkOption -> { ThemeSettings.DARK }
            R.id.lightOption -> { ThemeSettings.LIGHT }
            else -> {
                return
            }
        }

        if(appThemeSetting != selectedOption) {
            appThemeSetting = selectedOption
            viewModel.saveTheme(selectedOption)
        }
    }

    /**
     * All three buttons are cleared first so exactly one ends up checked; a null theme falls back
     * to automatic.
     */
    private fun showSelectedTheme(theme: ThemeSettings?){
        binding!!.apply {
            autoOption.radioButton.isChecked = false
            darkOption.radioButton.isChecked = false
            lightOption.radioButton.isChecked = false

            when(theme){
                ThemeSettings.AUTOMATIC -> {
                    autoOption.radioButton.isChecked = true
                }
                ThemeSettings.DARK -> {
                    darkOption.radioButton.isChecked = true
                }
                ThemeSettings.LIGHT -> {
                    lightOption.radioButton.isChecked = true
                }
                else -> {
                    autoOption.radioButton.isChecked = true
                }
            }
        }
    }
}
