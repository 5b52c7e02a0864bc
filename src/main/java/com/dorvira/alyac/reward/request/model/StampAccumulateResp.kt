package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the entry list, next carries no SerializedName key.
 */
data class StampAccumulateResp(
    @SerializedName("data") val stampAccumulateHistories: List<StampAccumulateHistory>,
    val next: Boolean
)
