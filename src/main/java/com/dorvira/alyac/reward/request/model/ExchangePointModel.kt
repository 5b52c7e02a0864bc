/*
 * One entry of the list posted by exchangeAlayc, pairing an action id with a point amount.
 */
package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName

data class ExchangePointModel(
    @SerializedName("action_id")
    var actionId: String = "",
    @SerializedName("point")
    var point: Int = 0,
)
