/*
 * Chooses the active backend environment from a stored index and, once per process, fills the
 * shared ApiConfig with endpoint values and two Apollo clients. The index is read from
 * ProfileIdStore preferences under "environment_index_key", falling back to 0. It selects an entry
 * of the remote config's environment list, which is stored in AppXApp.currentEnvironment. The
 * ApiConfig.initialized flag keeps later runs from rebuilding the clients, and start() reports
 * DONE synchronously before it returns.
 */
package com.drarerex.android.radio10gold.startup.workers

import android.content.Context
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.http.ApolloHttpCache
import com.apollographql.apollo.cache.http.DiskLruHttpCacheStore
import com.drarerex.android.radio10gold.AppXApp
import com.drarerex.android.radio10gold.businesslogic.manager.ProfileIdStore
import com.drarerex.android.radio10gold.startup.AppXStartupWorkerStatus
import com.drarerex.android.radio10gold.startup.StartupWorker
import com.drarerex.android.radio538.R
import com.drarerex.android.repositories.ApiConfig
import com.drarerex.android.repositories.ApiKeyInterceptor
import com.drarerex.android.repositories.BearerAuthInterceptor
import com.drarerex.android.repositories.RepositoryFlags
import okhttp3.OkHttpClient
import java.io.File

class EnvironmentStartupWorker(
    val context: Context,
    val preferencesManager: ProfileIdStore
) : StartupWorker() {
    /**
     * Other workers list this exact string in their dependencies, as
     * PreloadNavigationStartupWorker does.
     */
    override val name = "EnvironmentStartupWorker"
    override val dependencies: List<String>
        get() = listOf()

    override fun start() {
        super.start()
        val mAppx = AppXApp.LOCATOR

        // An absent key and a stored 0 both pick the first environment in the list.
        AppXApp.themeMode = if (preferencesManager.preferences.contains("environment_index_key")) {
            preferencesManager.preferences.getInt("environment_index_key", 0)
        } else 0

        val env = mAppx.appXRemoteConfig.appXEnvironments
        AppXApp.currentEnvironment = env[AppXApp.themeMode]

        if (!ApiConfig.initialized) {
            AppXApp.currentEnvironment.apply {
                val cacheDir = context.cacheDir.toString()
                ApiConfig.grapqhlAPIKey = "YOUR_APPSYNC_API_KEY"
                ApiConfig.awsEndpointString = awsEndpoint
                ApiConfig.profileString = context.getString(R.string.profile)
                // Inside apply, endpoint and awsEndpoint are read from the current environment.
                createApolloClient(endpoint, cacheDir)
                createApolloClientGraphql(endpoint)
                // The flag is set last, so it becomes true only after both clients are assigned.
                ApiConfig.initialized = true
            }
        }

        RepositoryFlags.DebugConfig.isEnabled = false
        complete(AppXStartupWorkerStatus.DONE)
    }

    private fun createApolloClient(baseUrl: String, cacheDir: String) {
        val mFile = File(cacheDir, "apolloCache")
        // The disk HTTP cache in the app cache directory is capped at 10L * 1024 * 1024 =
        // 10,485,760 bytes.
        val cacheFactory = DiskLruHttpCacheStore(mFile, 10L * 1024 * 1024)
        ApiConfig.apolloClient = ApolloClient.builder().apply {
            this.serverUrl(baseUrl)
            this.okHttpClient(
                OkHttpClient.Builder().apply {
                    addInterceptor(ApiKeyInterceptor())
                }.build()
            )
            this.httpCache(ApolloHttpCache(cacheFactory))
            this.enableAutoPersistedQueries(true)
        }.build()
    }

    /**
     * Builds a second client on the same URL, stored as ApiConfig.apolloClientPost, with a
     * bearer-auth interceptor and without the HTTP cache or persisted queries.
     */
    private fun createApolloClientGraphql(baseUrl: String) {
        ApiConfig.apolloClientPost = ApolloClient.builder().apply {
            this.serverUrl(baseUrl)
            this.okHttpClient(
                OkHttpClient.Builder().apply {
                    addInterceptor(BearerAuthInterceptor())
                }.build()
            )
        }.build()
    }
}
