/*
 * Declares the Retrofit endpoints for sign-in, sign-up, logout, withdrawal, token refresh, user
 * info, reward agreement and event queries. Each method takes its full address through @Url, which
 * overrides the base URL per call. Most methods default that address to a NativeWrapper property,
 * and Kotlin evaluates the default at each call, so the native lookup runs every time.
 * Form-encoded methods send their map entries as form fields, and every method returns Any, so
 * typing the response is left to the caller.
 */
package com.dorvira.alyac.oauth.data

import com.dorvira.alyac.fcm.FcmPushManager
import com.dorvira.alyac.oauth.NativeWrapper
import com.dorvira.alyac.oauth.data.model.request.AgreementStatusReq
import com.dorvira.alyac.oauth.data.model.request.UserInstallDateReq
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface SignApiService {

    @FormUrlEncoded
    @POST
    suspend fun postTokenRefresh(@Url url: String = NativeWrapper.tokenRefreshUrl ,
                                 @FieldMap body: Map<String, @JvmSuppressWildcards Any>
    ): Any

    /**
     * Retrofit allows a body on DELETE only when hasBody is true, so the form map is sent as a
     * DELETE body.
     */
    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteLogout(@Url url: String = NativeWrapper.logoutUrl ,
                             @FieldMap body: Map<String, @JvmSuppressWildcards Any>
    ): Any

    @FormUrlEncoded
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteWithdraw(@Url url: String = NativeWrapper.withdrawUrl ,
                               @FieldMap body: Map<String, @JvmSuppressWildcards Any>
    ): Any

    @FormUrlEncoded
    @POST
    suspend fun postLogin(@Url url: String = NativeWrapper.loginUrl ,
                          @FieldMap login: Map<String, @JvmSuppressWildcards Any>
    ): Any

    @FormUrlEncoded
    @POST
    suspend fun postSignUp(@Url url: String = NativeWrapper.signUpUrl,
                           @FieldMap body: Map<String, @JvmSuppressWildcards Any>
    ): Any

    /**
     * Unlike most endpoints, url has no default; fcm-client-id defaults to
     * FcmPushManager.clientId, read at call time.
     */
    @GET
    suspend fun getExist(@Url url: String,
                         @Query("login-access-token") token: String,
                         @Query("fcm-client-id") id: String = FcmPushManager.clientId
    ): Any

    /**
     * The only parameter is the address, so the request carries no explicit header or body.
     */
    @GET
    suspend fun getUser(
            @Url url: String = NativeWrapper.userUrl
    ): Any

    /**
     * The caller supplies the Authorization value, and the body is serialized by whatever
     * converter the Retrofit instance uses.
     */
    @POST
    suspend fun postUser(
            @Header("Authorization") header: String,
            @Url url: String = NativeWrapper.userUrl,
            @Body body: UserInstallDateReq
    ): Any

    /**
     * Both url and body come from the caller, and neither one has a default.
     */
    @POST
    suspend fun postAgreementStatus(
            @Url url: String,
            @Body agreementStatusReq: AgreementStatusReq
    ): Any

    // 진행중인 이벤트 조회
    @GET
    suspend fun getEventStatus(@Url url: String) :Any
}
