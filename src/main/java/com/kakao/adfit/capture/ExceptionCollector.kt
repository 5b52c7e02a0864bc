/*
 * Turns a throwable and its cause chain into protocol ExceptionData records, each with frames from
 * the shared StackTraceFactory. collectExceptions walks the chain and buildException converts each
 * link, while buildExceptionList only copies that result into a list.
 */
package com.kakao.adfit.capture

import com.kakao.adfit.common.matrix.exception.ExceptionMechanismException
import com.kakao.adfit.protocol.ExceptionData
import com.kakao.adfit.protocol.ExceptionMechanism
import com.kakao.adfit.protocol.StackTrace
import java.util.ArrayDeque
import java.util.Deque

class ExceptionCollector(
    private val stackTraceFactory: StackTraceFactory
) {
    fun buildExceptionList(throwable: Throwable): List<ExceptionData> = buildList {
        addAll(collectExceptions(throwable))
    }

    private fun buildException(
        rawThrowable: Throwable,
        mechanism: ExceptionMechanism?,
        thread: Thread?
    ): ExceptionData {
        val actual = rawThrowable
        val clazz = actual.javaClass
        val raw = clazz.getPackage()
        val type = clazz.name
        val module = raw?.name
        val value = actual.message
        val stacktrace = StackTrace(
            frames = stackTraceFactory.toFrames(stackFramesElements = actual.stackTrace)
        )
        // The package prefix is removed from the type and kept as the module. For example,
        // java.lang.IllegalStateException gives type IllegalStateException and module java.lang.
        return ExceptionData(
            type = if (raw != null) type.replace("${raw.name}.", "") else type,
            value = value,
            module = module,
            threadId = thread?.id,
            mechanism = mechanism,
            stacktrace = stacktrace
        )
    }

    fun collectExceptions(throwable: Throwable): Deque<ExceptionData> {
        val results = ArrayDeque<ExceptionData>()
        // Records every visited cause so the loop stops when a cause repeats, which makes cyclic
        // cause chains terminate.
        val seens = HashSet<Throwable>()

        var cause = throwable
        while (seens.add(cause)) {
            val targetException: Throwable
            val mechanism: ExceptionMechanism?
            val thread: Thread?
            if (cause is ExceptionMechanismException) {
                mechanism = cause.exceptionMechanism
                targetException = cause.throwable ?: cause
                thread = cause.thread
            } else {
                mechanism = null
                targetException = cause
                thread = Thread.currentThread()
            }
            // Prepending puts the innermost cause first. For example, A caused by B gives [B, A].
            results.addFirst(buildException(targetException, mechanism, thread))
            cause = targetException.cause ?: break
        }
        return results
    }

}
