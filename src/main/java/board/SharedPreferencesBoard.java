/*
 * Stores Board values in a private SharedPreferences file and controls writes through in-memory
 * permits. requestPermit issues one Permit per key, write accepts only that exact object, and
 * release drops the permit and deletes the stored value. invalidate runs the invalidator
 * registered for a key with that key's current permit. Permits and invalidators live only in
 * HashMaps, so every new instance starts with none, while stored values persist.
 */
package board;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

// SharedPreferences-backed Board Implementation
public final class SharedPreferencesBoard implements Board {
    /**
     * Maps each BoardKey to the Permit currently held for it; a key that is absent here can be
     * requested again.
     */
    public final HashMap permits;
    public final HashMap invalidators;
    public final SharedPreferences preferences;

    public SharedPreferencesBoard(Context context) {
        this.permits = new HashMap();
        this.invalidators = new HashMap();
        this.preferences = context
                .getSharedPreferences("SharePreferencePublicBoard", Context.MODE_PRIVATE);
    }

    @Override
    public boolean invalidate(BoardKey key) {
        // The permit passed on is null when none is held for the key; write then rejects it and
        // returns false.
        if (this.invalidators.containsKey(key)) {
            ((Invalidator) this.invalidators.get(key))
                    .onInvalidate(this, (Permit) this.permits.get(key));
            return true;
        }
        return false;
    }

    @Override
    public boolean putInvalidator(Permit permit, Invalidator invalidator) {
        // Replaces any invalidator already registered for the key; the permit is not checked
        // against permits.
        this.invalidators.put(permit.key, invalidator);
        return true;
    }

    @Override
    public <T> T read(BoardKey key, T defaultValue) {
        // Dispatch goes by the runtime type of the default: read(key, 5) uses getInt and read(key,
        // 5L) uses getLong. A null default or an unsupported type returns the default without
        // reading preferences.
        if (defaultValue instanceof Integer)
            return (T) Integer
                    .valueOf(this.preferences.getInt(key.name(), ((Integer) defaultValue).intValue()));
        if (defaultValue instanceof Long)
            return (T) Long
                    .valueOf(this.preferences.getLong(key.name(), ((Long) defaultValue).longValue()));
        if (defaultValue instanceof Float)
            return (T) Float
                    .valueOf(
                            this.preferences.getFloat(key.name(), ((Float) defaultValue).floatValue()));
        if (defaultValue instanceof Boolean)
            return (T) Boolean
                    .valueOf(
                            this.preferences.getBoolean(key.name(),
                                    ((Boolean) defaultValue).booleanValue()));
        if (defaultValue instanceof String)
            return (T) String.valueOf(this.preferences.getString(key
                    .name(), (String) defaultValue));
        if (defaultValue instanceof Set) {
            Set stringSet = (Set) defaultValue;
            // Only the first element is checked. An empty set, or one whose first element is a
            // String, goes to getStringSet; any other set returns the default.
            if (stringSet.isEmpty() || (stringSet.iterator().next() instanceof String))
                return (T) this.preferences.getStringSet(key.name(), stringSet);
        }
        return defaultValue;
    }

    @Override
    public boolean release(Permit permit) {
        // Returns true even when no permit was held, and deletes the stored entry either way.
        this.permits.remove(permit.key);
        this.preferences.edit().remove(permit.key.name()).apply();
        return true;
    }

    @Override
    public Permit requestPermit(BoardKey key) {
        // A second request before release gets Permit.Invalid, so at most one permit per key is
        // outstanding.
        if (this.permits.containsKey(key)) {
            return Permit.Invalid;
        }
        UUID boardUUID = UUID.randomUUID();
        this.permits.put(key, new Permit(key));
        return (Permit) this.permits.get(key);
    }


    @Override
    public <T> boolean write(Permit permit, T value) {
        if ((permit == null) || (!permit.equals(this.permits.get(permit.key)))) {
            // 보드에서 발급되지 않은 Permit은 처리하지 않음
            return false;
        }
        SharedPreferences.Editor editor = this.preferences.edit();
        String pName = permit.key.name();
        // Each supported type goes to its matching put method. Read the value back with a default
        // of the same type, because read chooses its getter from that type.
        if ((value instanceof Integer)) {
            editor.putInt(pName, ((Integer) value).intValue());
        } else if ((value instanceof Long)) {
            editor.putLong(pName, ((Long) value).longValue());
        } else if ((value instanceof Float)) {
            editor.putFloat(pName, ((Float) value).floatValue());
        } else if ((value instanceof Boolean)) {
            editor.putBoolean(pName, ((Boolean) value).booleanValue());
        } else if ((value instanceof String)) {
            editor.putString(pName, (String) value);
        } else if ((value instanceof Set)) {
            Set stringSet = (Set) value;
            if (!stringSet.isEmpty() && !(stringSet.iterator().next() instanceof String)) {
                return false;
            }
            editor.putStringSet(pName, stringSet);
        } else
            return false;
        // apply updates memory at once and writes to disk in the background, so the true result
        // does not report a completed disk write.
        editor.apply();
        return true;
    }
}
