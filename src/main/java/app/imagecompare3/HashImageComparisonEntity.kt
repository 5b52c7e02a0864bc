/*
 * Immutable record pairing an id and the date added with a hash string.
 */
package app.imagecompare3

import java.util.Date

data class HashImageComparisonEntity(
    val id : Long,
    val dateAdded :  Date,
    val hash: String
)
