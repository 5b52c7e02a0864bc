/*
 * Holds a single Retrofit client for the billing endpoints at the production base URL, built on
 * the first getClient call and reused afterwards. Callers obtain service interfaces through
 * createService, which goes through getClient. Requests pass through an HTTP logging interceptor.
 */
package com.dorvira.alyac.data.api

import android.app.Application
import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit Client For In-app purchase APIs
 */
internal object InAppPurchaseApiClient {

    private const val DEV_API_URL = "https://billing-api-dev.service.example/"
    private const val REAL_API_URL = "https://billing-api.service.example/"

    private var retrofit: Retrofit? = null

    private fun createRetrofit(): Retrofit {
        val logging = HttpLoggingInterceptor()

        // With level NONE the interceptor logs neither headers nor bodies.
        logging.level = HttpLoggingInterceptor.Level.NONE

        val httpClient =
            OkHttpClient.Builder()
                .addInterceptor(logging).build()

        return  Retrofit.Builder()
            .baseUrl(REAL_API_URL)
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Returns the cached Retrofit, building it only when none exists yet.
     */
    internal fun getClient(context: Context): Retrofit {
        if (retrofit == null)
            retrofit = (context as? Application ?: context.applicationContext).run { createRetrofit() }
        return retrofit!!
    }

    /**
     * Being inline and reified, T's class is known at each call site.
     */
    internal inline fun <reified T> createService(context: Context): T {
        return getClient(context).create(T::class.java)
    }
}
