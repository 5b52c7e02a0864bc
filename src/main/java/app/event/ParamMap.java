/*
 * Holds event parameters in an EnumMap keyed by ParamKey, together with an optional sender class.
 * A sender fills it through the constructors, which put each kotlin Pair's key and value, or
 * through plain put. A receiver reads entries back with typed getters that cast the stored object.
 * The strict getters throw NoSuchElementException on a missing key, and the default-taking getters
 * return the default.
 */
package app.event;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.EnumMap;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.Pair;

/**
 * This class extends raw EnumMap, so put accepts any value. EnumMap still checks each key at
 * runtime, throwing ClassCastException for a key that is not a ParamKey and NullPointerException
 * for a null key.
 */
public class ParamMap extends EnumMap {

    /**
     * The sender is null unless a constructor or setSender sets it.
     */
    private Class<?> mSender;

    public ParamMap() {
        super(ParamKey.class);
    }

    public ParamMap(Class mSender) {
        this();
        this.mSender = mSender;
    }

    @SafeVarargs
    public ParamMap(Class mSender, Pair<ParamKey, ?>... pairs) {
        this();
        this.mSender = mSender;

        for (Pair<ParamKey, ?> pair : pairs) {
            // A later pair with the same key overwrites an earlier one, so Pair(Percent, 10)
            // followed by Pair(Percent, 20) leaves 20.
            put(pair.getFirst(), pair.getSecond());
        }
    }

    public boolean getBoolean(ParamKey key) {
        if (containsKey(key) == false) {
            throw new NoSuchElementException();
        }
        // containsKey is true for a key mapped to null, so a stored null passes the check and then
        // the unboxing cast throws NullPointerException.
        return (boolean) get(key);
    }

    public boolean getBoolean(ParamKey key, boolean defaultValue) {
        if (containsKey(key) == false) {
            return defaultValue;
        }
        return (boolean) get(key);
    }

    public Bundle getBundle(ParamKey key, Bundle defaultValue) {
        if (containsKey(key) == false) {
            return defaultValue;
        }
        return (Bundle) get(key);
    }

    public float getFloat(ParamKey key, float defaultValue) {
        if (containsKey(key) == false) {
            return defaultValue;
        }
        // The cast needs a stored Float. An Integer or Double fails with ClassCastException even
        // though the number could be converted.
        return (float) get(key);
    }

    public float getFloat(ParamKey key) {
        if (containsKey(key) == false) {
            throw new NoSuchElementException();
        }
        return (float) get(key);
    }

    public int getInt(ParamKey key) {
        if (containsKey(key) == false) {
            throw new NoSuchElementException();
        }
        return (int) get(key);
    }

    public int getInt(ParamKey key, int defaultValue) {
        if (containsKey(key) == false) {
            return defaultValue;
        }
        return (int) get(key);
    }

    public List<?> getList(ParamKey key) {
        if (containsKey(key) == false) {
            throw new NoSuchElementException();
        }
        // Returns the stored list object itself, with unchecked elements. A stored null comes back
        // as null.
        return (List<?>) get(key);
    }

    public long getLong(ParamKey key) {
        if (containsKey(key) == false) {
            throw new NoSuchElementException();
        }
        return (long) get(key);
    }

    public long getLong(ParamKey key, long defaultValue) {
        if (containsKey(key) == false) {
            return defaultValue;
        }
        return (long) get(key);
    }

    public Parcelable getParcelable(ParamKey key) {
        if (containsKey(key) == false) {
            throw new NoSuchElementException();
        }
        return (Parcelable) get(key);
    }

    public Class<?> getSender() {
        return mSender;
    }

    public String getString(ParamKey key) {
        if (containsKey(key) == false) {
            throw new NoSuchElementException();
        }
        return (String) get(key);
    }

    public String getString(ParamKey key, String defaultValue) {
        if (containsKey(key) == false) {
            return defaultValue;
        }
        return (String) get(key);
    }

    public void setSender(Class<?> sender) {
        mSender = sender;
    }
}
