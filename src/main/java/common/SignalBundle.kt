package common

import android.os.Bundle

/**
 * Collects the signal strings of the providers, keyed by provider type. Providers report from
 * background threads, so every access is synchronized.
 */
class SignalBundle {
    private val signals = LinkedHashMap<String, String>()

    @Synchronized
    fun putString(key: String, value: String) {
        signals[key] = value
    }

    @Synchronized
    fun toBundle(): Bundle = Bundle().apply {
        signals.forEach { (key, value) -> putString(key, value) }
    }
}
