/*
 * Boolean preference seeded from the store's SharedPreferences under its tag, falling back to the
 * given default.
 */
package preference;

import prefs.PreferenceChange;
import prefs.PreferenceStore;

public class BooleanPreference extends Preference {

    public BooleanPreference(String tag, boolean v, PreferenceStore p) {
        super(tag, p.getSharePreference().getBoolean(tag, v), p);
        valueType = PreferenceChange.ValueType.Boolean;
    }

    /**
     * Flips the stored value through setValue, which persists it, then returns the new value.
     */
    public boolean SwitchValue() {
        setValue(!(Boolean) getValue());
        return (Boolean) getValue();
    }
}
