package com.dorvira.alyac.domain.model.login

/**
 * 로그인 결과 데이터(도메인 데이터).
 *
 * @param targetUrl 로그인 후 이동해야 할 URL.
 * @param moveAITab AI 피싱 탭으로 전환이 필요한지 여부.
 */
data class LoginResultData(
    val targetUrl: String?,
    val moveAITab: Boolean
)
