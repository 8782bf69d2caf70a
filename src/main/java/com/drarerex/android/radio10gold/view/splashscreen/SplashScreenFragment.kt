/*
 * Holds the user on a splash screen until remote config is initialized, no forced update is
 * pending, consent is finished where the config requires it, and all startup workers have
 * completed; then it asks the host callback to move to the next screen. It registers with the
 * startup manager and the consent manager when the view is created and unregisters in onDestroy.
 * Consent changes, finished work and onResume all rerun the same completion check. The forceUpdate
 * flag is set only when the remote config worker completes, and while true it stops the check
 * before consent or navigation.
 */
package com.drarerex.android.radio10gold.view.splashscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentListener
import com.drarerex.android.radio10gold.businesslogic.v2.consent.ConsentManager2
import com.drarerex.android.radio10gold.databinding.ProgressRecyclerBinding
import com.drarerex.android.radio10gold.startup.AppXStartupWorkerStatus
import com.drarerex.android.radio10gold.startup.StartupListener
import com.drarerex.android.radio10gold.utils.Loggable
import com.drarerex.android.radio10gold.utils.NavigationHelper
import com.drarerex.android.radio10gold.view.BaseFragment
import com.drarerex.android.radio538.R
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SplashScreenFragment : BaseFragment(), ConsentListener, StartupListener,
    Loggable {

    override val logTag: String = "SplashScreenFragment"

    private var binding: ProgressRecyclerBinding? = null
    private val compositeDisposable = CompositeDisposable()

    private lateinit var navigationUtils: NavigationHelper

    /**
     * Written by onWorkerCompleted from the version comparison and read by
     * checkIfSplashScreenShouldComplete.
     */
    private var forceUpdate = false

    override fun onAttach(context: Context) {
        // Resolved here because onWorkerCompleted navigates with it, and a lateinit property
        // throws if read before assignment.
        navigationUtils = AppXApp.AppXLocator.applicationComponent.utilsProvider.get()
        super.onAttach(context)
        callback?.onSplashScreenShown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        logWithDefaults("onCreateView()")

        // Listeners stay registered until onDestroy rather than onDestroyView, so callbacks can
        // arrive after the binding is gone, which is why the check reads the binding with
        // null-aware calls.
        AppXApp.AppXLocator.startupManager.addListener(this)

        ConsentManager2.addListener(this)

        binding = ProgressRecyclerBinding.inflate(layoutInflater, container, false)

        callback?.hideContent()

        // The loading list is dropped from the layout, so the progress display comes from
        // loadingAnimation alone.
        binding!!.root.removeView(binding!!.rvLoading)

        return binding!!.root
    }

    override fun onDestroy() {
        logWithDefaults("onDestroy()")

        ConsentManager2.removeListener(this)
        compositeDisposable.dispose()
        AppXApp.AppXLocator.startupManager.removeListener(this)

        binding = null

        callback?.showContent()

        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        logWithDefaults("onResume()")

        checkIfSplashScreenShouldComplete()
    }

    private fun checkIfSplashScreenShouldComplete() {

        // Nothing retries here directly; the next onResume, consent change or completed work runs
        // the check again.
        if (!AppXApp.AppXLocator.isAppXRemoteConfigInitialized()) {
            logWithDefaults("checkIfSplashScreenShouldComplete() | Remote config not initialized.")
            return
        }


        val remoteConfig = AppXApp.AppXLocator.appXRemoteConfig
        val consentRequired = remoteConfig.getConfig().consentRequired

        // Consent counts as pending only when the config requires it and the flow has not
        // finished, so a config with consentRequired false never waits on consent.
        val consentPending = consentRequired && !ConsentManager2.flowFinished

        val startupManager = AppXApp.AppXLocator.startupManager
        // Local copy shadows the field so the logged message and the early return below use the
        // same value.
        val forceUpdate = forceUpdate

        val message =
            "Force update: $forceUpdate | Consent completed: ${!consentPending} | Video completed: hasSplashVideoFinished | Startup completed: ${startupManager.allWorkersCompleted()}"

        logWithDefaults("checkIfSplashScreenShouldComplete() | $message")

        val app = context?.applicationContext as? AppXApp
        app?.addStartupLog(message)

        // a pending force update blocks the splash screen
        if (forceUpdate)
            return

        // The first start runs the consent flow: the SDK shows its banner over the activity.
        if (consentPending && !ConsentManager2.isStarted()) ConsentManager2.startSdk(requireContext())

        // need consent to be given so cannot progress
        if (consentPending)
            return

        try {

            if (startupManager.allWorkersCompleted()) {
                // The startup subject is completed before switching, so anything observing it sees
                // startup end before the next screen appears.
                AppXApp.AppXLocator.startupSubject.onComplete()
                callback?.switchToNextScreen()
            } else {
                // Workers are still running; onWorkCompleted calls the check again once they
                // finish.
                binding?.loadingAnimation?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {
            logWithDefaults("checkIfSplashScreenShouldComplete() | Unable to complete start up")
        }

    }

    override fun onConsentChanged(isConsented: Boolean) {
        checkIfSplashScreenShouldComplete()
    }

    override fun onFlowFinished() {}

    override fun onError(code: Int, message: String) {}

    override fun onReset() {}

    override fun onReady() {}


    override fun onWorkerCompleted(
        id: String,
        status: AppXStartupWorkerStatus,
        duration: Long
    ) {

        // Only the remote config worker's completion triggers the version check, since the minimum
        // version comes from that config.
        if (id == "FirebaseRemoteConfigStartupWorker") {
            val forceUpdateConfig = AppXApp.AppXLocator.appXRemoteConfig.forceUpdate

            val minimumVersion = forceUpdateConfig.minimumVersion
            val appVersion = "8.1.0"

            // Any non-numeric part, such as in "8.x.0", turns the check off and leaves forceUpdate
            // with its previous value.
            val versionCheckDisabled =
                minimumVersion.split(".").any { it.toIntOrNull() == null }

            if (versionCheckDisabled) {
                logWithDefaults("checkIfForceUpdate() | Force update version is not valid, ignoring the check.")
            } else {

                logWithDefaults("checkIfForceUpdate() | Minimum version: $minimumVersion Current version: $appVersion Force update: $forceUpdate")

                val minimumVersionSplit = minimumVersion.split(".").map { it.toIntOrNull() ?: 0 }
                val appVersionSplit = appVersion.split(".").map { it.toIntOrNull() ?: 0 }

                // missing version parts count as 0
                val mMajor = minimumVersionSplit.getOrElse(0) { 0 }
                val mMinor = minimumVersionSplit.getOrElse(1) { 0 }
                val mHigherOrder = minimumVersionSplit.getOrElse(2) { 0 }

                // The app version always has three numeric parts, so it is indexed directly.
                val appMajor = appVersionSplit[0]
                val appMinor = appVersionSplit[1]
                val appHigherOrder = appVersionSplit[2]

                // Example: minimum "8.2" becomes 8, 2, 0; against 8.1.0 the majors are equal and 2
                // > 1, so forceUpdate is true. Minimum "7.9.9" gives false, because every branch
                // needs a major of at least 8.
                forceUpdate = mMajor > appMajor ||
                        mMinor > appMinor && (mMajor >= appMajor) ||
                        mHigherOrder > appHigherOrder && (mMinor >= appMinor) && (mMajor >= appMajor)

            }

            // Navigation away from the splash screen happens here, not in the completion check,
            // which only returns early while the flag is set.
            if (forceUpdate) {
                val app = context?.applicationContext as? AppXApp
                app?.addStartupLog("Force update activated.")
                callback?.onForceUpdateRequired()
                navigationUtils.navigateTo(
                    R.id.action_splashScreenFragment_to_forceUpdateFragment,
                    null
                )
            }
        }

    }

    override fun onWorkCompleted() {
        checkIfSplashScreenShouldComplete()
    }

}
