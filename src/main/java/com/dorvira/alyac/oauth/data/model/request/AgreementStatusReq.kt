package com.dorvira.alyac.oauth.data.model.request

import json.JsonName

data class AgreementStatusReq(
    @field:JsonName("rewardType")
    val rewardType: String
)
