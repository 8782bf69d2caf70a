/*
 * Builds the settings screen: onAttach pulls the view model, stores and trackers from the app
 * locator, then onCreateView inflates the layout, labels the link rows, wires the click listeners
 * and shows the stored autoplay flag. The theme label is filled in later: the view model runs the
 * settings use case, and the state observer writes the theme value into the bound view. When
 * remote config requires consent, the fragment registers itself as a consent listener and shows a
 * message on onReady. onDestroyView removes that listener and drops the binding, so the two calls
 * pair up across each view lifecycle.
 */
package com.drarerex.android.radio10gold.view.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.businesslogic.manager.ThemeManager
import com.drarerex.android.radio10gold.businesslogic.repository.settings.SettingsEvent
import com.drarerex.android.radio10gold.businesslogic.repository.settings.usecase.SettingsUseCase
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentListener
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2
import com.drarerex.android.radio10gold.constants.MessageType
import com.drarerex.android.radio10gold.databinding.SettingsPanelBinding
import com.drarerex.android.radio10gold.tracking.AnalyticsEvent
import com.drarerex.android.radio10gold.tracking.group.ScreenTracker
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio10gold.view.errorscreen.ErrorScreenClickListener
import com.drarerex.android.radio10gold.view.podcast.NavigationClickListener
import com.drarerex.android.radio10gold.view.podcast.episode.EpisodeActionClickListener
import com.drarerex.android.radio10gold.view.settings.pushnotificationssettings.PushNotificationsPopUpDialog
import com.drarerex.android.radio10gold.view.ui.setContentDescription
import com.drarerex.android.radio10gold.view.ui.setVisibility
import com.drarerex.android.radio538.R

class SettingsFragment : BaseFragment(), Loggable, ConsentListener {

    override val logTag = "SettingsFragment"

    private lateinit var viewModel: SettingsViewModel
    private lateinit var sharedPreferenceManager: ProfileIdStore
    internal lateinit var navigationUtils: NavigationHelper
    private lateinit var appXAnalyticsManager: ScreenTracker
    internal lateinit var appxSettingsManager: ThemeManager
    internal var pushNotificationsDialog: PushNotificationsPopUpDialog? = null

    private var binding: SettingsPanelBinding? = null

    override fun onAttach(context: Context) {
        // Every lateinit field is assigned here, before the view exists, because onCreateView
        // reads them; touching one before onAttach would throw
        // UninitializedPropertyAccessException.
        with(AppXApp.LOCATOR.applicationComponent){
            viewModel = SettingsViewModel(
                SettingsUseCase(
                    appXSettingsManager = themeManagerProvider.get()
                )
            )
            sharedPreferenceManager = profileIdStoreProvider.get()
            navigationUtils = utilsProvider.get()
            appXAnalyticsManager = this.createGroupAnalytics()
            appxSettingsManager = themeManagerProvider.get()
        }
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
             R.layout.fragment_settings,
            container,
            false
        )
        // The binding is kept in a field for the state observer and onDestroyView, while the local
        // val serves the setup below.
        val binding = SettingsPanelBinding.bind(view)
        this.binding = binding
        callback?.showContent()
        // One listener instance, built with 1, is shared by the terms, privacy, cookie and profile
        // rows; the push notifications row gets its own instance built with 0.
        val clickListener = SettingsActionListener(this, 1)
        // Each link row reuses the same included layout, so only the visible title and its
        // accessibility description differ between them.
        with(binding.editConsentContainer) {
            externalLinkTitle.apply {
                text = getString(R.string.editConsent)
            }
            setContentDescription(externalLinkTitle, R.string.tvCookieSettingsTitle, null)
        }
        with(binding.terms) {
            externalLinkTitle.apply {
                // Formatting with "%s" returns the resource string unchanged.
                text = String.format("%s", getString(R.string.termsOfUse))
            }
            setContentDescription(externalLinkTitle, R.string.tvTermsOfUseTitle, null)
        }
        with(binding.privacy) {
            externalLinkTitle.apply {
                text = String.format("%s", getString(R.string.privacyPolicy))
            }
            setContentDescription(externalLinkTitle, R.string.tvPrivacyDeclarationTitle, null)
        }
        with(binding.cookie) {
            externalLinkTitle.apply {
                text = String.format("%s", getString(R.string.cookiePolicy))
            }
            setContentDescription(externalLinkTitle, R.string.tvCookieStatementTitle, null)
        }
        binding.terms.container.setOnClickListener(clickListener)
        binding.privacy.container.setOnClickListener(clickListener)
        binding.cookie.container.setOnClickListener(clickListener)
        binding.myProfileOption.setOnClickListener(clickListener)
        // The label is built from fixed literals, giving "Version 8.1.0 (1500000106)", although
        // the container holding it is hidden further down.
        binding.tvDeveloperOptionsDescription.apply {
            text = String.format(
                "Version %s (%d)", "8.1.0",
                1500000106
            )
        }
        val isAutoplayOn = sharedPreferenceManager.getAutoplayMainStation()
        // The flag is a Boolean, so false takes the else branch and shows the off text.
        binding.stateAutoplayText.text = when (isAutoplayOn) {
            true -> getString(R.string.on)
            else -> getString(R.string.off)
        }

