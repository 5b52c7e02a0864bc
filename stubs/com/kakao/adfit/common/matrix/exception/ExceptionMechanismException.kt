// Stand-in for the Kakao AdFit SDK, which Maven Central doesn't serve: part of its crash-report model (an exception wrapped with how and on which thread it was caught).
package com.kakao.adfit.common.matrix.exception

import com.kakao.adfit.protocol.ExceptionMechanism

class ExceptionMechanismException(
    val exceptionMechanism: ExceptionMechanism,
    val throwable: Throwable?,
    val thread: Thread?
) : RuntimeException(throwable)
