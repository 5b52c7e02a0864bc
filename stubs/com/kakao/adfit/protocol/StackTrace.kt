// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: part of its crash-report model (a stack, outermost caller first).
package com.kakao.adfit.protocol

data class StackTrace(val frames: List<StackFrame>?)
