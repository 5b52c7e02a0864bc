/*
 * Member injector for ScanRangeSettingBottomSheetAction. Each injectMembers call takes a Context
 * from the provider and stores it in the action's context field. The action's constructor requests
 * this injection through the component.
 */
package app.dialog.action;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScanRangeSettingBottomSheetActionInjector implements MembersInjector<ScanRangeSettingBottomSheetAction> {
    public final Provider<Context> contextProvider;

    public ScanRangeSettingBottomSheetActionInjector(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static MembersInjector<ScanRangeSettingBottomSheetAction> create(Provider<Context> provider) {
        return new ScanRangeSettingBottomSheetActionInjector(provider);
    }

    /**
     * A static setter that can be used without creating an injector.
     */
    public static void injectMContext(ScanRangeSettingBottomSheetAction scanRangeSettingBottomSheetAction, Context context) {
        scanRangeSettingBottomSheetAction.context = context;
    }

    @Override // injection.contracts.MembersInjector
    public void injectMembers(ScanRangeSettingBottomSheetAction scanRangeSettingBottomSheetAction) {
        injectMContext(scanRangeSettingBottomSheetAction, this.contextProvider.get());
    }
}
