/*
 * Retrofit GET calls for policy, mission and point data, each taking its full URL at call time
 * through @Url and returning the body untyped.
 */
package com.dorvira.alyac.reward.request

import retrofit2.http.GET
import retrofit2.http.Url

interface PolicyApiService {
    @GET
    suspend fun getPolicy(@Url url: String): Any

    @GET
    suspend fun getMissionInfo(@Url url: String): Any

    @GET
    suspend fun getPointInfo(@Url url: String): Any
}
