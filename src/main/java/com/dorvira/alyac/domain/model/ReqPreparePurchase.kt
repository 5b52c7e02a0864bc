/*
 * Request body for preparing a purchase, carrying the SIM operator and the store package name.
 */
package com.dorvira.alyac.domain.model

import com.google.gson.annotations.SerializedName

data class ReqPreparePurchase(
    @SerializedName(value = "simOperator") val simOperator: String,
    @SerializedName(value = "storePackageName") val storePackageName: String
)
