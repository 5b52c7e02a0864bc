/*
 * Passes a fixed percent and text to the scanner's progress listener; null if none.
 */
package app.privacy2

class ProgressNotifier(
    private val scanner: ImageScanner,

    private val percent: Int,
    private val progressText: String,
) {
    operator fun invoke(): Unit? {
        return scanner.progressListener?.invoke(percent, progressText)

    }
}
