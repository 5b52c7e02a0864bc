/*
 * Member injector for AntiVirusDialog. Each injectMembers call takes a Context from the provider
 * and stores it in that dialog's context field.
 */
package app.dialog.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContextAwareActionInjector implements MembersInjector<AntiVirusDialog> {
    public final Provider<Context> contextProvider;

    public ContextAwareActionInjector(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector<AntiVirusDialog> create(Provider<Context> provider) {
        return new ContextAwareActionInjector(provider);
    }

    /**
     * Assigns the field directly on the given instance.
     */
    public static void injectMContext(AntiVirusDialog antiVirusDialog, Context context) {
        antiVirusDialog.context = context;
    }

    @Override // injection.contracts.MembersInjector
    public void injectMembers(AntiVirusDialog antiVirusDialog) {
        injectMContext(antiVirusDialog, this.contextProvider.get());
    }
}
