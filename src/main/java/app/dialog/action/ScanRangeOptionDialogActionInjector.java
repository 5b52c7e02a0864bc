/*
 * Member injector for ScanRangeOptionDialogAction. Each injectMembers call assigns a Context from
 * the provider to the action's context field, which the action reads when it builds its dialog
 * message.
 */
package app.dialog.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanRangeOptionDialogActionInjector implements MembersInjector<ScanRangeOptionDialogAction> {
    public final Provider<Context> contextProvider;

    public ScanRangeOptionDialogActionInjector(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector<ScanRangeOptionDialogAction> create(Provider<Context> provider) {
        return new ScanRangeOptionDialogActionInjector(provider);
    }

    /**
     * Static so the field can be set without an injector instance.
     */
    public static void injectMContext(ScanRangeOptionDialogAction scanRangeOptionDialogAction, Context context) {
        scanRangeOptionDialogAction.context = context;
    }

    @Override // injection.contracts.MembersInjector
    public void injectMembers(ScanRangeOptionDialogAction scanRangeOptionDialogAction) {
        injectMContext(scanRangeOptionDialogAction, this.contextProvider.get());
    }
}
