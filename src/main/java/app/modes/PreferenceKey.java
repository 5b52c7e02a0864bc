package app.modes;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A saved value per enum constant, kept in its own preferences file under the constant's name.
 * Values are Boolean or Long, as valueClass says.
 */
public final class PreferenceKey<K extends Enum<K>, V>
{
    public final Class<K> keyClass;

    public final Class<V> valueClass;

    public SharedPreferences preferences;

    public PreferenceKey(Class<K> keyClass, Class<V> valueClass)
    {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
    }

    public boolean isInitialized()
    {
        return preferences != null;
    }

    public void initialize(Context context, String name)
    {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean containsKey(K key)
    {
        return preferences.contains(key.name());
    }

    /**
     * Null when nothing is saved for the key.
     */
    public V get(K key)
    {
        if (!containsKey(key))
        {
            return null;
        }
        if (valueClass == Boolean.class)
        {
            return valueClass.cast(preferences.getBoolean(key.name(), false));
        }
        return valueClass.cast(preferences.getLong(key.name(), 0L));
    }

    public void put(K key, V value)
    {
        if (value instanceof Boolean)
        {
            preferences.edit().putBoolean(key.name(), (Boolean) value).apply();
        }
        else
        {
            preferences.edit().putLong(key.name(), ((Number) value).longValue()).apply();
        }
    }

    public void clear()
    {
        preferences.edit().clear().apply();
    }
}
