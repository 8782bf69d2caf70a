package com.drarerex.android.radio10gold.startup.workers

import com.google.android.gms.tasks.Tasks
import com.google.android.exoplayer2.analytics.c0
import com.google.firebase.FirebaseApp
import com.drarerex.android.radio10gold.startup.StartupWorker

class FirebaseRemoteConfigStartupWorker : StartupWorker() {

    override val name = "FirebaseRemoteConfigStartupWorker"
    override val dependencies: List<String>
        get() = listOf()

    override fun start() {
        super.start()

        val firebaseRemoteConfig = FirebaseApp
            .getInstance()
            .get(com.google.firebase.remoteconfig.f::class.java)
            .b("firebase")

        val configSettings1 =
            com
                .google
                .firebase
                .remoteconfig.c
                .a()
        configSettings1.a(3600L)
        val configSettings = com.google.firebase.remoteconfig.c(configSettings1)
        val fetcher = com
            .google
            .firebase
            .remoteconfig
            .a(firebaseRemoteConfig, configSettings);
        // The Task returned by Tasks.call is discarded, so the next step does not wait for it.
        Tasks
            .call(
                firebaseRemoteConfig.c,
                fetcher
            )
        // This start never calls complete itself; the worker is passed into the completion
        // listener.
        firebaseRemoteConfig
            .a()
            .addOnCompleteListener(c0(6, firebaseRemoteConfig, this))
    }
}
