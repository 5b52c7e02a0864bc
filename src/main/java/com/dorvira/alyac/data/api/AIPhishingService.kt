/*
 * Declares the Retrofit endpoints of the phishing API: user and device token refresh, logout,
 * profile, phishing log upload, unread alert counts, single and batch app analysis, uninstall
 * reports and banner lists. Every method returns an unexecuted Call, so the caller chooses between
 * execute and enqueue. Each Call runs only once. Request bodies are the Req models, turned into
 * JSON by the Gson converter of the client that creates the service.
 */
package com.dorvira.alyac.data.api

import com.dorvira.alyac.domain.model.ai_phishing.ReqMalappsAnalyze
import com.dorvira.alyac.domain.model.ai_phishing.ReqMalappsAnalyzes
import com.dorvira.alyac.domain.model.ai_phishing.ReqPhishingLogs
import com.dorvira.alyac.domain.model.ai_phishing.ReqRefreshToken
import com.dorvira.alyac.domain.model.ai_phishing.ReqUninstall
import com.dorvira.alyac.domain.model.ai_phishing.RespAuthProfile
import com.dorvira.alyac.domain.model.ai_phishing.RespLogout
import com.dorvira.alyac.domain.model.ai_phishing.RespMalappsAnalyze
import com.dorvira.alyac.domain.model.ai_phishing.RespMalappsAnalyzes
import com.dorvira.alyac.domain.model.ai_phishing.RespPhishingBanners
import com.dorvira.alyac.domain.model.ai_phishing.RespPhishingLogs
import com.dorvira.alyac.domain.model.ai_phishing.RespRefreshToken
import com.dorvira.alyac.domain.model.ai_phishing.RespUninstall
import com.dorvira.alyac.domain.model.ai_phishing.RespUnreadCount
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Paths without a leading slash are resolved relative to the base URL of whichever Retrofit
 * instance creates this service.
 */
internal interface AIPhishingService {
    // Auth
    @POST("api/v1/auth/refresh")
    fun postAuthRefresh(
        @Body request: ReqRefreshToken
    ): Call<RespRefreshToken>

    /**
     * Carries no request body, so the request holds only the headers the client attaches.
     */
    @POST("api/v1/auth/user-logout")
    fun postLogout(): Call<RespLogout>

    @GET("api/v1/auth/profile")
    fun getAuthProfile(): Call<RespAuthProfile>

    // Device
    @POST("api/v1/device/refresh")
    fun postDeviceRefresh(
        @Body request: ReqRefreshToken
    ): Call<RespRefreshToken>

    // Phishing
    @POST("api/v1/phishing/logs")
    fun postPhishingLogs(
        @Body request: ReqPhishingLogs
    ): Call<RespPhishingLogs>

    // Alerts
    @GET("api/v1/alerts/unread-counts")
    fun getUnreadNotificationCount(): Call<RespUnreadCount>

    // Malapps
    @POST("api/v1/malapps/analyze")
    fun postMalappsAnalyze(
        @Body request: ReqMalappsAnalyze
    ): Call<RespMalappsAnalyze>

    /**
     * Sends many apps in one request under one shared timestamp, while postMalappsAnalyze sends
     * one app per request.
     */
    @POST("api/v1/malapps/analyze/batch")
    fun postMalappsAnalyzeBatch(
        @Body request: ReqMalappsAnalyzes
    ): Call<RespMalappsAnalyzes>

    // App Uninstall
    @POST("api/v1/apps/uninstall")
    fun postUninstall(
        @Body request: ReqUninstall
    ): Call<RespUninstall>

    // Client Banner
    @GET("/api/v1/client/phishing-banners")
    fun getPhishingBannerList(): Call<RespPhishingBanners>
}
