/*
 * Long preference seeded from SharedPreferences, whose value getFormat renders as a calendar date.
 */
package preference;

import android.text.format.DateFormat;

import prefs.PreferenceChange;
import prefs.PreferenceStore;

public class LongPreference extends Preference {


    public LongPreference(String tag, long v, PreferenceStore p) {
        super(tag, p.getSharePreference().getLong(tag, v), p);
        valueType = PreferenceChange.ValueType.Long;
    }


    /**
     * Returns null for any negative value; otherwise the value is read as epoch milliseconds and
     * formatted as yyyy.MM.dd in the device's time zone.
     */
    public String getFormat() {
        if ((long) getValue() < 0) {
            return null;
        }

        CharSequence format = DateFormat.format("yyyy.MM.dd", (long) getValue());
        return format.toString();
    }

}
