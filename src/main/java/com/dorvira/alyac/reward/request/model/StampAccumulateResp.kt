package com.dorvira.alyac.reward.request.model

import e00.c_2

/**
 * Unlike the entry list, next carries no c_2 key.
 */
data class StampAccumulateResp(
    @c_2("data") val stampAccumulateHistories: List<StampAccumulateHistory>,
    val next: Boolean
)
