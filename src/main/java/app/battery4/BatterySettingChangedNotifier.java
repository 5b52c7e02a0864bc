/*
 * A Runnable that posts BatterySystemSettingChagned to page fragments each time it runs, using
 * InternalGfpSdk as the parameter map's class.
 */
package app.battery4;

import app.event.EventType;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

public final class BatterySettingChangedNotifier implements Runnable {
    @Override
    public void run() {
        ParamMap params = new ParamMap(InternalGfpSdk.class);
        EventBuses.postTo(EventType.BatterySystemSettingChagned, params, EventTarget.toPageFragments);
    }
}
