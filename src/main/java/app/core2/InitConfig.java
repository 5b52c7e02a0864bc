/*
 * Abstract contract for the application-wide Hilt component. It gathers the injection methods,
 * getters and entry points of the interfaces it implements and redeclares each one abstract, for a
 * generated subclass to supply. A caller first obtains the component. It then passes an object it
 * has already built to the inject overload for that object's class, and that call sets the
 * object's injected fields. The getters instead return dependencies that the component builds
 * itself. Java picks the inject overload from the argument's static type, not its runtime class.
 * retainedComponentBuilder and serviceComponentBuilder open the child scopes, and the class keeps
 * no fields of its own.
 */
package app.core2;

import android.content.Context;

import app.action.AppDetailsSettingsAction;
import app.action.BrowserHistoryCleanAction;
import app.action.MemoryCleaner;
import app.action.items.AccessibilityPermissionBottomSheetAction;
import app.action.items.ContactUsAction;
import app.action.items.DrawerRecommendationAction;
import app.action.items.HideFloatingViewAction;
import app.action.items.InAppPurchaseCheckItem;
import app.action.items.InAppPurchaseRecoveryItem;
import app.action.items.LaunchOtherAppAction;
import app.action.items.OpenMarketAction;
import app.action.items.PermissionOverlayItem;
import app.action.items.ScreenCoverAccessibilityAction;
import app.action.items.SelvezaShareAction;
import app.action.items.StopAppDetailAction;
import app.action.items.ToastOverlayItem;
import app.action.items.ToggleFlashLightAction;
import app.action.items.ToggleScreenCoverAction;
import app.action.items.ToggleWifiFavoriteAction;
import app.action2.PermissionAction;
import app.action2.SdCardPermissionAction;
import app.actions.AppInjector;
import app.advertisement.AdvertisementManager;
import app.analytics2.AppNotifier;
import app.analytics3.AppInitializer;
import antivirus.scan2.AntiVirusManager;
import app.antivirus.detected.VirusDetectedGroupHeader;
import app.antivirus.detected.VirusDetectedSubItem;
import app.antivirus.ui.DetectedHistoryAdapter;
import app.antivirus.ui.ExclusionItemAdapter;
import applocker2.AppLockManager;
import app.appmanager.AppInfoItem;
import app.appmanager.AppUsageItem;
import app.battery4.BatteryFeatureManager;
import app.bottomsheet.BottomSheetManager;
import app.card.CardViewRegistry;
import clipboard.ClipboardHelper;
import clipboard.ClipboardManager;
import app.dbupdate.DailyUpdateManager;
import app.di.DialogManager;
import app.di3.ComponentHolder;
import app.dialog.action.AntiVirusDialog;
import app.dialog.action.AppLockerEnableDialogAction;
import app.dialog.action.AppLockerRestQuestionRecommendDialogAction;
import app.dialog.action.GrantSdCardAction;
import app.dialog.action.OverlayPermissionDialogAction;
import app.dialog.action.PremiumInfoDialogAction;
import app.dialog.action.ScanRangeOptionDialogAction;
import app.dialog.action.ScanRangeSettingBottomSheetAction;
import app.dialog.action.ShareDialogAction;
import app.dialog.action.ShareMessengerDialogItem;
import app.filecleaner.ui.CheckedGroupHeader;
import app.filecleaner.ui.CleanGroupItem;
import app.fishing.DraleNoDetector;
import app.fishing.init.FishingInitializer;
import app.fishing3.DraleNoManager;
import app.floating2.FloatingNotifier;
import app.home.PageFragmentAdapter;
import app.imagecompare.ImageComparisonTask;
import app.imagecompare4.ImageComparisonManager;
import app.injection.ValreLixManager;
import app.installer.DownloadModule;
import app.installer.InstallScanNotifier;
import app.installer.PackageChangeHandler;
import app.items.BackgroundMemoryCleaningItem;
import app.mireria.JunkFileCleaner;
import app.launch.FirstStartSplashAction;
import app.license3.LicenseManager;
import app.locker.AppLockerItem;
import app.management.task.InstalledAppManager;
import app.messenger.MessengerCleaner;
import app.navigation.BaseBindingFragment;
import app.navigation.BaseCardViewPageFragment;
import app.navigation.BasePageFragment;
import app.notification.NotificationContentRegistry;
import app.notification.filter.NotificationFilterManager;
import app.page.DeviceAdminSettingAction;
import app.page.PremiumRegistryAction;
import permission.PermissionItem;
import app.permission2.SpecialPermissionPage;
import app.permission2.UsageStatsPage;
import app.privacy.browser.PrivacyAppInfoItem;
import renvolio.DetectionCountStore;
import renvolio.OcrCacheDao;
import app.progress.ReportFragment;
import app.zenlarex.QuaneViaAppManager;
import app.repackage.check.RepackageInitializer;
import app.safety.status.SuggestionEvaluator;
import app.settings.AntiVirusRealTimeDetectItem;
import app.settings.AppInstallAlarmItem;
import app.settings.AppUpdateAlarmItem;
import app.settings.DbAutoUpdateItem;
import app.settings.ValreLixNoticeItem;
import app.settings.NotificationPermissionItem;
import app.settings.OnGoingShortcutSetting;
import app.settings.PreInstallScanSetting;
import app.settings.SelvezaAlarmItem;
import app.settings.SpamBlockNonContactItem;
import app.settings.SpamBlockNotInContactItem;
import app.settings.SpamBlockUnknownForSuggestCardItem;
import app.settings.SpamBlockUnknownItem;
import app.settings.WifiFavoriteOnlyItem;
import app.shortcut.TabSettingAdapter;
import app.shortcut.TabSettingManager;
import app.talvizo.WhiteAppRepository;
import app.quavotor.SelvezaManager;
import suggestion.BatteryBrightnessSuggestion;
import app.util4.BuildConfigFlags;
import app.wifi.control.WifiController;
import battery.usage.BatteryUsageAdapter;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import intents.IntentLauncher;
import intents.SuggestCard;
import java.util.List;
import java.util.Set;
import org.jetbrains.annotations.NotNull;
import jalrilix.VallaVikController;
import jalrilix.VallaVikScanTask;
import push.fcm.FcmPushInitializer;
import selveza.SelvezaWhiteListFragment;

