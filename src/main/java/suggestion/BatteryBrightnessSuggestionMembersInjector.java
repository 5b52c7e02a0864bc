package suggestion;

import android.content.Context;

import injection.FieldInjector;

import providers.ValueProvider;

/**
 * Sets BatteryBrightnessSuggestion's context field from a provider.
 */
public final class BatteryBrightnessSuggestionMembersInjector implements FieldInjector<BatteryBrightnessSuggestion> {
    public final ValueProvider<Context> contextProvider;

    public BatteryBrightnessSuggestionMembersInjector(ValueProvider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FieldInjector<BatteryBrightnessSuggestion> create(ValueProvider<Context> contextProvider) {
        return new BatteryBrightnessSuggestionMembersInjector(contextProvider);
    }

    public static void injectMContext(BatteryBrightnessSuggestion instance,
                                      Context context) {
        instance.context = context;
    }

    @Override
    public void injectMembers(BatteryBrightnessSuggestion instance) {
        // Asks the provider for a Context on every call, so each instance gets whatever the
        // provider returns at that moment.
        injectMContext(instance, (Context) this.contextProvider.get());
    }
}
