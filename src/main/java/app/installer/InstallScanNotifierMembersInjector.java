/*
 * Dagger members injector that fills InstallScanNotifier.mContext. injectMembers takes one Context
 * from the provider on each call and passes it to the static injectMContext, which writes the
 * package-private field directly.
 */
package app.installer;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InstallScanNotifierMembersInjector implements MembersInjector<InstallScanNotifier> {

    public final Provider<Context> contextProvider;

    public InstallScanNotifierMembersInjector(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector<InstallScanNotifier> create(Provider<Context> provider) {
        return new InstallScanNotifierMembersInjector(provider);
    }

    @Override
    public void injectMembers(InstallScanNotifier notifier) {
        injectMContext(notifier, this.contextProvider.get());
    }

    public static void injectMContext(InstallScanNotifier notifier, Context mContext) {
        notifier.mContext = mContext;
    }
}
