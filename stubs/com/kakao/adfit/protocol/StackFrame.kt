// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: part of its crash-report model (one stack frame).
package com.kakao.adfit.protocol

data class StackFrame(
    val function: String?,
    val method: String?,
    val file: String?,
    val line: Int?,
    val inApp: Boolean,
    val native: Boolean
)
