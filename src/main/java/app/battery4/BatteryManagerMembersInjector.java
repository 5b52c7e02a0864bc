package app.battery4;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills BatteryManager2.mContext from the provider. This must happen before initialize() uses the
 * context.
 */
public final class BatteryManagerMembersInjector implements MembersInjector {
    public final Provider provider;

    public BatteryManagerMembersInjector(Provider provider) {
        this.provider = provider;
    }

    public static MembersInjector create(Provider provider) {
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
