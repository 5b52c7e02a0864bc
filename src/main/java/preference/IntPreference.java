/*
 * Integer preference seeded from SharedPreferences under its tag, with the given default if the
 * tag is absent.
 */
package preference;

import prefs.PreferenceChange;
import prefs.PreferenceStore;

public class IntPreference extends Preference {

    public IntPreference(String tag, int v, PreferenceStore p) {
        super(tag, p.getSharePreference().getInt(tag, v), p);
        valueType = PreferenceChange.ValueType.Integer;
    }

    /**
     * Adds one and persists it; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
     */
    public void IncValue() {
        setValue((Integer) getValue() + 1);
    }
}
