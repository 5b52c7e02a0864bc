package com.dorvira.alyac.oauth.data.model.response

import e00.c_2

/**
 * code is a var and can be reassigned after construction; result may be null.
 */
data class ErrorResp (
    @c_2("code") var code: Int,
    @c_2("result") val result: String?,
)
