/*
 * Two optional category names plus a count of the remaining categories.
 */
package vallavik

data class CategoryBadgeState(
    val category1: String?,
    val category2: String?,
    val otherCount: Int
)
