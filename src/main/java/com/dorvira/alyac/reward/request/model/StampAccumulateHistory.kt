package com.dorvira.alyac.reward.request.model

import e00.c_2

/**
 * One entry of the list held by StampAccumulateResp.
 */
data class StampAccumulateHistory(
    @c_2("point") val point: Int,
    @c_2("point_type") val pointType: PointType,
    @c_2("transaction_type") val transactionType: TransactionType,
    @c_2("reg_timestamp") val regTimeStamp: String,
    @c_2("comment") val comment: String
)
