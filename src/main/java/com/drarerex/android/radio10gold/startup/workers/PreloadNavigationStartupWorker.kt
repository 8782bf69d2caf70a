/*
 * Loads the tab navigation for the remote-config slug on the IO scheduler and publishes its
 * navigations to NavigationManager.navigationSubject on the main thread. It is ordered after
 * EnvironmentStartupWorker, which fills ApiConfig first. start() runs again each time
 * AppXApp.navigationSubject emits and reuses the single repository created with the worker.
 */
package com.drarerex.android.radio10gold.startup.workers

import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.startup.AppXStartupWorkerStatus
import com.drarerex.android.radio10gold.startup.StartupWorker
import com.drarerex.android.radio10gold.view.NavigationManager
import com.drarerex.android.repositories.NavigationRepository
import com.drarerex.android.repositories.models.collections.TabNavigationCollectionModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class PreloadNavigationStartupWorker(
    val navigationView: NavigationManager
) : StartupWorker() {
    override val name = "PreloadNavigationStartupWorker"
    override val dependencies: List<String>
        get() = listOf("EnvironmentStartupWorker")

    val repository = NavigationRepository()

    init {
        // A retry on the error or no-internet screen (AppXApp.navigationSubject) fetches the
        // navigation again; the screen waits for it on navigationView.navigationSubject.
        AppXApp.navigationSubject.subscribe { start() }
    }

    override fun start() {
        super.start()

        val mAppx = AppXApp.LOCATOR
        val slug = mAppx.appXRemoteConfig.slugs
        repository.getTabNavigationCollection(slug.slug)
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    navigationView.navigationSubject.onNext(
                        (it as TabNavigationCollectionModel).navigations
                    )
                }, NavigationErrorHandler
            )
        // DONE is reported right after subscribing, so dependent workers can start before the
        // navigation has arrived.
        complete(AppXStartupWorkerStatus.DONE)
    }

    /**
     * Failures are only logged, so nothing is pushed to navigationSubject and a waiting screen
     * gets no value for a failed load.
     */
    private object NavigationErrorHandler : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Timber.tag("PreloadNavigationStartupWorker")
            Timber.e("Error fetching navigation: %s", error.message)
        }
    }
}
