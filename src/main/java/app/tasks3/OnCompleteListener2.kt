package app.tasks3

/**
 * Called with a [Task2] once it completed, whichever way.
 */
fun interface OnCompleteListener2 {
    fun onComplete(deferred: Task2)
}
