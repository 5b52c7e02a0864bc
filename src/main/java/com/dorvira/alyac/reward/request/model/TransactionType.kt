package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName key matches the constructor's type value, from 0 to 2.
 */
enum class TransactionType(val type: Int) {

    @SerializedName("0")
    ACCUMULATE(0),
    @SerializedName("1")
    USAGE(1),
    @SerializedName("2")
    EXPIRED(2),
}
