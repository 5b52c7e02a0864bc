/*
 * Provides a second Retrofit instance for the same host, with no auth header interceptor and no
 * authenticator. Its only interceptor logs at level NONE. The instance is built lazily on first
 * use of retrofit and then shared by every createService call.
 */
package com.dorvira.alyac.data.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 인증 인터셉터 없이 사용하는 리트로핏 클라이언트
 */
internal object RefreshApiClient {
    private const val DEV_API_URL = "https://dev.api.example"
    private const val REAL_API_URL = "https://api.example"

    private val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
        // 로깅 인터셉터 추가
        addInterceptor(
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.NONE
            }
        )
    }.build()

    /**
     * Kotlin's default lazy is synchronized, so concurrent first accesses still build a single
     * instance.
     */
    val retrofit: Retrofit by lazy { createRetrofit() }

    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(REAL_API_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    inline fun <reified T> createService(): T =
        retrofit.create(T::class.java)
}
