/*
 * Retrofit POST to a caller-supplied URL with an Authorization header, returning the response
 * typed as Any.
 */
package com.dorvira.alyac.notice.request

import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface ZenledorApiService {
    @POST
    fun getContents(
        @Header("Authorization") authorization: String,
        @Url url: String
    ): Call<Any>
}