/**
 * Two different ComponentHolder.AppComponent interfaces are implemented here. The short name
 * refers to the one imported from app.di3, and the app.home one is written fully qualified.
 * Changing the import would change which interface the short name means.
 */
public abstract class InitConfig  implements MainApplicationInjector, AppInjector.ItemActionComponent,
        ComponentHolder.AppComponent,
        app.home.ComponentHolder.AppComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
        GeneratedComponent {

    @Override
    @NotNull
    public abstract Context getContext();

    /**
     * This is members injection: the caller creates the object and passes it in, and this call
     * only sets its injectable fields. It must therefore run before the object reads those fields.
     */
    @Override
    public abstract void inject(@NotNull RepackageInitializer instance);

    @Override
    public abstract void inject(@NotNull BottomSheetManager instance);

    /**
     * Getters hand out component-built dependencies by return type. The method names below do not
     * always match that type, so go by the declared return type.
     */
    @Override
    @NotNull
    public abstract ImageComparisonManager getImageComparisonManager();

    /**
     * Returns an OcrCacheDao, whatever the method name says.
     */
    @Override
    @NotNull
    public abstract OcrCacheDao getVallaVikCacheRepository();

    @Override
    @NotNull
    public abstract BuildConfigFlags getBuildConfigChecker();

    /**
     * Returns a DetectionCountStore.
     */
    @Override
    @NotNull
    public abstract DetectionCountStore getPrivacyHiddenStorageDetectionRepository();

    /**
     * Returns an ImageComparisonTask instance.
     */
    @Override
    @NotNull
    public abstract ImageComparisonTask getImageComparisonCoroutineTask();

    /**
     * Returns a VallaVikScanTask, built by the component rather than by the caller.
     */
    @Override
    @NotNull
    public abstract VallaVikScanTask getVallaVikScanCoroutineTask();

    /**
     * Returns a WhiteAppRepository.
     */
    @Override
    @NotNull
    public abstract WhiteAppRepository getSelvezaRepository();

    @Override
    public abstract void inject(@NotNull JunkFileCleaner instance);

    @Override
    public abstract void inject(@NotNull PageFragmentAdapter instance);


    @Override
    public abstract void inject(@NotNull FirstStartSplashAction instance);

    @Override
    public abstract void inject(@NotNull DialogManager instance);

    @Override
    public abstract void inject(@NotNull NotificationContentRegistry instance);

    /**
     * Each activity type has its own overload. Dagger members injection for a supertype does not
     * fill fields that are declared only in a subclass.
     */
    @Override
    public abstract void inject(@NotNull MainActivity instance);

    @Override
    public abstract void inject(@NotNull SubPageActivity instance);

    @Override
    public abstract void inject(@NotNull BatteryBrightnessSuggestion instance);

    @Override
    public abstract void inject(@NotNull VirusDetectedSubItem instance);

    @Override
    public abstract void inject(@NotNull VirusDetectedGroupHeader instance);

    @Override
    public abstract void inject(@NotNull DraleNoDetector instance);


    @Override
    public abstract void inject(@NotNull ExclusionItemAdapter instance);

    @Override
    public abstract void inject(@NotNull DetectedHistoryAdapter instance);

    @Override
    public abstract void inject(@NotNull FloatingNotifier instance);

    @Override
    public abstract void inject(@NotNull CardViewRegistry instance);

    @Override
    public abstract void inject(@NotNull CheckedGroupHeader instance);

    @Override
    public abstract void inject(@NotNull CleanGroupItem instance);

    @Override
    public abstract void inject(@NotNull AppLockerItem instance);

    @Override
    public abstract void inject(@NotNull LicenseManager instance);

    @Override
    public abstract void inject(@NotNull AppNotifier instance);

    @Override
    public abstract void inject(@NotNull AppInitializer instance);

    @Override
    public abstract void inject(@NotNull MessengerCleaner instance);

    @Override
    public abstract void inject(@NotNull InstallScanNotifier instance);

    @Override
    public abstract void inject(@NotNull DownloadModule instance);

    @Override
    public abstract void inject(@NotNull PackageChangeHandler instance);

    @Override
    public abstract void inject(@NotNull AppUsageItem instance);

    @Override
    public abstract void inject(@NotNull AppInfoItem instance);

    @Override
    public abstract void inject(@NotNull AppLockManager instance);

    @Override
    public abstract void inject(@NotNull PrivacyAppInfoItem instance);

    /**
     * VallaVikController is injected into, while VallaVikScanTask comes from a getter. The
     * component builds the task itself, but it only fills the fields of a controller that the
     * caller built.
     */
    @Override
    public abstract void inject(@NotNull VallaVikController instance);

    @Override
    public abstract void inject(@NotNull DraleNoManager instance);

    @Override
    public abstract void inject(@NotNull MemoryCleaner instance);

    @Override
    public abstract void inject(@NotNull AppDetailsSettingsAction instance);

    @Override
    public abstract void inject(@NotNull BrowserHistoryCleanAction instance);

    @Override
    public abstract void inject(@NotNull ValreLixManager instance);

    @Override
    public abstract void inject(@NotNull AdvertisementManager instance);

    @Override
    public abstract void inject(@NotNull SelvezaManager instance);

    @Override
    public abstract void inject(@NotNull SuggestCard instance);

    @Override
    public abstract void inject(@NotNull IntentLauncher instance);

    @Override
    public abstract void inject(@NotNull FcmPushInitializer instance);

    /**
     * Takes the nested BatteryItem class. This class has no overload for BatteryUsageAdapter
     * itself.
     */
    @Override
    public abstract void inject(@NotNull BatteryUsageAdapter.BatteryItem instance);

    @Override
    public abstract void inject(@NotNull SuggestionEvaluator instance);

    @Override
    public abstract void inject(@NotNull DailyUpdateManager instance);

    @Override
    public abstract void inject(@NotNull ContactUsAction instance);

    @Override
    public abstract void inject(@NotNull ScreenCoverAccessibilityAction instance);

    @Override
    public abstract void inject(@NotNull DrawerRecommendationAction instance);

    @Override
    public abstract void inject(@NotNull StopAppDetailAction instance);

    @Override
    public abstract void inject(@NotNull SelvezaShareAction instance);

    @Override
    public abstract void inject(@NotNull HideFloatingViewAction instance);

    @Override
    public abstract void inject(@NotNull AccessibilityPermissionBottomSheetAction instance);

    @Override
    public abstract void inject(@NotNull InAppPurchaseCheckItem instance);

    @Override
    public abstract void inject(@NotNull InAppPurchaseRecoveryItem instance);

    @Override
    public abstract void inject(@NotNull ToastOverlayItem instance);

    @Override
    public abstract void inject(@NotNull LaunchOtherAppAction instance);

    @Override
    public abstract void inject(@NotNull OpenMarketAction instance);

    @Override
    public abstract void inject(@NotNull ToggleFlashLightAction instance);

    @Override
    public abstract void inject(@NotNull ToggleScreenCoverAction instance);

    @Override
    public abstract void inject(@NotNull ToggleWifiFavoriteAction instance);

    @Override
    public abstract void inject(@NotNull PermissionOverlayItem instance);

    @Override
    public abstract void inject(@NotNull QuaneViaAppManager instance);

    public abstract void inject(@NotNull SelvezaWhiteListFragment instance);

    @Override
    public abstract void inject(@NotNull WifiController instance);

    @Override
    public abstract void inject(@NotNull BackgroundMemoryCleaningItem instance);

    @Override
    public abstract void inject(@NotNull ReportFragment instance);

    @Override
    public abstract void inject(@NotNull AntiVirusManager instance);

    @Override
    public abstract void inject(@NotNull SpamBlockNotInContactItem instance);

    @Override
    public abstract void inject(@NotNull NotificationPermissionItem instance);

    @Override
    public abstract void inject(@NotNull SpamBlockUnknownItem instance);

    @Override
    public abstract void inject(@NotNull SpamBlockUnknownForSuggestCardItem instance);

    @Override
    public abstract void inject(@NotNull ValreLixNoticeItem instance);

    @Override
    public abstract void inject(@NotNull AppUpdateAlarmItem instance);

    @Override
    public abstract void inject(@NotNull AntiVirusRealTimeDetectItem instance);

    @Override
    public abstract void inject(@NotNull SpamBlockNonContactItem instance);

    @Override
    public abstract void inject(@NotNull WifiFavoriteOnlyItem instance);

    @Override
    public abstract void inject(@NotNull PreInstallScanSetting instance);

    @Override
    public abstract void inject(@NotNull OnGoingShortcutSetting instance);

    @Override
    public abstract void inject(@NotNull DbAutoUpdateItem instance);

    @Override
    public abstract void inject(@NotNull AppInstallAlarmItem instance);

    @Override
    public abstract void inject(@NotNull SelvezaAlarmItem instance);

    @Override
    public abstract void inject(@NotNull NotificationFilterManager instance);

    @Override
    public abstract void inject(@NotNull PermissionItem instance);

    @Override
    public abstract void inject(@NotNull FishingInitializer instance);

    @Override
    public abstract void inject(@NotNull PermissionAction instance);

    @Override
    public abstract void inject(@NotNull SdCardPermissionAction instance);

    @Override
    public abstract void inject(@NotNull InstalledAppManager instance);

    @Override
    public abstract void inject(@NotNull AntiVirusDialog instance);

    @Override
    public abstract void inject(@NotNull ScanRangeSettingBottomSheetAction instance);

    @Override
    public abstract void inject(@NotNull OverlayPermissionDialogAction instance);

    @Override
    public abstract void inject(@NotNull AppLockerEnableDialogAction instance);

    @Override
    public abstract void inject(@NotNull PremiumInfoDialogAction instance);

    @Override
    public abstract void inject(@NotNull AppLockerRestQuestionRecommendDialogAction instance);

    @Override
    public abstract void inject(@NotNull ScanRangeOptionDialogAction instance);

    @Override
    public abstract void inject(@NotNull ShareDialogAction instance);

    @Override
    public abstract void inject(@NotNull ShareMessengerDialogItem instance);

    @Override
    public abstract void inject(@NotNull GrantSdCardAction instance);

    @Override
    public abstract void inject(@NotNull DeviceAdminSettingAction instance);

    @Override
    public abstract void inject(@NotNull PremiumRegistryAction instance);

    /**
     * The adapter and the manager are separate overloads. Injecting one does not fill the other,
     * even when one holds a reference to the other.
     */
    @Override
    public abstract void inject(@NotNull TabSettingAdapter instance);

    @Override
    public abstract void inject(@NotNull TabSettingManager instance);

    /**
     * Returns a raw List, so the element type is not checked at compile time. Callers cast each
     * element themselves, and a wrong cast fails only at runtime.
     */
    @Override
    @NotNull
    public abstract List getMenuTestActionItemList();

    @Override
    public abstract void inject(@NotNull BatteryFeatureManager instance);


    @Override
    public abstract void inject(@NotNull ClipboardHelper instance);

    /**
     * ClipboardManager here is clipboard.ClipboardManager from the imports, not the Android class
     * of the same name. The import list decides which type this overload accepts.
     */
    @Override
    public abstract void inject(@NotNull ClipboardManager instance);

    /**
     * The three base-fragment overloads inject only the members declared in the named class and
     * its supertypes. A subclass passed through a BasePageFragment reference resolves to that
     * overload, and its own fields stay unfilled.
     */
    @Override
    public abstract void inject(@NotNull BaseBindingFragment instance);

    @Override
    public abstract void inject(@NotNull BaseCardViewPageFragment instance);

    @Override
    public abstract void inject(@NotNull BasePageFragment instance);

    @Override
    public abstract void inject(@NotNull SpecialPermissionPage instance);

    @Override
    public abstract void inject(@NotNull UsageStatsPage instance);

    /**
     * Returns a raw Set that Hilt reads through its FragmentGetContextFix entry point to decide
     * whether the fragment getContext fix is turned off. Its elements are unchecked at compile
     * time.
     */
    @Override
    public abstract Set getDisableFragmentGetContextFix();

    /**
     * Named injectMainApplication rather than inject, so it is not part of the inject overload set
     * and must be called by name.
     */
    @Override
    public abstract void injectMainApplication(MainApplication instance);

    /**
     * Returns the builder Hilt uses to create the activity-retained child component of this
     * component.
     */
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    /**
     * Returns the builder Hilt uses to create the service-scoped child component.
     */
    @Override
    public abstract ServiceComponentBuilder serviceComponentBuilder();
}
