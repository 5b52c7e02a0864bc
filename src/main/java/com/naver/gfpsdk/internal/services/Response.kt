package com.naver.gfpsdk.internal.services

import androidx.annotation.Keep

import com.naver.gfpsdk.internal.network.Headers

import http.RawResponse

@Keep
data class Response<T>(val body: T, val rawResponse: RawResponse) {
    /**
     * Read from rawResponse at construction; as body properties they are not data-class components
     * and do not affect equals.
     */
    val statusCode: Int = rawResponse.statusCode
    val headers: Headers = rawResponse.headers

    override fun toString() = "Response(body=$body, rawResponse=$rawResponse)"
}
