/*
 * Pairs an Int resource id with a no-argument action to run.
 */
package app.floating

data class ClickAction(
    val resId: Int,
    val action: () -> Unit
)
