/*
 * Request body holding a SIM operator string and a store package name, both required and sent
 * under matching JSON keys.
 */
package com.dorvira.alyac.domain.model.ai_phishing

import com.google.gson.annotations.SerializedName

class ReqPreparePurchase(
    @SerializedName("simOperator")
    val simOperator: String,

    @SerializedName("storePackageName")
    val storePackageName: String
)
