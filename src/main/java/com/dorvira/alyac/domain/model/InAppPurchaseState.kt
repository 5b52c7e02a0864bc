/*
 * Gson model of a purchase-state reply whose data may be null. The nested record's helper methods
 * compare its string state fields against the companion's fixed constants to report whether it is
 * purchased, cancelled or acknowledged.
 */
package com.dorvira.alyac.domain.model

import com.google.gson.annotations.SerializedName

data class InAppPurchaseState(
    @field:SerializedName("success")
    val success: Boolean,
    @field:SerializedName("data")
    val data: InAppPurchaseStateData?
) {
    data class InAppPurchaseStateData(
        @field:SerializedName("productId")
        val productId: String,
        @field:SerializedName("consumptionState")
        val consumptionState: Boolean,
        @field:SerializedName("orderId")
        val orderId: String? = null,
        @field:SerializedName("purchaseState")
        val purchaseState: String,
        @field:SerializedName("acknowledgementState")
        val acknowledgementState: String? = null,
        @field:SerializedName("adType")
        val adType: String
    ) {
        /**
         * A null acknowledgementState never equals the constant, so this returns false rather than
         * throwing.
         */
        fun isAcknowledged(): Boolean = acknowledgementState == ACKNOWLEDGEMENT_STATE_ACKNOWLEDGED
        /**
         * This is an exact, case-sensitive match, so a lower-case "purchased" gives false, and
         * isPurchased and isCancelled can never both be true.
         */
        fun isPurchased(): Boolean = purchaseState == PURCHASE_STATE_PURCHASED
        fun isCancelled(): Boolean = purchaseState == PURCHASE_STATE_CANCELLED
    }

    companion object {
        private const val ACKNOWLEDGEMENT_STATE_ACKNOWLEDGED = "ACKNOWLEDGEMENT_STATE_ACKNOWLEDGED"
        private const val PURCHASE_STATE_PURCHASED = "PURCHASED"
        private const val PURCHASE_STATE_CANCELLED = "CANCELLED"
    }
}
