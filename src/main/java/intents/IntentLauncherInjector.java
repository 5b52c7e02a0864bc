/*
 * Dagger members injector that assigns the provider's Context to an IntentLauncher's context
 * field. The static helper sets the field directly. The Object overload casts before delegating,
 * so a non-IntentLauncher argument throws ClassCastException.
 */
package intents;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntentLauncherInjector implements MembersInjector {
    public final Provider contextProvider;

    public IntentLauncherInjector(Provider provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new IntentLauncherInjector(provider);
    }

    public static void injectMContext(IntentLauncher intentLauncher, Context context) {
        intentLauncher.context = context;
    }

    public void injectMembers(IntentLauncher intentLauncher) {
        injectMContext(intentLauncher, (Context) this.contextProvider.get());
    }

    @Override
    public void injectMembers(Object obj) {
        injectMembers((IntentLauncher) obj);
    }
}
