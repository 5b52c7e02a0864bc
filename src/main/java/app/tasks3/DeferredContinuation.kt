package app.tasks3

/**
 * Turns a completed [Task2] into the result of the continuation, a value or a further task.
 */
fun interface DeferredContinuation<TResult, TContinuationResult> {
    @Throws(Exception::class)
    fun then(deferred: Task2): TContinuationResult?
}
