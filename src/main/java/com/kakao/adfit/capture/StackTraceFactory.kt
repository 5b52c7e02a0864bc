/*
 * Converts JVM stack trace elements into protocol StackFrame objects and marks each frame as
 * in-app by matching its class name against configured prefixes.
 */
package com.kakao.adfit.capture

import com.kakao.adfit.protocol.StackFrame

/**
 * 애플리케이션에 속한 스택 프레임 여부를 검사를 지원하는 [StackTraceElement] to [StackFrame] 팩토리.
 */
class StackTraceFactory(
    private val inAppExcludes: List<String>,
    private val inAppIncludes: List<String>
) {

    /**
     * Null elements are skipped, and line numbers of zero or below become null. An empty result
     * becomes null. Otherwise the list is reversed, so the outermost call comes first and the
     * throwing frame comes last.
     */
    fun toFrames(stackFramesElements: Array<StackTraceElement>?): List<StackFrame>? = buildList {
        stackFramesElements?.forEach { element ->
            if (element != null) {
                add(
                    StackFrame(
                        function = element.className,
                        method = element.methodName,
                        file = element.fileName,
                        line = element.lineNumber.takeIf { it > 0 },
                        inApp = isInApp(element.className),
                        native = element.isNativeMethod,
                    )
                )
            }
        }
    }.takeUnless { it.isEmpty() }?.reversed()

    /**
     * A null or empty class name counts as in-app. Any other name is in-app only when it starts
     * with an include prefix, so the prefix com.example matches com.example.Foo.
     */
    fun isInApp(className: String?): Boolean {
        if (className.isNullOrEmpty()) {
            return true
        }

        // Include 우선
        inAppIncludes.forEach { include ->
            if (className.startsWith(include)) {
                return true
            }
        }

        // 특정 프레임워크 패키지 제외
        inAppExcludes.forEach { exclude ->
            if (className.startsWith(exclude)) {
                return false
            }
        }

        // 그 외 패키지는 어플리케이션 프레임이 아닌 것으로 간주 함.
        return false
    }
}
