// Stand-in for the Kakao login SDK (com.kakao.sdk), which Maven Central doesn't serve: an error raised on the device.
package com.kakao.sdk.common.model

class ClientError(val reason: ClientErrorCause, message: String? = null) : RuntimeException(message)
