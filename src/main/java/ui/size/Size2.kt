/*
 * Pairs a width and a height ViewSize; ORIGINAL leaves both Unspecified.
 */
package ui.size

data class Size2(val width: ViewSize, val height: ViewSize) {

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val ORIGINAL = Size2(Unspecified, Unspecified)
    }
}
