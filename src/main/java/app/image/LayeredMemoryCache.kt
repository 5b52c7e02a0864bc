package app.image

import coil.memory.MemoryCache.Key
import util.ImmutableMaps

/**
 * A layered memory cache.
 *
 * @param primary The first cache to check.
 * @param secondary The second cache to check.
 */
internal class LayeredMemoryCache(
    private val primary: PrimaryMemoryCache,
    private val secondary: SecondaryMemoryCache,
) : MemoryCache {

    /**
     * Size limits report the primary cache only; the secondary cache is not counted.
     */
    override val maxSize: Int
        get() = primary.maxSize

    override val size: Int
        get() = primary.size

    override val keys: Set<Key>
        get() = primary.keys + secondary.keys

    /**
     * Returns the value associated with [key], or `null` if there is no value associated with [key].
     */
    override fun get(key: Key): BitmapValue? {
        // Primary wins when both caches hold the key.
        return primary[key] ?: secondary[key]
    }

    /**
     * Stores [value] against [key] in the primary cache.
     */
    override fun set(key: Key, value: BitmapValue) {
        // Extras pass through ImmutableMaps before storing; new entries go only to primary.
        val immutableKey = key.copy(extras = ImmutableMaps.toImmutableMap(key.extras))
        primary.set(immutableKey, value.bitmap, ImmutableMaps.toImmutableMap(value.extras))
    }

    /**
     * Removes the value associated with [key] from the memory cache, if present.
     *
     * @return true if any values were removed, false otherwise.
     */
    override fun remove(key: Key): Boolean {
        // Both removals run before the OR, so the secondary cache is always cleared too.
        val primaryRemoved = primary.remove(key)
        val secondaryRemoved = secondary.remove(key)
        return primaryRemoved || secondaryRemoved
    }

    override fun clear() {
        primary.clearMemory()
        secondary.clearMemory()
    }

    override fun trimMemory(level: Int) {
        primary.trimMemory(level)
        secondary.trimMemory(level)
    }
}
