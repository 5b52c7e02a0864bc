package mraid

/**
 * Told when the close button of a CloseableView is clicked.
 */
fun interface CloseHandler {
    fun onClicked()
}
