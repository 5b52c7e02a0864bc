package com.dorvira.alyac.domain.model.ai_phishing

import g80.c_2

/** 삭제 로그 응답 DTO. */
class RespUninstall(
    @c_2("success")
    val success: Boolean,

    @c_2("data")
    val data: Data
) {

    class Data(
        @c_2("uninstallLogId")
        val uninstallLogId: String
    )
}
