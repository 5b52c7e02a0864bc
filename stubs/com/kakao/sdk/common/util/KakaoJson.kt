// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: the JSON codec its parts share.
package com.kakao.sdk.common.util

import kotlinx.serialization.json.Json

object KakaoJson {
    val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
