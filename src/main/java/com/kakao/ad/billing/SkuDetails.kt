/*
 * Holds a SKU details JSON string and reads price, currency code, product ID and title from it on
 * each access. A missing key, or text that fails to parse, gives 0 or an empty string. Equality
 * and hash depend on the raw string alone.
 */
package com.kakao.ad.billing

import org.json.JSONObject

class SkuDetails(private val jsonData: String) {
    private val json = try {
        JSONObject(jsonData)
    } catch (t: Throwable) {
        JSONObject()
    }

    private val rewardToken = json.optString("rewardToken")
    val priceAmountMicros: Long
        get() = json.optLong("price_amount_micros")
    val priceCurrencyCode: String
        get() = json.optString("price_currency_code")
    val productId: String
        get() = json.optString("productId")
    val title: String
        get() = json.optString("title")

    override fun toString(): String {
        return "SkuDetails: $jsonData"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SkuDetails -> false
            this.jsonData != other.jsonData -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return jsonData.hashCode()
    }
}
