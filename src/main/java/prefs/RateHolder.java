package prefs;

import android.content.SharedPreferences;

/**
 * The learned battery charge and discharge rates (level per millisecond), kept in preferences.
 */
public class RateHolder {
    private static final String KEY_CHARGE_RATE = "chargeRate";
    private static final String KEY_DISCHARGE_RATE = "dischargeRate";

    public Float chargeRate = 0F;
    public Float dischargeRate = 0F;

    /** Reads the stored rates; a rate never stored keeps its current value. */
    public void load(SharedPreferences pref) {
        chargeRate = pref.getFloat(KEY_CHARGE_RATE, chargeRate);
        dischargeRate = pref.getFloat(KEY_DISCHARGE_RATE, dischargeRate);
    }

    public void save(SharedPreferences pref) {
        pref.edit()
                .putFloat(KEY_CHARGE_RATE, chargeRate)
                .putFloat(KEY_DISCHARGE_RATE, dischargeRate)
                .apply();
    }
}
