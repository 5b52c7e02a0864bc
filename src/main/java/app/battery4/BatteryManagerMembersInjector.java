package app.battery4;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills BatteryFeatureManager.mContext from the provider. This must happen before initialize() uses the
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

    public static void injectMContext(BatteryFeatureManager instance, Context mContext) {
        instance.mContext = mContext;
    }

    @Override
    public void injectMembers(Object instance) {
        // Casts the instance, so passing anything other than a BatteryFeatureManager throws
        // ClassCastException.
        injectMembers((BatteryFeatureManager) instance);
    }

    public void injectMembers(BatteryFeatureManager instance) {
        injectMContext(instance, (Context) provider.get());
    }
}
