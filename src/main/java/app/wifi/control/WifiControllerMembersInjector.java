/*
 * Dagger member injector for WifiController that sets its mContext field from a Context provider;
 * injectMembers runs it on a given instance.
 */
package app.wifi.control;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WifiControllerMembersInjector implements MembersInjector<WifiController> {
    public final Provider<Context> provider;

    public WifiControllerMembersInjector(Provider<Context> provider) {
        this.provider = provider;
    }

    public static MembersInjector<WifiController> create(Provider<Context> provider) {
        return new WifiControllerMembersInjector(provider);
    }

    /**
     * Writes the package-visible field directly, which is why this class lives in the same package
     * as WifiController.
     */
    public static void injectMContext(WifiController wifiController, Context mContext) {
        wifiController.mContext = mContext;
    }

    @Override
    public void injectMembers(WifiController instance) {
        // Fetches a Context from the provider each time it injects.
        injectMContext(instance, this.provider.get());
    }
}
