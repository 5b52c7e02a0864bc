/*
 * Gson-mapped reply to an uninstall-log request: a success flag plus nested data.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

/** 삭제 로그 응답 DTO. */
class RespUninstall(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("data")
    val data: Data
) {

    /**
     * Carries only the created log's identifier, kept as a string.
     */
    class Data(
        @SerializedName("uninstallLogId")
        val uninstallLogId: String
    )
}
