/*
 * Wraps a raw purchase JSON string and reads productId from it on demand; text that fails to parse
 * becomes an empty object, so productId is empty. Equality and hashing use the raw string.
 */
package com.kakao.ad.billing

import org.json.JSONObject

class PurchaseData(private val jsonData: String) {
    private val json = try {
        JSONObject(jsonData)
    } catch (t: Throwable) {
        JSONObject()
    }

    val productId: String
        get() = json.optString("productId")

    override fun toString(): String {
        return "Purchase. Json: $jsonData"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PurchaseData -> false
            this.jsonData != other.jsonData -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        return jsonData.hashCode()
    }
}
