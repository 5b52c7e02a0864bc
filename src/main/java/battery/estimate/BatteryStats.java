package battery.estimate;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * The device's power profile (com.android.internal.os.PowerProfile), read through reflection:
 * battery capacity in mAh and the average draw in mA of each component. Before init, or where the
 * profile can't be read, every value is 0.
 */
public final class BatteryStats {
    private static final String POWER_PROFILE_CLASS = "com.android.internal.os.PowerProfile";
    private static final BatteryStats instance = new BatteryStats();

    private Object powerProfile;

    public static BatteryStats getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        if (powerProfile != null) {
            return;
        }
        try {
            powerProfile = Class.forName(POWER_PROFILE_CLASS).getConstructor(Context.class).newInstance(context);
        } catch (Exception | LinkageError e) {
            powerProfile = null;
        }
    }

    public double getBatteryCapacity() {
        Object value = invoke("getBatteryCapacity", new Class[0]);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public double getAveragePower(String type) {
        Object value = invoke("getAveragePower", new Class[] {String.class}, type);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public double getAveragePower(String type, int level) {
        Object value = invoke("getAveragePower", new Class[] {String.class, int.class}, type, level);
        return value instanceof Number ? ((Number) value).doubleValue() : 0;
    }

    public int getNumSpeedSteps() {
        Object value = invoke("getNumSpeedSteps", new Class[0]);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private Object invoke(String name, Class<?>[] types, Object... args) {
        Object profile = powerProfile;
        if (profile == null) {
            return null;
        }
        try {
            Method method = profile.getClass().getMethod(name, types);
            return method.invoke(profile, args);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
