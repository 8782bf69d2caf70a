/*
 * Copies each outgoing request and sets the API key, profile and JSON content type from ApiConfig,
 * replacing any headers of the same name; client-info is added only while ApiConfig holds a value.
 */
package com.drarerex.android.repositories

import okhttp3.Interceptor
import okhttp3.Response

class ApiKeyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain
            .request().newBuilder()
            .header("X-Api-Key", ApiConfig.grapqhlAPIKey)
            .header("profile", ApiConfig.profileString)
            .header("Content-Type", "application/json")
            .apply {
                ApiConfig.clientInfo?.let { value ->
                    header("client-info", value)
                }
            }.build()

        return chain.proceed(newRequest)
    }
}
