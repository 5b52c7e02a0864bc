/*
 * Pairs a decoded body with its raw HTTP response and copies the status code and headers out at
 * construction.
 */
package com.naver.gfpsdk.internal.services

import androidx.annotation.Keep

import com.naver.ads.network.raw.HttpHeaders

import app.http.HttpResponse

@Keep
data class Response<T>(val body: T, val rawResponse: HttpResponse) {
    val statusCode: Int = rawResponse.statusCode
    val headers: HttpHeaders = rawResponse.headers

    override fun toString() = "Response(body=$body, rawResponse=$rawResponse)"
}
