// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: part of its crash-report model (one thread at the time of the report).
package com.kakao.adfit.protocol

data class ThreadInfo(
    val name: String?,
    val priority: Int,
    val id: Long,
    val daemon: Boolean,
    val state: String?,
    val crashed: Boolean
) {
    var stacktrace: StackTrace? = null
}
