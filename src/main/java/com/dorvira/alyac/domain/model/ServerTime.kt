package com.dorvira.alyac.domain.model

import com.google.gson.annotations.SerializedName

/**
 * 서버 시간 응답 데이터 클래스
 */
data class ServerTime(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val data: ServerTimeData?
) {
    /**
     * The outer data field is nullable, so check it before reading serverTimeMillis.
     */
    data class ServerTimeData(
        @SerializedName("serverTimeMillis")
        val serverTimeMillis: Long
    )
}
