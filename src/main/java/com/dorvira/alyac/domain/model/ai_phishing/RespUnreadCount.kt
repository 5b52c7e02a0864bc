package com.dorvira.alyac.domain.model.ai_phishing

import g80.c_2

class RespUnreadCount(
    @c_2("success")
    val success: Boolean,

    @c_2("data")
    val data: Data
) {
    /**
     * @param totalUnreadCount 전체 unread 갯수.
     */
    class Data(
        @c_2("phishing")
        val phishing: Phishing,

        @c_2("malapps")
        val malApps: MalApps,

        @c_2("totalUnreadCount")
        val totalUnreadCount: Int,
    )

    class Phishing(
        @c_2("unreadCount")
        val count: Int,
    )

    class MalApps(
        @c_2("unreadCount")
        val count: Int,
    )
}
