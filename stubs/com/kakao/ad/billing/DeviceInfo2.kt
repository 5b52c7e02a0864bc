// Stand-in for the Kakao ad tracker SDK's in-app billing service connection, which is not served: no billing service is bound, so every purchase type reports unsupported.
package com.kakao.ad.billing

import android.content.Context

class DeviceInfo2 private constructor() {

    /** The billing service as the query callback sees it. */
    class BillingClient internal constructor() {
        fun isSupported(type: String): Boolean = false

        fun getSkuDetails(type: String, skuId: String): SkuDetails? = null
    }

    fun queryPurchases(context: Context, block: (BillingClient) -> Unit) {
        block(BillingClient())
    }

    companion object {
        @JvmStatic
        val instance: DeviceInfo2 = DeviceInfo2()
    }
}
