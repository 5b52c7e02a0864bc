/*
 * Builds and caches one Retrofit instance for the phishing API. Its OkHttp client adds headers
 * through AuthHeaderInterceptor, logs nothing, and answers authentication challenges through
 * TokenAuthenticator. Callers use createService, which asks getClient for the cached instance and
 * builds a typed service from it, so every service shares one client.
 */
package com.dorvira.alyac.data.api

import android.app.Application
import android.content.Context
import interceptor.AuthHeaderInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object AIPhishingApiClient {
    private const val DEV_API_URL = "https://dev.api.example"
    private const val REAL_API_URL = "https://api.example"

    /**
     * Null until the first getClient call, then reused for every later call.
     */
    private var retrofit: Retrofit? = null

    const val AUTHORIZATION = "Authorization"
    const val DEVICE_AUTHORIZATION = "Device-Authorization"

    private fun createRetrofit(context: Context): Retrofit {

        val loggingInterceptor = HttpLoggingInterceptor().apply {
            // Level NONE turns logging off, so no headers or bodies are written to the log.
            level = HttpLoggingInterceptor.Level.NONE
        }

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(context, 0))
            .addInterceptor(loggingInterceptor)
            .authenticator(TokenAuthenticator(context))
            .build()

        return Retrofit.Builder()
            .baseUrl(REAL_API_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    internal inline fun <reified T> createService(context: Context): T =
        getClient(context).create(T::class.java)

    /**
     * Synchronized on the object, so concurrent first calls build only one instance. The first
     * caller's context is the one the interceptor and authenticator keep.
     */
    @Synchronized
    internal fun getClient(context: Context): Retrofit = retrofit ?: run {
        // A non-Application context is swapped for its application context, so the cached client
        // does not hold on to a shorter-lived context.
        retrofit = when (context) {
            is Application -> createRetrofit(context)
            else -> createRetrofit(context.applicationContext)
        }
        retrofit!!
    }
}
