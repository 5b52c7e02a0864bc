/*
 * Holds a daily point total with its policy limits. point defaults to 0, but policy has no default
 * and must be supplied.
 */
package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName


data class DailyAlyacHistoryModel(
    @SerializedName("point")
    var point: Int = 0,
    @SerializedName("policy")
    var policy: PolicyModel,
)
