package app.tasks3

/**
 * Called with the failure of a [Task2] that completed with an exception.
 */
fun interface OnFailureListener {
    fun onFailure(exception: Exception)
}
