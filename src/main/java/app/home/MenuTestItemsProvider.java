/*
 * Dagger factory supplying the list of test menu suggestion items, each taken from an ActionType
 * constant's getItem(). get() forwards to the static provider with the stored module, which the
 * provider does not read, and create() builds a factory around a module. The item order in the
 * provider is the order of the resulting list.
 */
package app.home;

import app.actions.SuggestionItem;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import intents.ActionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MenuTestItemsProvider implements Factory<List<SuggestionItem>> {
    public final UiModule module;

    public MenuTestItemsProvider(UiModule module) {
        this.module = module;
    }

    @Override
    public List<SuggestionItem> get() {
        return provideMenuTestActionItemList(module);
    }

    public static MenuTestItemsProvider create(UiModule module) {
        return new MenuTestItemsProvider(module);
    }

    /**
     * Wrapped in a new ArrayList rather than returned straight from Arrays.asList, so the result
     * can grow or shrink, and each call returns a separate list. Adding a test page means adding
     * its ActionType item to this sequence at the place it should appear.
     */
    public static List<SuggestionItem> provideMenuTestActionItemList(
            UiModule module) {
        // checkNotNullFromProvides throws only on a null result, which this freshly built list
        // never is; the twenty-nine entries below are taken in order.
        return Preconditions.checkNotNullFromProvides(
                new ArrayList<>(Arrays.asList(
                        ActionType.TestShowPromotedNotificationPage.getItem(),
                        ActionType.TestDummyGeneratePage.getItem(),
                        ActionType.TestNotificationIssueCheck.getItem(),
                        ActionType.TestItemNotificationReset.getItem(),
                        ActionType.TestShowIssuePage.getItem(),
                        ActionType.TestShowZenbeToPage.getItem(),
                        ActionType.TestShowHistoryModifyPage.getItem(),
                        ActionType.TestCurrentInfoPage.getItem(),
                        ActionType.TestQshingShowPage.getItem(),
                        ActionType.TestShowAllSuggestionCardsPage.getItem(),
                        ActionType.TestFloatingShowPage.getItem(),
                        ActionType.TestFcmShowPage.getItem(),
                        ActionType.TestBatteryStatusPage.getItem(),
                        ActionType.TestAppManagementStatusPage.getItem(),
                        ActionType.TestUpdateShowPage.getItem(),
                        ActionType.TestInternalAppSizePage.getItem(),
                        ActionType.TestAppLockerPage.getItem(),
                        ActionType.TestScreenshotPage.getItem(),
                        ActionType.TestShowStyleOrColor.getItem(),
                        ActionType.TestDraleNoPage.getItem(),
                        ActionType.TestShowQuaneViaPage.getItem(),
                        ActionType.TestShowBribeRelPage.getItem(),
                        ActionType.TestShowDeeplinkCreatorPage.getItem(),
                        ActionType.TestShowMediationDebuggerPage.getItem(),
                        ActionType.TestShowB2bLicensePage.getItem(),
                        ActionType.TestShowValreLixPage.getItem(),
                        ActionType.TestShowInAppPage.getItem(),
                        ActionType.TestShowUserModePage.getItem(),
                        ActionType.TestShowVallaVikPage.getItem())));
    }
}
