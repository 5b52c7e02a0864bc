package battery.usage;

import android.content.Context;

/**
 * Fills BatteryItem.mContext from the provider. Binding reads mContext, so injection must come
 * first.
 */
public final class BatteryItemInjector implements eh0.b_2 {
    public final yk0.a_2 provider;

    public static eh0.b_2 create(yk0.a_2 provider) {
        BatteryItemInjector batteryItemInjector = new BatteryItemInjector(provider);
        return batteryItemInjector;
    }

    public static void injectMContext(BatteryUsageAdapter.BatteryItem batteryItem, Context context) {
        batteryItem.mContext = context;
    }

    public BatteryItemInjector(yk0.a_2 provider) {
        this.provider = provider;
    }

    public void injectMembers(BatteryUsageAdapter.BatteryItem batteryItem) {
        injectMContext(batteryItem, (Context) this.provider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        // Only BatteryItem instances are accepted; any other object fails the cast.
        injectMembers((BatteryUsageAdapter.BatteryItem) obj);
    }
}
