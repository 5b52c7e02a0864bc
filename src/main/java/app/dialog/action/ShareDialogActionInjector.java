/*
 * Member injector for ShareDialogAction. Each injectMembers call takes a Context from the provider
 * and stores it in the action's context field, which is used for the package query and the share
 * title.
 */
package app.dialog.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShareDialogActionInjector implements MembersInjector<ShareDialogAction> {
    public final Provider<Context> contextProvider;

    public ShareDialogActionInjector(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector<ShareDialogAction> create(Provider<Context> provider) {
        return new ShareDialogActionInjector(provider);
    }

    /**
     * Static so the field can be set without an injector instance.
     */
    public static void injectMContext(ShareDialogAction shareDialogAction, Context context) {
        shareDialogAction.context = context;
    }

    @Override // injection.contracts.MembersInjector
    public void injectMembers(ShareDialogAction shareDialogAction) {
        injectMContext(shareDialogAction, this.contextProvider.get());
    }
}
