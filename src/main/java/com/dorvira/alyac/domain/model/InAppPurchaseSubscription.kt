/*
 * Gson-mapped response describing a subscription's current state. A top-level success flag wraps
 * one SubscriptionStateData, which holds a list of SubscriptionLineItem entries with per-product
 * expiry, renewal, plan and offer fields. Every JSON key is bound explicitly through
 * @SerializedName.
 */
package com.dorvira.alyac.domain.model

import com.google.gson.annotations.SerializedName

data class InAppPurchaseSubscription(
    @SerializedName(value = "success")
    val success: Boolean,
    @SerializedName(value = "data")
    val `data`: SubscriptionStateData
) {
    /**
     * Times and states stay as raw strings, so any parsing or comparison happens where they are
     * used. lastRtdnNotificationType is the only integer field here.
     */
    data class SubscriptionStateData(
        @SerializedName(value = "purchaseToken")
        val purchaseToken: String,
        @SerializedName(value = "userId")
        val userId: String,
        @SerializedName(value = "regionCode")
        val regionCode: String,
        @SerializedName(value = "startTime")
        val startTime: String,
        @SerializedName(value = "subscriptionState")
        val subscriptionState: String,
        @SerializedName(value = "linkedPurchaseToken")
        val linkedPurchaseToken: String,
        @SerializedName(value = "acknowledgementState")
        val acknowledgementState: String,
        @SerializedName(value = "lastRtdnNotificationType")
        val lastRtdnNotificationType: Int,
        @SerializedName(value = "lineItems")
        val lineItems: ArrayList<SubscriptionLineItem>,
        @SerializedName(value = "adType")
        val adType: String
    )

    /**
     * Each item keeps expiryTime as a string next to an autoRenewing flag and the plan and offer
     * identifiers for its productId.
     */
    data class SubscriptionLineItem(
        @SerializedName(value = "productId")
        val productId: String,
        @SerializedName(value = "expiryTime")
        val expiryTime: String,
        @SerializedName(value = "latestSuccessfulOrderId")
        val latestSuccessfulOrderId: String,
        @SerializedName(value = "autoRenewing")
        val autoRenewing: Boolean,
        @SerializedName(value = "basePlanId")
        val basePlanId: String,
        @SerializedName(value = "offerId")
        val offerId: String,
        @SerializedName(value = "offerTag")
        val offerTag: String
    )
}
