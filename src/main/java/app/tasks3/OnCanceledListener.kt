package app.tasks3

/**
 * Called when a [Task2] is canceled.
 */
fun interface OnCanceledListener {
    fun onCanceled()
}