        binding.pushNotificationsContainer.setOnClickListener(SettingsActionListener(this, 0))

        // Theme
        binding.darkThemeContainer.setOnClickListener(
            ThemeSettingsClickListener(this)
        )
        binding.autoplayContainer.setOnClickListener(
            EpisodeActionClickListener(this, 1)
        )

        setupConsent(binding)

        binding.backButton.setOnClickListener(NavigationClickListener(1))

        appXAnalyticsManager.trackScreen(AnalyticsEvent.ScreenView(analyticsValue = "settings"))

        // Bound to viewLifecycleOwner, the observer stops before onDestroyView clears the binding,
        // which is why the non-null assertion below does not meet a null binding. Events other
        // than a theme change are ignored.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            if (event is SettingsEvent.ThemeSettingsChangedEvent) {
                with(this.binding!!) {
                    stateDarkThemeText.text =
                        event.themeSettings.value
                }
            }
        }

        // The developer options row is hidden on every build, whatever text was set into it above.
        setVisibility(View.GONE, binding.developerOptionsContainer)

        // The use case runs with a Unit input, and the handler is given the view model. The result
        // reaches the screen only through the state observer above.
        viewModel.execute(
                viewModel.settingsUseCase,
                Unit,
                ThemeSettingsResultHandler(viewModel)
        )

        return view
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The listener added in setupConsent goes with the view, so onReady never reaches a
        // detached fragment.
        ConsentManager2.removeListener(this)
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // itself lives on.
        binding = null
    }

    override fun onConsentChanged(consented: Boolean) {
    }

    override fun onReady() {
        // onReady is the only consent callback that acts; it shows an info message through the
        // host callback, which may be null.
        callback?.showMessage(getString(R.string.consent_changed_message), 1, MessageType.INFO)
    }

    override fun onReset() {
    }

    override fun onFlowFinished() {
    }

    override fun onError(
        errorCode: Int,
        message: String
    ) {
    }



    private fun setupConsent(binding: SettingsPanelBinding) {
        // The remote config is read on every view creation, so a changed flag applies the next
        // time the screen is built.
        if (AppXApp.LOCATOR.appXRemoteConfig.getConfig().consentRequired) {
            // Ensure SDK is started
            if (!ConsentManager2.isStarted()) {
                // The SDK is started only when it is not already running, so returning to this
                // screen does not start it twice.
                ConsentManager2.startSdk(requireContext())
            }
            // Registration happens once per created view and is undone in onDestroyView.
            ConsentManager2.addListener(this)
            binding.editConsentContainer.container.setOnClickListener(
                ErrorScreenClickListener(
                    2, this
                )
            )
        } else {
            // Without required consent the edit consent row is hidden and gets no click listener.
            binding.editConsentContainer.container.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
