/*
 * Common contract for a device setting that can be checked, written and read as a long.
 */
package app.battery.setting;

import android.content.Context;

public interface ValueSettable {
    boolean isAvailable(Context context);

    void setValue(Context context, long value);

    long getValue(Context context);

}
