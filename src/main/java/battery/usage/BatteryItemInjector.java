/*
 * Supplies the mContext field of BatteryUsageAdapter.BatteryItem. Each injectMembers call reads
 * one value from the provider and assigns it through the static injectMContext helper.
 */
package battery.usage;

import android.content.Context;

public final class BatteryItemInjector implements dagger.MembersInjector {
    public final javax.inject.Provider provider;

    public static dagger.MembersInjector create(javax.inject.Provider provider) {
        return new BatteryItemInjector(provider);
    }

    public static void injectMContext(BatteryUsageAdapter.BatteryItem batteryItem, Context context) {
        batteryItem.mContext = context;
    }

    public BatteryItemInjector(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public void injectMembers(BatteryUsageAdapter.BatteryItem batteryItem) {
        injectMContext(batteryItem, (Context) this.provider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((BatteryUsageAdapter.BatteryItem) obj);
    }
}
