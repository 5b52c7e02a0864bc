/*
 * Request body carrying a reward type, serialized by Gson as rewardType.
 */
package com.dorvira.alyac.oauth.data.model.request

import com.google.gson.annotations.SerializedName as JsonName

data class AgreementStatusReq(
    @field:JsonName("rewardType")
    val rewardType: String
)
