package com.dorvira.alyac.oauth.data.model.response

import com.dorvira.alyac.oauth.data.model.request.Gender

import e00.c_2

import login.LoginType

/**
 * Every field is non-null with no default, unlike LoginResp, whose loginType defaults to NONE.
 */
data class UserResp(
    @c_2("gender") val gender: Gender,
    @c_2("login_type") val loginType: LoginType,
    @c_2("invite_code") val inviteCode: String,
    @c_2("alyac") val alyac: Int,
    @c_2("stamp") val stamp: Int,
    @c_2("offerwall_user_id") val offerWallUserId: String
)
