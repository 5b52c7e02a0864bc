/*
 * Runs a recursive suspend block without growing the thread stack. Each callRecursive stores the
 * argument and the caller's continuation in fields and suspends. runCallLoop then repeatedly
 * either starts block on the stored value or hands a finished result to the stored continuation.
 * The object is also its own continuation, so the outermost result arrives through resumeWith and
 * ends the loop.
 */
package zk0

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Receiver scope of a deep recursive [block]: every recursive call suspends, and [runCallLoop]
 * drives the stored continuations in a loop instead of nesting stack frames.
 */
class e_2 (
    @JvmField internal var block: suspend c_2<*, *>.(Any?) -> Any?,
    value: Any?
) : c_2<Any?, Any?>(),
    Continuation<Any?>
{
    @JvmField
    internal var value: Any? = value

    private var result: Result<Any?> = b_2.a

    /**
     * This only records the next call; runCallLoop performs it on its next pass.
     */
    override suspend fun callRecursive(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
        continuation2 = continuation
        this.value = value
        COROUTINE_SUSPENDED
    }

    /**
     * Starting as this object makes the first pass run block on the constructor value and report
     * through resumeWith.
     */
    @JvmField
    internal var continuation2: Continuation<Any?>? = this

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // A null continuation2 tells the loop that the outermost call is finished and that it
        // should return or throw this result.
        continuation2 = null
        this.result = result
    }

    fun runCallLoop(): Any? {
        while (true) {
            val result = this.result
            val continuation = continuation2
                ?: return result.getOrThrow()
            if (b_2.a == result) {
                val res = try {
                    block.startCoroutineUninterceptedOrReturn(
                        this, value, continuation)
                } catch (e: Throwable) {
                    // A synchronous throw reaches the waiting caller as a failure, which that
                    // caller can catch.
                    continuation.resumeWith(Result.failure(e))
                    continue
                }
                // A block that returns without suspending hands its value directly to its caller.
                if (res !== COROUTINE_SUSPENDED)
                    continuation.resumeWith(Result.success(res))
            } else {
                // Reset the slot before handing the stored result to the waiting continuation
                this.result = b_2.a
                continuation.resumeWith(result)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun <U, S> a_2<U, S>.callRecursive(value: U): S =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            val function = this.block as suspend c_2<*, *>.(Any?) -> Any?
            val currentBlock = this@e_2.block
            // Calls into a different a_2 swap in its block and pass the current block and
            // continuation to a d_2.
            if (function !== currentBlock) {
                this@e_2.block = function
                continuation2 = d_2(
                    EmptyCoroutineContext,
                    this@e_2,
                    currentBlock,
                    continuation as Continuation<Any?>
                )
            } else {
                this@e_2.continuation2 = continuation as Continuation<Any?>
            }
            this@e_2.value = value
            COROUTINE_SUSPENDED
        }
}
