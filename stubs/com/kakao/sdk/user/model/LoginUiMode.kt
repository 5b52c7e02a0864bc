// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: how the login choice is shown.
package com.kakao.sdk.user.model

enum class LoginUiMode {
    AUTO
}
