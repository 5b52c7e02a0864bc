/*
 * Retrofit suspend calls for point expiry, daily history, exchanges, stamp history, exchange rate
 * and badges. Each method takes its address through @Url, which overrides the base URL per call,
 * and returns the body as Any for the caller to convert.
 */
package com.dorvira.alyac.reward.request

import com.dorvira.alyac.reward.request.model.ExchangePointModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RewardApiService {

    @GET
    suspend fun getExpireExpect(@Url url: String): Any

    @GET
    suspend fun getDailyAlyacHistory(
        @Url url: String,
    ): Any

    /**
     * Sends the list as the request body, with each item's fields under its SerializedName keys.
     */
    @POST
    suspend fun exchangeAlayc(
        @Url url: String,
        @Body exchangePointList: List<ExchangePointModel>,
    ): Any

    /**
     * page is appended to the given URL as a query parameter, for example ?page=2.
     */
    @GET
    suspend fun getStampAccumulateHistory(
        @Url url: String,
        @Query("page") page: Int,
    ): Any

    @GET
    suspend fun getExchangeRate(
        @Url url: String,
    ): Any

    /**
     * Sends no body, so the request carries only its URL.
     */
    @POST
    suspend fun exchangeStamp(
        @Url url: String,
    ): Any

    @GET
    suspend fun getNewBadge(@Url url: String): Any
}
