// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: why a login failed on the device.
package com.kakao.sdk.common.model

enum class ClientErrorCause {
    Cancelled,
    NotSupported,
    Unknown
}
