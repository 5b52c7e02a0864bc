/*
 * Builds AdEventUrls from an object's "events" array, or empty lists when the array is absent.
 */
package com.kakao.adfit.request

import org.json.JSONObject

internal fun emptyAdEventUrls(): AdEventUrls {
    return AdEventUrls()
}

internal fun JSONObject.fromJson(): AdEventUrls {
    val jsonArray = optJSONArray("events")
    return if (jsonArray != null) {
        AdEventUrls(jsonArray)
    } else {
        emptyAdEventUrls()
    }
}
