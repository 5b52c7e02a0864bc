/*
 * Gson reads and writes these constants as the strings "0" and "1", while type gives the same code
 * as an Int.
 */
package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName

enum class PointType(val type: Int) {
    @SerializedName("0")
    ALYAC(0),

    @SerializedName("1")
    STAMP(1)
}
