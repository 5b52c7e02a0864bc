package app.util4

/** Extension form of MapExtensions.getOrDefaultLolipop for Kotlin callers. */
fun <T, K> Map<T, K>.getOrDefaultLolipop(key: T, defaultValue: K): K =
    MapExtensions.getOrDefaultLolipop(this, key, defaultValue)
