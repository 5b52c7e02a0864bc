package app.battery4;

import android.content.Context;

import injection.contracts.b_2;
import yk0.a_2;

/**
 * Fills BatteryManager2.mContext from the provider. This must happen before initialize() uses the
 * context.
 */
public final class BatteryManagerMembersInjector implements b_2 {
    public final a_2 provider;

    public BatteryManagerMembersInjector(a_2 provider) {
        this.provider = provider;
    }

    public static b_2 create(a_2 provider) {
        return new BatteryManagerMembersInjector(provider);
    }

    public static void injectMContext(BatteryManager2 instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casts the instance, so passing anything other than a BatteryManager2 throws
        // ClassCastException.
        injectMembers((BatteryManager2) instance);
    }

    public void injectMembers(BatteryManager2 instance) {
        injectMContext(instance, (Context) provider.get());
    }
}
