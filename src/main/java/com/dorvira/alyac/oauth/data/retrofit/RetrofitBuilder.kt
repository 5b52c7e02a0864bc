/*
 * Builds Retrofit service proxies for a given interface, each on a newly built OkHttp client with
 * RequestInterceptor, a logging interceptor and fixed timeouts, using Gson for conversion. isTest
 * is read only while a service is being built, so it must be set before building for that
 * service's logging to change.
 */
package com.dorvira.alyac.oauth.data.retrofit

import com.dorvira.alyac.oauth.NativeWrapper
import interceptor.RequestInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitBuilder {

    /**
     * Both timeouts are in seconds: 10 to connect and 3 per read, so slow responses fail quickly.
     */
    private const val CONNECTION_TIMEOUT = 10L
    private const val READ_TIMEOUT = 3L
    var isTest = false

    fun <T> buildApiService(
        apiService: Class<T>,
        baseUrl: String = NativeWrapper.baseUrl
    ): T {
        // Nothing is cached: every call creates a new client and Retrofit instance, even for the
        // same interface and base URL.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .client(
                OkHttpClient.Builder()
                    .addInterceptor(RequestInterceptor())
                    .addInterceptor(
                        HttpLoggingInterceptor().apply {
                            // Full request/response logging only in test mode
                            level = if (isTest) {
                                HttpLoggingInterceptor.Level.BODY
                            } else {
                                HttpLoggingInterceptor.Level.NONE
                            }
                        }
                    )
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .connectTimeout(CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                    .build()
            )
            .baseUrl(baseUrl)
            .build()
            .create(apiService)
    }
}
