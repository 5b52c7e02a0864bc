/*
 * Wraps any throwable as an unchecked exception, keeping it as the cause.
 */
package com.naver.ads.deferred

class RuntimeExecutionException(
    th: Throwable
) : RuntimeException(th)
