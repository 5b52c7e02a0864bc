/*
 * Holds one permission's key, its code string and an integer level.
 */
package app.fishing

data class PermissionData(
    val key: String,
    val code: String,
    val level: Int
)
