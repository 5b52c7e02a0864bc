/*
 * Holds the fields of one ad request and turns them into a URL query string. toQueryString walks
 * the map built by toMap, and the order of that map sets the key order. Only the values are
 * URL-encoded.
 */
package com.elnolin.dexopsagent.advertisement

import java.net.URLEncoder

class AdsParam(
    val channel: String,
    val section: String,
    val slot: String,
    val sdkV: String,              /* SDK 버전 */
    val appAdId: String,           /* 광고 식별자 (ADID / IDFA) */
    val appAdIdType: String,       /* 광고 식별자 타입 (ADID / IDFA) */
    val appId: String,             /* 애플리케이션 패키지명 */
    val appNm: String,             /* 애플리케이션 이름 */
    val device: String,            /* 디바이스 (Android) */
    val os: String,                /* OS 명 */
    val osV: String,               /* OS 버전 */
    val idfv: String,              /* IDFV */
    val apiVersion: String         /* API Version */
) {

    /**
     * mapOf keeps insertion order, so this listing fixes the order of pairs in the query string.
     */
    private fun toMap(): Map<String, String> {
        return mapOf(
            "channel" to channel,
            "section" to section,
            "slot" to slot,
            "sdkV" to sdkV,
            "appAdId" to appAdId,
            "appAdIdType" to appAdIdType,
            "appId" to appId,
            "appNm" to appNm,
            "device" to device,
            "os" to os,
            "osV" to osV,
            "idfv" to idfv,
            "apiVersion" to apiVersion
        )
    }

    fun toQueryString(): String {
        var query = ""
        toMap().forEach { (key, value) ->
            if (query.isNotEmpty()) query += "&"
            // Keys are written as they are, and values use form encoding: appNm "My App" becomes
            // appNm=My+App, and an empty value gives just "appNm=".
            query += "$key=" + URLEncoder.encode(value, "UTF-8")
        }
        return query
    }

    override fun toString(): String {
        // Values appear raw here, not URL-encoded as in toQueryString.
        return "AdsParam(channel='$channel', section='$section', slot='$slot', sdkV='$sdkV', " +
            "appAdId='$appAdId', appAdIdType='$appAdIdType', appId='$appId', appNm='$appNm', " +
            "device='$device', os='$os', osV='$osV', idfv='$idfv')"
    }
}
