/*
 * Holds one stamp history entry parsed by Gson, with each snake_case JSON key such as point_type
 * mapped onto a property.
 */
package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName

data class StampAccumulateHistory(
    @SerializedName("point") val point: Int,
    @SerializedName("point_type") val pointType: PointType,
    @SerializedName("transaction_type") val transactionType: TransactionType,
    @SerializedName("reg_timestamp") val regTimeStamp: String,
    @SerializedName("comment") val comment: String
)
