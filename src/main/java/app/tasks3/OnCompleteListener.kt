package app.tasks3

/**
 * Called with a [Task2] once it completed, whichever way.
 */
fun interface OnCompleteListener {
    fun onComplete(deferred: Task2)
}
