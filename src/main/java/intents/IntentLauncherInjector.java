package intents;

import android.content.Context;

import injection.contracts.MembersInjector;

import yk0.a_2;

/**
 * Sets IntentLauncher.context, which the launcher uses when no activity is current. The
 * IntentLauncher constructor requests this injection.
 */
public final class IntentLauncherInjector implements MembersInjector {
    public final a_2 contextProvider;

    public IntentLauncherInjector(a_2 provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector create(a_2 provider) {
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
        // Passing anything other than an IntentLauncher throws ClassCastException.
        injectMembers((IntentLauncher) obj);
    }
}
