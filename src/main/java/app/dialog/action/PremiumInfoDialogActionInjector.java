/*
 * Member injector for PremiumInfoDialogAction. Each injectMembers call stores a Context from the
 * provider in the action's context field, which doStartAction needs to build the dialog text.
 */
package app.dialog.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PremiumInfoDialogActionInjector implements MembersInjector<PremiumInfoDialogAction> {
    public final Provider<Context> contextProvider;

    public PremiumInfoDialogActionInjector(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector<PremiumInfoDialogAction> create(Provider<Context> provider) {
        return new PremiumInfoDialogActionInjector(provider);
    }

    /**
     * Static so the assignment can be made without an injector instance.
     */
    public static void injectMContext(PremiumInfoDialogAction premiumInfoDialogAction, Context context) {
        premiumInfoDialogAction.context = context;
    }

    @Override // injection.contracts.MembersInjector
    public void injectMembers(PremiumInfoDialogAction premiumInfoDialogAction) {
        injectMContext(premiumInfoDialogAction, (Context) this.contextProvider.get());
    }
}
