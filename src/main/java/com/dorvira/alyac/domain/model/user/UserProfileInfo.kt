package com.dorvira.alyac.domain.model.user

import com.dorvira.alyac.domain.model.ai_phishing.RespAuthProfile

/**
 * 유저 프로필 속성.
 * ([RespAuthProfile] 객체를 가공하여 사용하기 위한 클래스)
 */
data class UserProfileInfo constructor(
    val user: RespAuthProfile.User?,
    val device: RespAuthProfile.Device,
    val isAdmin: Boolean,
    val isSubscription: Boolean,
)
