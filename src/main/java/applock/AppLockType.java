/*
 * Lists the app-lock methods. Each one has a stored integer code, its own Doorman instance and a
 * string resource for its name, and getTypeByValue maps a stored code back to its type.
 */
package applock;

import com.dorvira.alyac.R;

import applock.doorman.Doorman;
import applock.doorman.EmptyDoorman;
import applock.doorman.PatternDoorman;
import applock.doorman.PinCodeDoorman;

public enum AppLockType {
    /**
     * The name resource of EMPTY is 0, and Android never gives that ID to a real resource.
     */
    EMPTY(0, new EmptyDoorman(), 0),
    PIN_CODE(1, new PinCodeDoorman(), R.string.app_locker_type_pin_code),
    PATTERN(2, new PatternDoorman(), R.string.app_locker_type_pattern);

    private int mTypeValue;
    /**
     * Created once when the enum loads, so every user of a constant shares the same Doorman.
     */
    private Doorman mDoorman;
    private int mResName;
    private AppLockType(int typeValue, Doorman doorman, int resName) {
        mTypeValue = typeValue;
        mDoorman = doorman;
        mResName = resName;
    }

    /**
     * Scans every constant in turn. An unknown code such as 3 returns null, so callers must check
     * for null.
     */
    public static AppLockType getTypeByValue(int typeValue) {
        for (AppLockType item : values()) {
            if (item.getTypeValue() == typeValue)
                return item;
        }

        return null;
    }

    public Doorman getDoorman() { return mDoorman; }

    public int getResName() { return mResName; }

    public int getTypeValue() { return mTypeValue; }
}
