package app.prefs.base

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A preferences file named by name; each delegated property is stored under its own name, and
 * reads its default while nothing is stored.
 */
abstract class PrefBase {
    abstract val name: String

    val context: Context
        get() = PreferenceDelegator.INSTANCE.`getContext$common_utils_release`()!!

    val preferences: SharedPreferences by lazy {
        SecureSharedPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE))
    }

    fun booleanDelegator(defaultValue: Boolean = false): ReadWriteProperty<Any, Boolean> =
        delegate({ key -> preferences.getBoolean(key, defaultValue) }, { key, value -> putBoolean(key, value) })

    fun intDelegator(defaultValue: Int = 0): ReadWriteProperty<Any, Int> =
        delegate({ key -> preferences.getInt(key, defaultValue) }, { key, value -> putInt(key, value) })

    fun longDelegator(defaultValue: Long = 0L): ReadWriteProperty<Any, Long> =
        delegate({ key -> preferences.getLong(key, defaultValue) }, { key, value -> putLong(key, value) })

    fun stringDelegator(defaultValue: String = ""): ReadWriteProperty<Any, String> =
        delegate({ key -> preferences.getString(key, defaultValue) ?: defaultValue }, { key, value -> putString(key, value) })

    fun stringNullableDeleagtor(defaultValue: String?): ReadWriteProperty<Any, String?> =
        delegate({ key -> preferences.getString(key, defaultValue) }, { key, value -> putString(key, value) })

    fun stringSetDelegator(defaultValue: Set<String>): ReadWriteProperty<Any, Set<String>> =
        PreferenceSet(defaultValue)

    private fun <T> delegate(
        read: (String) -> T,
        write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor
    ): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = read(property.name)

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            preferences.edit().write(property.name, value).apply()
        }
    }

    /**
     * A string set that is read once and kept; a write goes through the secure editor, which
     * syncs the kept set once the write is applied or committed.
     */
    inner class PreferenceSet(private val defaultValue: Set<String>) : ReadWriteProperty<Any, Set<String>> {
        private var key: String? = null
        private var value: Set<String>? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): Set<String> {
            key = property.name
            return value ?: (preferences.getStringSet(property.name, defaultValue) ?: defaultValue).also { value = it }
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Set<String>) {
            key = property.name
            (preferences.edit() as SecureSharedPreferences.EncryptedEditor)
                .`putStringSet$common_utils_release`(property.name, value, this).apply()
        }

        @JvmName("syncTransaction\$common_utils_release")
        fun syncTransaction() {
            value = preferences.getStringSet(key, defaultValue)?.toSet() ?: defaultValue
        }
    }

    /**
     * A stored value that reports each change to afterChanged once it is written.
     */
    abstract inner class ObservedValue<T>(private val defaultValue: T, private val key: String) :
        ReadWriteProperty<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            (preferences.all[key] as T?) ?: defaultValue

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val editor = preferences.edit()
            when (value) {
                is Boolean -> editor.putBoolean(key, value)
                is Int -> editor.putInt(key, value)
                is Long -> editor.putLong(key, value)
                is String -> editor.putString(key, value)
                else -> editor.remove(key)
            }
            editor.apply()
            afterChanged(property, value)
        }

        abstract fun afterChanged(property: KProperty<*>, value: T)
    }
}
