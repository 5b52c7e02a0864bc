/*
 * Persists the deduper's serialized key list as one string in a private SharedPreferences file,
 * and returns an empty string when nothing is stored.
 */
package app.messaging

import android.content.Context

internal class SharedPreferencesKeyStorage(
    @JvmField val context: Context
) : ProcessedKeyStorage {
    override fun load(): String {
        val prefs = context.getSharedPreferences(
            PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )
        return prefs.getString(KEY_PROCESSED_KEYS, "") ?: ""
    }

    override fun save(value: String) {
        val prefs = context.getSharedPreferences(
            PREF_FILE_NAME,
            Context.MODE_PRIVATE
        )
        // commit writes synchronously and returns whether it succeeded, so a failed write is
        // logged rather than lost silently.
        val success = prefs.edit()
            .putString(KEY_PROCESSED_KEYS, value)
            .commit()
        if (!success) {
            PushLogger.error("NotificationEventProcessor: failed to persist dedup keys")
        }
    }

    private companion object {
        private const val PREF_FILE_NAME = "com.ixvotor.processedNotificationEventKeys"
        private const val KEY_PROCESSED_KEYS = "keys"
    }
}
