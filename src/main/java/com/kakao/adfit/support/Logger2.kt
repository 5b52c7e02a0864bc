/*
 * Sends every SDK log message, at its Android log level, to two places in order: first a Matrix
 * sink that wraps it in a MatrixLog and passes it to ErrorReporter, then a fallback writer. The
 * fallback writer starts as a no-op. initialize replaces it with StackTraceLogWriter only when the
 * package signature check in isQaBuild matches. initialize acts on its first call only and later
 * calls return at once, so messages logged before that first call reach the no-op writer.
 */
package com.kakao.adfit.support

import android.content.Context
import android.util.Log
import com.kakao.adfit.common.matrix.MatrixLevel
import com.kakao.adfit.matrix.MatrixLog
import com.kakao.adfit.report.ErrorReporter

/**
 * 커스텀 로거.
 *
 * SDK 로그를 고정 태그와 함께 Matrix 로그로 전달하고, fallback writer에도 전달.
 *
 * QA 패키지의 서명이 확인되면 fallback writer를 호출 위치를 조회하는 writer로 교체.
 */
internal object Logger2 {

    interface LogSink {
        fun write(level: Int, tag: String, message: String?)
        fun writeWithCause(level: Int, tag: String, message: String?, t: Throwable?)
    }

    interface LogWriter {
        fun write(level: Int, tag: String, message: String)
        fun writeWithCause(level: Int, tag: String, message: String, t: Throwable?)
    }

    class NoOpLogWriter : LogWriter {
        override fun write(level: Int, tag: String, message: String) = Unit
        override fun writeWithCause(level: Int, tag: String, message: String, t: Throwable?) = Unit
    }

    class StackTraceLogWriter : LogWriter {
        override fun write(level: Int, tag: String, message: String) {
            // Index 3 skips this method, dispatch and the public level method, landing on the
            // frame of the code that called Logger2.
            val caller = Throwable().stackTrace[3]

            val fileName = caller.fileName
            val lineNumber = caller.lineNumber
        }

        override fun writeWithCause(level: Int, tag: String, message: String, t: Throwable?) {
            val caller = Throwable().stackTrace[3]

            val fileName = caller.fileName
            val lineNumber = caller.lineNumber
        }
    }

    class MatrixLogSink : LogSink {
        override fun write(level: Int, tag: String, message: String?) {
            val matrixLog = MatrixLog.create(
                message,
                level = level.toMatrixLevel()
            )

            ErrorReporter.report(matrixLog)
        }

        override fun writeWithCause(level: Int, tag: String, message: String?, t: Throwable?) {
            // Appends the cause on a new line using its toString; a null message or cause appears
            // as the text null.
            val matrixLog = MatrixLog.create(
                "$message\n$t",
                level = level.toMatrixLevel()
            )

            ErrorReporter.report(matrixLog)
        }

        /**
         * Levels without a mapping, such as Log.ASSERT, produce a null level.
         */
        private fun Int.toMatrixLevel(): MatrixLevel? = when (this) {
                Log.INFO -> MatrixLevel.INFO
                Log.WARN -> MatrixLevel.WARNING
                Log.ERROR -> MatrixLevel.ERROR
                Log.DEBUG -> MatrixLevel.DEBUG
                Log.VERBOSE -> MatrixLevel.LOG
                else -> null
            }
    }

    private const val TAG = "AdFit3.12.15"

    private val matrixSink: LogSink = MatrixLogSink()
    private var initialized = false
    private var fallbackWriter: LogWriter = NoOpLogWriter()

    fun initialize(context: Context) {
        if (initialized) return
        // The type check keeps an already installed StackTraceLogWriter instead of replacing it.
        if (isQaBuild(context) && fallbackWriter !is StackTraceLogWriter) {
            fallbackWriter = StackTraceLogWriter()
        }
        initialized = true
    }

    @JvmStatic
    fun logMessage(message: String) {
        dispatch(Log.VERBOSE, message)
    }

    @JvmStatic
    fun debug(message: String) {
        dispatch(Log.DEBUG, message)
    }

    @JvmStatic
    fun debugWithCause(message: String, t: Throwable?) {
        dispatchWithCause(Log.DEBUG, message, t)
    }

    @JvmStatic
    fun info(message: String) {
        dispatch(Log.INFO, message)
    }

    @JvmStatic
    fun warn(message: String) {
        dispatch(Log.WARN, message)
    }

    @JvmStatic
    fun warnWithCause(message: String, t: Throwable?) {
        dispatchWithCause(Log.WARN, message, t)
    }

    @JvmStatic
    fun error(message: String) {
        dispatch(Log.ERROR, message)
    }

    @JvmStatic
    fun errorWithCause(message: String, t: Throwable?) {
        dispatchWithCause(Log.ERROR, message, t)
    }

    private fun dispatch(level: Int, message: String) {
        // The Matrix sink receives each message first, so a throwing fallback writer cannot
        // prevent the report.
        matrixSink.write(level, TAG, message)
        fallbackWriter.write(level, TAG, message)
    }

    private fun dispatchWithCause(level: Int, message: String, t: Throwable?) {
        matrixSink.writeWithCause(level, TAG, message, t)
        fallbackWriter.writeWithCause(level, TAG, message, t)
    }

    private fun isQaBuild(context: Context): Boolean {
        val hash = PackageSignatures.signatureHash(context, "com.kakao.adfit.libraryqa")
        // Returns true only when the hash returned for that package equals this fixed value.
        return hash == -325445849
    }
}
