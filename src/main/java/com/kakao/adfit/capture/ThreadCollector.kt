/*
 * Snapshots threads into protocol ThreadInfo records. It marks as crashed the calling thread and
 * any thread whose id is listed. Frames from the shared StackTraceFactory are attached only when
 * attachStacktrace is set. The one-argument overload captures all live threads and delegates to
 * the map overload.
 */
package com.kakao.adfit.capture

import com.kakao.adfit.protocol.StackTrace
import com.kakao.adfit.protocol.ThreadInfo

/**
 * 스레드 수집 로직.
 */
class ThreadCollector(
    private val stackTraceFactory: StackTraceFactory,
    private val attachStacktrace: Boolean = false
) {
    fun collectThreads(forceTargetThreadIds: List<Long>?): List<ThreadInfo>? {
        val stackTraces = Thread.getAllStackTraces()
        return collectThreads(stackTraces, forceTargetThreadIds)
    }

    fun collectThreads(
        stackTraces: Map<Thread, Array<StackTraceElement>>,
        forceTargetThreadIds: List<Long>?
    ): List<ThreadInfo>? {
        val currentThread = Thread.currentThread()

        // An empty snapshot returns null, so in that case the calling thread is not reported
        // either.
        if (stackTraces.isEmpty()) {
            return null
        }
        val results = ArrayList<ThreadInfo>()
        // When the snapshot lacks the calling thread, that thread is added first, marked crashed,
        // with its stack captured here.
        if (!stackTraces.containsKey(currentThread)) {
            val stackTraceElements = currentThread.stackTrace
            results.add(buildThread(true, stackTraceElements, currentThread))
        }
        // When forceTargetThreadIds is null, only the calling thread is marked crashed.
        stackTraces.forEach { (thread, stackTraceElements) ->
            results.add(
                buildThread(
                    thread == currentThread
                            || forceTargetThreadIds?.contains(thread.id) == true,
                    stackTraceElements,
                    thread
                )
            )
        }
        return results
    }

    private fun buildThread(
        crashed: Boolean,
        stackFramesElements: Array<StackTraceElement>?,
        thread: Thread
    ): ThreadInfo {
        val info = ThreadInfo(
            name = thread.name,
            priority = thread.priority,
            id = thread.id,
            daemon = thread.isDaemon,
            state = thread.state.name,
            crashed = crashed
        )
        // The stacktrace field stays unset when attachStacktrace is false or when the frame list
        // is null or empty.
        if (attachStacktrace) {
            stackTraceFactory.toFrames(stackFramesElements = stackFramesElements)
                ?.takeUnless { it.isEmpty() }
                ?.let { StackTrace(frames = it) }
                ?.also { info.stacktrace = it }
        }
        return info
    }
}
