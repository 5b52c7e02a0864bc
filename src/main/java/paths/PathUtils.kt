package paths

import java.io.File

object PathUtils {
    /** Joins a parent path and a child path with one separator between them. */
    @JvmStatic
    fun join(parent: String, child: String): String = File(parent, child).path
}
