package com.drarerex.android.radio10gold

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.drarerex.android.radio10gold.businesslogic.model.AppXEnvironment
import com.drarerex.android.radio10gold.businesslogic.model.AppXRemoteConfig
import com.drarerex.android.radio10gold.constants.ThemeSettings
import com.drarerex.android.radio10gold.di.AppComponent2
import com.drarerex.android.radio10gold.di.RepositoryModule
import com.drarerex.android.radio10gold.di.UtahGppStringComputer
import com.drarerex.android.radio10gold.startup.StartupManager
import com.drarerex.android.radio10gold.startup.workers.EnvironmentStartupWorker
import com.drarerex.android.radio10gold.startup.workers.FirebaseRemoteConfigStartupWorker
import com.drarerex.android.radio10gold.startup.workers.PreloadNavigationStartupWorker
import com.drarerex.android.radio10gold.startup.workers.TealiumStartupWorker
import com.drarerex.android.radio10gold.utils.Loggable
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tealium.library.Tealium
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber

/**
 * The Application: builds the dependency graph, plants the Crashlytics tree, creates the Tealium
 * instance and starts the startup workers. Its companion holds what the rest of the app reads.
 */
class AppXApp : Application(), Loggable {
    override val logTag = "AppXApp"

    /**
     * What the splash screen logged during startup, in order; the developer options show them.
     */
    val startupLogs = ArrayList<String>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        // One startup a run of the app: the splash screen completes it once.
        startupSubject = PublishSubject.create()
        Timber.plant(CrashlyticsTree())

        applicationComponent = AppComponent2(UtahGppStringComputer(this), RepositoryModule(), this)
        // The theme chosen in the settings, before any activity starts.
        AppCompatDelegate.setDefaultNightMode(when (applicationComponent.themeManagerProvider.get().getThemeSettings()) {
            ThemeSettings.AUTOMATIC -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            ThemeSettings.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeSettings.DARK -> AppCompatDelegate.MODE_NIGHT_YES
        })
        Tealium.createInstance("JukeFmApp", Tealium.Config.create(this, "appx", "radio", "prod"))
        // The defaults that ship with the app, until the remote config worker has fetched.
        appXRemoteConfig = AppXRemoteConfig(FirebaseRemoteConfig.getInstance())

        // Set before any worker starts: each worker reads it when it starts.
        startupManager = StartupManager().apply {
            addWorkers(
                listOf(
                    EnvironmentStartupWorker(this@AppXApp, applicationComponent.profileIdStoreProvider.get()),
                    FirebaseRemoteConfigStartupWorker(),
                    PreloadNavigationStartupWorker(applicationComponent.playerViewProvider.get()),
                    TealiumStartupWorker()
                )
            )
        }
        startupManager.startWorker()
    }

    fun addStartupLog(message: String) {
        logWithDefaults(message)
        startupLogs.add(message)
    }

    object State {
        var isActivityRecreated = false
        var isMainScreenStarted = false
    }

    object ThemeState {
        var themeChanged = false
    }

    companion object AppXLocator {
        val LOCATOR get() = AppXLocator

        lateinit var instance: AppXApp
        lateinit var applicationComponent: AppComponent2
        lateinit var startupManager: StartupManager
        lateinit var appXRemoteConfig: AppXRemoteConfig
        lateinit var currentEnvironment: AppXEnvironment

        /**
         * The index of the chosen environment in appXRemoteConfig.appXEnvironments.
         */
        var themeMode = 0

        var mainActivity: MainActivity? = null

        /**
         * The activity that the consent SDK shows its banner over.
         */
        var appCompatDelegate: AppCompatActivity? = null
        var latestDeeplink: String? = null
        var connectMessage: String? = null

        /** Told when the main screen waits for startup; completed when the splash screen is done. */
        var startupSubject: PublishSubject<Unit> = PublishSubject.create()
            private set
        val startupPending get() = startupSubject
        val navigationSubject: PublishSubject<Unit> = PublishSubject.create()
        val remoteConfigSubject: PublishSubject<Unit> = PublishSubject.create()

        fun isAppXRemoteConfigInitialized() = ::appXRemoteConfig.isInitialized
        fun isStartupManagerInitialized() = ::startupManager.isInitialized
    }
}
