package app.common.util

/**
 * Reads a script or query value as a flag: only "true" (any case) is true; anything else,
 * including null, is false.
 */
fun String?.toTrueOrFalseBoolean(): Boolean = "true".equals(this, ignoreCase = true)

object ParseUtils {
    @JvmStatic
    fun toTrueOrFalseBoolean(value: String?): Boolean = value.toTrueOrFalseBoolean()
}
