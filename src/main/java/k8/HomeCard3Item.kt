package k8

/**
 * One row of HomeMCard3ViewBinder's list: icon, title and contents resource ids, and the action
 * that a click on the row runs.
 */
data class HomeCard3Item<out A, out B, out C, out D>(
    val icon: A,
    val title: B,
    val contents: C,
    val action: D
)
