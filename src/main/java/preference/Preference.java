/*
 * Base class holding a preference's tag, its cached value and the store that persists it.
 */
package preference;

import prefs.PreferenceChange;
import prefs.PreferenceStore;

abstract public class Preference {
    public final String tag;
    public final PreferenceStore preference;
    /**
     * Set by each subclass constructor and copied into every PreferenceChange, so the store knows
     * how to write the value.
     */
    public PreferenceChange.ValueType valueType;

    public Object value;

    public Preference(String preferenceTag, Object v, PreferenceStore p) {
        tag = preferenceTag;
        value = v;
        preference = p;
    }

    public PreferenceStore getPreference() {
        return preference;
    }

    public String getTag() {
        return tag;
    }

    public Object getValue() {
        return value;
    }

    /**
     * Only a real change is persisted: when the new value equals the cached one nothing is pushed
     * or committed, while a null cached value always counts as a change.
     */
    public void setValue(Object v) {
        if (value == null || !value.equals(v)) {
            value = v;
            PreferenceChange pc = new PreferenceChange(valueType, tag, value);
            preference.push(pc);
            preference.commit();
        }
    }
}
