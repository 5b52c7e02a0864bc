/*
 * Response flags telling whether the device changed and whether a withdrawal history exists.
 */
package com.dorvira.alyac.oauth.data.model.response

import com.google.gson.annotations.SerializedName

data class ExistResp (
    @SerializedName("changed_device") val changedDevice: Boolean,
    @SerializedName("has_user_withdrawal_history") val hasUserWithdrawalHistory: Boolean
)
