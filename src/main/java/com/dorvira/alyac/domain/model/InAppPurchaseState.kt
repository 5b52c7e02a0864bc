package com.dorvira.alyac.domain.model

import o80.c_2

data class InAppPurchaseState(
    @field:c_2("success")
    val success: Boolean,
    @field:c_2("data")
    val data: InAppPurchaseStateData?
) {
    data class InAppPurchaseStateData(
        @field:c_2("productId")
        val productId: String,
        @field:c_2("consumptionState")
        val consumptionState: Boolean,
        @field:c_2("orderId")
        val orderId: String? = null,
        @field:c_2("purchaseState")
        val purchaseState: String,
        @field:c_2("acknowledgementState")
        val acknowledgementState: String? = null,
        @field:c_2("adType")
        val adType: String
    ) {
        /**
         * A null acknowledgementState counts as not acknowledged, and comparisons are exact and
         * case-sensitive.
         */
        fun isAcknowledged(): Boolean = acknowledgementState == ACKNOWLEDGEMENT_STATE_ACKNOWLEDGED
        /**
         * Both checks read purchaseState, so at most one is true, and any other value makes both
         * false.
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
