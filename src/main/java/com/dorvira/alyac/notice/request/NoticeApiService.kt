/*
 * Retrofit GET to a caller-supplied URL with arbitrary query parameters, decoded as a list of
 * NoticeModel.
 */
package com.dorvira.alyac.notice.request

import app.notice.NoticeModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface NoticeApiService {
    @GET
    fun getRewardNotice(
        @Url url: String,
        @QueryMap queries: Map<String, Any>
    ): Call<List<NoticeModel>>
}
