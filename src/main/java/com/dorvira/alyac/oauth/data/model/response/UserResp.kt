/*
 * User profile response whose gender and login_type fields parse into the Gender and LoginType
 * types.
 */
package com.dorvira.alyac.oauth.data.model.response

import com.dorvira.alyac.oauth.data.model.request.Gender

import com.google.gson.annotations.SerializedName

import login.LoginType

/**
 * All fields are read-only and declared non-nullable.
 */
data class UserResp(
    @SerializedName("gender") val gender: Gender,
    @SerializedName("login_type") val loginType: LoginType,
    @SerializedName("invite_code") val inviteCode: String,
    @SerializedName("alyac") val alyac: Int,
    @SerializedName("stamp") val stamp: Int,
    @SerializedName("offerwall_user_id") val offerWallUserId: String
)
