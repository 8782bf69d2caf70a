/*
 * Sets the same key, profile and content-type headers as the API-key interceptor, plus a Bearer
 * Authorization header when ApiConfig holds a token. Values are read on each request, so changes
 * made by selectClient apply from the next call.
 */
package com.drarerex.android.repositories

import okhttp3.Interceptor
import okhttp3.Response

class BearerAuthInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain
            .request().newBuilder()
            .header("X-Api-Key", ApiConfig.grapqhlAPIKey)
            .header("profile", ApiConfig.profileString)
            .header("Content-Type", "application/json")
            .apply {
                ApiConfig.authToken?.let { value ->
                    header("Authorization", "Bearer $value")
                }
                ApiConfig.clientInfo?.let { value ->
                    header("client-info", value)
                }
            }.build()

        return chain.proceed(newRequest)
    }
}
