// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: part of its crash-report model (one exception of a cause chain).
package com.kakao.adfit.protocol

data class ExceptionData(
    val type: String,
    val value: String?,
    val module: String?,
    val threadId: Long?,
    val mechanism: ExceptionMechanism?,
    val stacktrace: StackTrace
)
