/*
 * Holds alyac and stamp counts from an exchange, read from JSON keys of the same names.
 */
package com.dorvira.alyac.reward.request.model

import com.google.gson.annotations.SerializedName

data class ExchangeStampModel(
    @SerializedName("alyac")
    var alyac: Int = 0,
    @SerializedName("stamp")
    var stamp: Int = 0,
) {
    companion object {
        /**
         * Uses -1 in both fields, a value the zero defaults never produce, to mark a failed
         * result.
         */
        val ERROR = ExchangeStampModel(alyac = -1, stamp = -1)
    }
}
