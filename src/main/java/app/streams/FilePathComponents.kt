package app.streams

import java.io.File

/**
 * The internal constructor keeps construction within this module.
 */
data class FilePathComponents internal constructor(
    /**
     * The root component of the path.
     */
    val root: File,
    /**
     * Returns the sequence of the components
     */
    val segments: List<File>
) {
    /**
     * Returns the path of the root component.
     */
    val rootName: String get() = root.path

    /**
     * Returns the total number of the components
     */
    val size: Int get() = segments.size

    /**
     * Returns `true` if the root component has a non-empty path, or `false` otherwise.
     */
    val isRooted: Boolean get() = (root.path.length > 0)

    /**
     * Returns a [File] made of the segments in `[startIndex, endIndex)` joined by the separator.
     */
    fun subPath(startIndex: Int, endIndex: Int): File {
        if (startIndex < 0 || startIndex > endIndex || endIndex > size)
            throw IllegalArgumentException()
        // The root is not joined, so the result is relative: segments a, b, c with (1, 3) give
        // b/c.
        return segments.subList(startIndex, endIndex).joinToString(File.separator)
            .let(::File)
    }
}
