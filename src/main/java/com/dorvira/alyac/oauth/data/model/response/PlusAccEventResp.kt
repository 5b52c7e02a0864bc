/*
 * Event reward response: whether it was received, the reward type, and an optional date string.
 */
package com.dorvira.alyac.oauth.data.model.response

import com.google.gson.annotations.SerializedName

data class PlusAccEventResp(
    @SerializedName("receive") val receive: Boolean,
    @SerializedName("rewardType") val rewardType: String,
    @SerializedName("date") val date: String?
)
