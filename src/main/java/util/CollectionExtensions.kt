package util

/** Adds the item unless it is null. */
fun <T> MutableCollection<T>.addIfNotNull(item: T?) {
    if (item != null) add(item)
}

fun <T> MutableCollection<T>.addNotNull(item: T?) = addIfNotNull(item)

fun <T> MutableCollection<T>.addIfPresent(item: T?) = addIfNotNull(item)
