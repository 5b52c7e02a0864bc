/*
 * Follows the Dagger members-injector pattern: create wraps a Provider, and each injectMembers
 * call asks that Provider for a value and stores it on the target through the static
 * injectMContext helper.
 */
package app.action.items;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Targets SelvezaShareAction, not a battery action. It sets that action's mContext field from
 * mContextProvider.get(), cast to Context.
 */
public final class BatteryModeMembersInjector implements MembersInjector {
    public final Provider mContextProvider;

    public BatteryModeMembersInjector(Provider provider) {
        this.mContextProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new BatteryModeMembersInjector(provider);
    }

    public static void injectMContext(SelvezaShareAction selvezaShareAction, Context context) {
        selvezaShareAction.mContext = context;
    }

    @Override
    public void injectMembers(Object obj) {
        // The untyped entry point casts its argument, so passing any object other than a
        // SelvezaShareAction throws ClassCastException.
        injectMembers((SelvezaShareAction) obj);
    }

    public void injectMembers(SelvezaShareAction selvezaShareAction) {
        // get() is called on every injection, and its result is cast to Context, so a Provider
        // yielding another type fails here.
        injectMContext(selvezaShareAction, (Context) this.mContextProvider.get());
    }
}
