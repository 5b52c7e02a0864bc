/*
 * Declares a Retrofit service with two GET requests that take their address per call and add query
 * parameters, both parsing into the same product response type.
 */
package com.dorvira.alyac.advertisement.v2.data.api

import ads.product.CoupangProductRecoResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface CoupangApiService {
    @GET
    fun getProductReco(
        @Url url: String,
        @Query("deviceId") deviceId: String,
        @Query("subId") subId: String,
        @Query("imageSize") imageSize: String
    ): Call<CoupangProductRecoResponse>

    @GET
    fun getProductsBestCategory(
        @Url url: String,
        @Query("limit") limit: String,
        @Query("subId") subId: String,
        @Query("imageSize") imageSize: String
    ): Call<CoupangProductRecoResponse>
}
