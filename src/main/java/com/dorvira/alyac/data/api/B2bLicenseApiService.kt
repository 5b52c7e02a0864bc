/*
 * Declares the Retrofit endpoints for fetching a license by ad ID and posting a license
 * authentication request.
 */
package com.dorvira.alyac.data.api

import com.dorvira.alyac.domain.model.RespB2bAuth
import com.dorvira.alyac.domain.model.RespB2bLicense
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface B2bLicenseApiService {

    @GET("/api/v1/license")
    fun getLicense(@Query("adId") adId: String): Call<RespB2bLicense>

    /**
     * The body is a string map that the converter serialises as a JSON object.
     */
    @POST("/api/v1/license/auth")
    fun postLicenseAuth(@Body requestBody: Map<String, String>): Call<RespB2bAuth>
}
