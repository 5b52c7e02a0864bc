/*
 * Holds how many items of one metadata category are done out of total.
 */
package app.telvator

data class DalteNiaBulkProgress(
    val category: MetaCategory,
    val done: Int,
    val total: Int,
)
