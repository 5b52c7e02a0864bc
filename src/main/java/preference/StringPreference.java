/*
 * String preference seeded from SharedPreferences under its tag, with the given default when the
 * tag is absent.
 */
package preference;

import prefs.PreferenceChange;
import prefs.PreferenceStore;

public class StringPreference extends Preference {

    public StringPreference(String tag, String v, PreferenceStore p) {
        super(tag, p.getSharePreference().getString(tag, v), p);
        valueType = PreferenceChange.ValueType.String;
    }

}
