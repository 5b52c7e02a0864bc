/*
 * Checks whether the stack frames of a throwable's cause chain, or of a running thread, contain a
 * class name that starts with the fixed package prefix or a caller-given prefix, and turns traces
 * and causes into text.
 */
package ads.util

import java.io.PrintWriter
import java.io.StringWriter

const val namePrefix = "com.naver.ads."

/**
 * Prints the full trace, causes included, into an in-memory writer and returns it as one string.
 */
fun Throwable.stackTraceToString(): String {
    val sw = StringWriter()
    printStackTrace(PrintWriter(sw))
    return sw.toString()
}

/**
 * 예외와 그 원인 체인의 스택 프레임 중 클래스 이름이 SDK 패키지 또는 [prefix]로
 * 시작하는 프레임이 있는지 확인합니다
 */
fun hasStackFrameWithPrefix(e: Throwable?, prefix: String): Boolean {
    if (e == null) {
        return false
    }

    var current: Throwable? = e
    var prev: Throwable? = null

    // The loop ends when the cause is null or when a throwable is its own cause, so a
    // self-referencing cause stops it.
    while (current != null && current != prev) {
        for (element in current.stackTrace) {
            val className = element.className

            if (startsWithSdkOrPrefix(className, prefix)) {
                return true
            }
        }
        prev = current
        current = current.cause
    }

    return false
}

fun Throwable.getCauseText(): String? {
    return cause?.toString()
}

fun threadHasStackFrameWithPrefix(thread: Thread?, prefix: String): Boolean {
    if (thread == null) {
        return false
    }

    val stackTrace = thread.stackTrace ?: return false
    for (element in stackTrace) {
        val className = element.className
        if (startsWithSdkOrPrefix(className, prefix)) {
            return true
        }
    }
    return false
}

fun startsWithSdkOrPrefix(className: String, prefix: String): Boolean {
    return listOf(namePrefix, prefix).any(className::startsWith)
}
