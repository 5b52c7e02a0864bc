/*
 * Decides whether a notification event should be handled, remembering up to 1000 processed
 * notificationId#eventType keys. shouldProcess creates preferences-backed storage on first use and
 * passes it to shouldProcessWith, which loads the key set once into an in-memory cache, rejects
 * keys it has seen, adds new ones, evicts the oldest past the cap and writes the whole set back as
 * a comma-joined string. Every method that touches the cache or storage is synchronized on the
 * object, so they share one lock.
 */
package app.messaging

import android.content.Context

object NotificationEventDeduper {
    private const val MAX_SIZE = 1000
    private var keys: LinkedHashSet<String>? = null
    private var storage: ProcessedKeyStorage? = null

    @Synchronized
    fun shouldProcess(
        context: Context,
        notificationId: String,
        eventType: String
    ): Boolean {
        val currentStorage = storage
            ?: SharedPreferencesKeyStorage(context.applicationContext).also {
                storage = it
            }
        return shouldProcessWith(currentStorage, notificationId, eventType)
    }

    @Synchronized
    internal fun shouldProcessWith(
        storage: ProcessedKeyStorage,
        notificationId: String,
        eventType: String
    ): Boolean {
        val key = buildKey(notificationId, eventType)
        // After the first load the cached set is reused, so storage is not read again until a test
        // reset clears the cache.
        val processedKeys = loadKeys(storage)
        if (processedKeys.contains(key)) {
            return false
        }

        processedKeys.add(key)
        // Drop the oldest keys once the cap is exceeded
        while (processedKeys.size > MAX_SIZE) {
            val iterator = processedKeys.iterator()
            // A LinkedHashSet iterates in insertion order, so the first element is the oldest;
            // adding a 1001st key removes exactly one.
            iterator.next()
            iterator.remove()
        }

        storage.save(processedKeys.joinToString(","))
        return true
    }

    @Synchronized
    internal fun resetCacheForTesting() {
        keys = null
    }

    @Synchronized
    internal fun setStorageForTesting(storage: ProcessedKeyStorage?) {
        this.storage = storage
        keys = null
    }

    internal fun buildKey(
        notificationId: String,
        eventType: String
    ): String {
        // Rejecting '#' keeps each pair distinct: "a#b" with "c" would otherwise match "a" with
        // "b#c".
        require(!notificationId.contains("#")) {
            "notificationId must not contain '#' separator"
        }
        require(!eventType.contains("#")) {
            "eventType must not contain '#' separator"
        }

        return "$notificationId#$eventType"
    }

    private fun loadKeys(storage: ProcessedKeyStorage): LinkedHashSet<String> {
        keys?.let { return it }

        val loaded = LinkedHashSet<String>()
        val serialized = storage.load()
        if (serialized.isNotEmpty()) {
            // Empty segments are skipped, so a stray comma never yields an empty key.
            serialized.split(",").forEach { item ->
                if (item.isNotEmpty()) {
                    loaded.add(item)
                }
            }
        }

        keys = loaded
        return loaded
    }
}
