/*
 * Holds one selectable detection choice: its display title, icon resource and key.
 */
package app.privacy.imagefilter

data class Option(
    val title: String,
    val iconRes: Int,
    val detectionKey: String,
)
