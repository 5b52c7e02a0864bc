// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: the tokens of a login (none is ever issued here).
package com.kakao.sdk.auth.model

import java.util.Date

class OAuthToken(
    val accessToken: String,
    val accessTokenExpiresAt: Date,
    val refreshToken: String,
    val refreshTokenExpiresAt: Date,
)
