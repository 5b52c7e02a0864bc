package com.dorvira.alyac.oauth.data.model.response

import e00.c_2

/**
 * Both flags are non-null Booleans with no default value.
 */
data class ExistResp (
    @c_2("changed_device") val changedDevice: Boolean,
    @c_2("has_user_withdrawal_history") val hasUserWithdrawalHistory: Boolean
)
