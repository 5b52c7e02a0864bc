package app.tasks3

/**
 * Called with the result of a [Task2] that completed successfully.
 */
fun interface OnSuccessListener {
    fun onSuccess(result: Any?)
}
