/*
 * Holds a package name together with a label, compared by value.
 */
package cydaro

data class ValreLixExclude(
    val packageName: String,
    val label: String
)
