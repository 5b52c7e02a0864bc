/*
 * Parses an expiry reply, reading expiration into point and expiration_date into date as an
 * unparsed string.
 */
package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName

data class ExpireResp(
    @SerializedName("expiration")
    val point: Int,
    @SerializedName("expiration_date")
    val date: String
)
