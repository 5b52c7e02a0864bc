package com.dorvira.alyac.domain.model

import o80.c_2

/**
 * Every property is non-nullable, and success sits beside data without being checked against it in
 * this class.
 */
data class InAppPurchaseSubscription(
    @c_2(value = "success")
    val success: Boolean,
    @c_2(value = "data")
    val `data`: SubscriptionStateData
) {
    /**
     * Times, states and tokens are kept as strings and are not parsed or validated here;
     * lastRtdnNotificationType alone is an Int.
     */
    data class SubscriptionStateData(
        @c_2(value = "purchaseToken")
        val purchaseToken: String,
        @c_2(value = "userId")
        val userId: String,
        @c_2(value = "regionCode")
        val regionCode: String,
        @c_2(value = "startTime")
        val startTime: String,
        @c_2(value = "subscriptionState")
        val subscriptionState: String,
        @c_2(value = "linkedPurchaseToken")
        val linkedPurchaseToken: String,
        @c_2(value = "acknowledgementState")
        val acknowledgementState: String,
        @c_2(value = "lastRtdnNotificationType")
        val lastRtdnNotificationType: Int,
        @c_2(value = "lineItems")
        val lineItems: ArrayList<SubscriptionLineItem>,
        @c_2(value = "adType")
        val adType: String
    )

    /**
     * lineItems may hold any number of these, including none; expiryTime is likewise an unparsed
     * string.
     */
    data class SubscriptionLineItem(
        @c_2(value = "productId")
        val productId: String,
        @c_2(value = "expiryTime")
        val expiryTime: String,
        @c_2(value = "latestSuccessfulOrderId")
        val latestSuccessfulOrderId: String,
        @c_2(value = "autoRenewing")
        val autoRenewing: Boolean,
        @c_2(value = "basePlanId")
        val basePlanId: String,
        @c_2(value = "offerId")
        val offerId: String,
        @c_2(value = "offerTag")
        val offerTag: String
    )
}
