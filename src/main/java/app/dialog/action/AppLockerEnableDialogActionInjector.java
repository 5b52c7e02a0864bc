/*
 * Member injector for AppLockerEnableDialogAction. Each injectMembers call takes a Context from
 * the provider and stores it in the action's public context field.
 */
package app.dialog.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppLockerEnableDialogActionInjector implements MembersInjector<AppLockerEnableDialogAction> {
    public final Provider<Context> contextProvider;

    public AppLockerEnableDialogActionInjector(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector<AppLockerEnableDialogAction> create(Provider<Context> provider) {
        return new AppLockerEnableDialogActionInjector(provider);
    }

    /**
     * Writes the field directly, so this can be called without an injector instance.
     */
    public static void injectMContext(AppLockerEnableDialogAction appLockerEnableDialogAction, Context context) {
        appLockerEnableDialogAction.context = context;
    }

    @Override // injection.contracts.MembersInjector
    public void injectMembers(AppLockerEnableDialogAction appLockerEnableDialogAction) {
        injectMContext(appLockerEnableDialogAction, this.contextProvider.get());
    }
}
