/*
 * Holds one selected type string as an immutable value compared by content.
 */
package app.imagecomparison3

data class Selection(
    val type: String
)
