/*
 * Builds one shared Retrofit instance against the production base URL and creates service
 * interfaces from it. Each outgoing request passes through an interceptor that adds an apiKey
 * header taken from the native library. The Retrofit instance is built on first use of retrofit or
 * createService.
 */
package com.dorvira.alyac.data.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object CommonApiClient {

    private const val DEV_API_URL = "https://api-test.service.example/"
    private const val REAL_API_URL = "https://api.service.example/"

    private val commonNative = CommonNative()

    private fun createRetrofit(): Retrofit {
        // The function reference makes addApiKeyHeader the interceptor, run once per request.
        val client = OkHttpClient.Builder().addInterceptor(CommonApiClient::addApiKeyHeader).build()
        val baseURL = REAL_API_URL
        return Retrofit.Builder().baseUrl(baseURL).client(client).addConverterFactory(GsonConverterFactory.create()).build()
    }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers share one instance.
     */
    val retrofit by lazy(::createRetrofit)

    inline fun <reified T> createService(): T {
        return retrofit.create(T::class.java)
    }

    // Adds the native-provided API key to every request
    @JvmStatic
    fun addApiKeyHeader(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().addHeader("apiKey", commonNative.getApiData(false)).build()
        return chain.proceed(request)
    }
}
