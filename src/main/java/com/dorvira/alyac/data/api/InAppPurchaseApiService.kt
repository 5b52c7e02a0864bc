package com.dorvira.alyac.data.api

import com.dorvira.alyac.domain.model.InAppPurchasePrepare
import com.dorvira.alyac.domain.model.InAppPurchaseState
import com.dorvira.alyac.domain.model.InAppPurchaseSubscription
import com.dorvira.alyac.domain.model.ReqPreparePurchase
import com.dorvira.alyac.domain.model.ReqPurchaseState
import com.dorvira.alyac.domain.model.ServerTime
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit Interface For In-app purchase APIs
 */
internal interface InAppPurchaseApiService {

    /**
     * 서버 시간 조회
     */
    @GET("api/v1/alyacm/billing/server/time")
    fun getServerTime(): Call<ServerTime>

    /**
     * 구매 요청
     */
    @POST("/api/v1/alyacm/billing/products/prepare-purchase")
    fun sendPreparePurchase(@Body request: ReqPreparePurchase) : Call<InAppPurchasePrepare>

    /**
     * 구매 영수증 검증
     */
    @POST("api/v1/alyacm/billing/products/verify")
    fun getPurchaseState(@Body request: ReqPurchaseState) : Call<InAppPurchaseState>

    /**
     * 일반 상품 소진 요청
     */
    @POST("api/v1/alyacm/billing/products/consumed")
    fun sendConsumedPurchase(@Body request: ReqPurchaseState) : Call<InAppPurchaseState>

    /**
     * 구독 상품 구매 요청
     */
    @POST("api/v1/alyacm/billing/subscription/prepare-purchase")
    fun sendSubscriptionPreparePurchase(@Body request: ReqPreparePurchase) : Call<InAppPurchasePrepare>

    /**
     * 구독 상품 구매 검증 요청
     */
    @POST("api/v1/alyacm/billing/subscription/verify")
    fun requestSubscriptionVerify(@Body request: ReqPurchaseState) : Call<InAppPurchaseSubscription>
}
