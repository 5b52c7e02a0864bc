/*
 * Declares Retrofit calls to the commerce service. Each is sent as a form-encoded POST, and its
 * full address comes from the @Url argument, so no path is fixed here and every caller must supply
 * one. Each method returns an unexecuted Call that the caller runs, and Retrofit converts the body
 * to the named response model.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.shopping.request

import commercemodel.SetAlyacMPointResponse
import commercemodel.AlyacMPointLogResponse
import commercemodel.MemberLoginInfoResponse
import commercemodel.ProductListResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface CommerceApiService {

    /**
     * Sends every map entry as its own form field, so the field names depend entirely on the map
     * the caller builds.
     */
    @FormUrlEncoded
    @POST
    fun getMemberLoginInfo(@Url url: String, @FieldMap tokenRefresh: Map<String, Any>): Call<MemberLoginInfoResponse>

    @FormUrlEncoded
    @POST
    fun getSpecialExhibitionProductList(@Url url: String,
                                        @Field("mhash") mhash: String,
                                        @Field("prd_stat") prd_stat: Int,
                                        @Field("page_size") page_size: Int,
                                        @Field("nbig") nbig: Int,
                                        @Field("cache") cache: Boolean,
                                        @Field("sort") sort: Int): Call<ProductListResponse>

    @FormUrlEncoded
    @POST
    fun setAlyacMPoint(@Url url: String,
                       @Field("mhash") mhash: String,
                       @Field("deviceid") deviceid: String,
                       @Field("type") type: Int): Call<SetAlyacMPointResponse>

    /**
     * Paging goes out as the page and Row fields; the wire name keeps its capital R while the
     * Kotlin parameter is lower case.
     */
    @FormUrlEncoded
    @POST
    fun getAlyacMPointLog(@Url url: String,
                          @Field("mhash") mhash: String,
                          @Field("deviceid") deviceid: String,
                          @Field("page") page: Int,
                          @Field("Row") row: Int): Call<AlyacMPointLogResponse>

    /**
     * Differs from the special exhibition list call only in its fields: it sends xbig and xmid
     * where that call sends nbig, and both return the same response model.
     */
    @FormUrlEncoded
    @POST
    fun getBrandProductList(@Url url: String,
                            @Field("mhash") mhash: String,
                            @Field("prd_stat") prd_stat: Int,
                            @Field("page_size") page_size: Int,
                            @Field("xbig") xbig: Int,
                            @Field("xmid") xmid: Int,
                            @Field("cache") cache: Boolean,
                            @Field("sort") sort: Int): Call<ProductListResponse>

}
