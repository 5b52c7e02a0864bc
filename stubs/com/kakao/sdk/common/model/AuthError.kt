// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: an error returned by the Kakao auth server (this stand-in never gets one).
package com.kakao.sdk.common.model

class AuthError(val statusCode: Int, message: String? = null) : RuntimeException(message)
