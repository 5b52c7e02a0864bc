package com.dorvira.alyac.domain.model

import o80.c_2

/**
 * code and data.isSuccess are kept as separate results and are not reconciled here.
 */
data class RespB2bAuth(
    @c_2("code") val code: Int,
    @c_2("message") val message: String,
    @c_2("data") val data: RespB2bAuthData
) {
    /**
     * license is the only nullable field, so readers must handle its absence.
     */
    data class RespB2bAuthData(
        @c_2("isSuccess") val isSuccess: Boolean,
        @c_2("license") val license: B2BLicense?
    )
}
