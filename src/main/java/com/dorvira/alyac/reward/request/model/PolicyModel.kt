/*
 * Holds policy limits read from JSON. Every parameter has a default, so Kotlin generates a
 * no-argument constructor and Gson keeps these defaults for any key missing from the reply.
 */
package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName

/**
 * alyac_to_stamp_ratio is read into stampExchangeRate, so this JSON key differs from the property
 * name.
 */
data class PolicyModel(
    @SerializedName("daily_max_point") val dailyMaxPoint: Int = 100,
    @SerializedName("daily_max_alyac") val dailyMaxAlyac: Int = 100,
    @SerializedName("daily_max_stamp") val dailyMaxStamp: Int = -1,
    @SerializedName("stamp_expire_period") val stampExpirePeriod: Int = 90,
    @SerializedName("alyac_to_stamp_ratio") val stampExchangeRate: Int = 40,
)
