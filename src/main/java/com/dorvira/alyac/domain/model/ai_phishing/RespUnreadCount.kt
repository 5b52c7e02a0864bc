/*
 * Gson-mapped unread-count reply whose nested data splits counts into phishing and malicious-app
 * parts, plus a total sent by the server.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class RespUnreadCount(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: Data
) {
    /**
     * @param totalUnreadCount 전체 unread 갯수.
     */
    class Data(
        @SerializedName("phishing")
        val phishing: Phishing,

        @SerializedName("malapps")
        val malApps: MalApps,

        @SerializedName("totalUnreadCount")
        val totalUnreadCount: Int,
    )

    /**
     * The JSON key unreadCount is exposed as count; MalApps mirrors this shape under the malapps
     * key.
     */
    class Phishing(
        @SerializedName("unreadCount")
        val count: Int,
    )

    class MalApps(
        @SerializedName("unreadCount")
        val count: Int,
    )
}
