package com.dorvira.alyac.oauth.data.model.response

import e00.c_2

/**
 * date is nullable, while receive and rewardType are not.
 */
data class PlusAccEventResp(
    @c_2("receive") val receive: Boolean,
    @c_2("rewardType") val rewardType: String,
    @c_2("date") val date: String?
)
