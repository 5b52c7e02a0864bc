/*
 * Members injector for BatteryBrightnessSuggestion. injectMembers pulls a Context from the
 * provider on each call and stores it in the instance's context field through injectMContext. The
 * static helpers let callers build an injector or set the field directly.
 */
package suggestion;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatteryBrightnessSuggestionMembersInjector implements MembersInjector<BatteryBrightnessSuggestion> {
    public final Provider<Context> contextProvider;

    public BatteryBrightnessSuggestionMembersInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<BatteryBrightnessSuggestion> create(Provider<Context> contextProvider) {
        return new BatteryBrightnessSuggestionMembersInjector(contextProvider);
    }

    public static void injectMContext(BatteryBrightnessSuggestion instance,
                                      Context context) {
        instance.context = context;
    }

    @Override
    public void injectMembers(BatteryBrightnessSuggestion instance) {
        injectMContext(instance, this.contextProvider.get());
    }
}
