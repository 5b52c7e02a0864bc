/*
 * Builds and hands out the app's shared objects. The constructor stores the modules it is given,
 * then wraps most SingletonProvider bindings in DoubleCheck providers, so each of those values is
 * built on its first get() and reused after that. Getters and inject methods then hand out those
 * cached values, or build fresh objects from the modules. Most inject methods pass just one value,
 * the application Context held by contextModule, to a static injector. A few also pass lists or
 * scanner objects. Every field is final and set in the constructor, so the constructor must finish
 * before any getter or inject call is made.
 */
package app.core2;

import android.content.Context;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.database.privacy_image.database.VallaVikDatabase;
import com.dorvira.alyac.user_interface.MainActivity;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.List;
import java.util.Set;

import app.action.items.AccessibilityPermissionBottomSheetAction;
import app.action.items.AccessibilityPermissionBottomSheetAction_MembersInjector;
import app.analytics3.AppInitializer;
import app.analytics3.AppInitializer_MembersInjector;
import app.dialog.action.AppLockerRestQuestionRecommendDialogAction;
import app.dialog.action.AppLockerRestQuestionRecommendDialogActionInjector;
import app.action.items.DrawerMembersInjector;
import app.fishing3.DraleNoManager;
import app.fishing3.DraleNoManagerInjector;
import app.action.items.HideFloatingViewAction;
import app.action.items.HideFloatingViewMembersInjector;
import app.action.items.InAppPurchaseCheckItem;
import app.action.items.InAppPurchaseCheckItem_MembersInjector;
import app.action.items.InAppPurchaseRecoveryItem;
import app.action.items.InAppPurchaseRecoveryItem_MembersInjector;
import app.action.items.LaunchOtherAppAction;
import app.action.items.LaunchOtherAppAction_MembersInjector;
import app.action.items.OpenMarketAction;
import app.action.items.OpenMarketAction_MembersInjector;
import app.action.items.PermissionOverlayItem;
import app.action.items.PermissionOverlayItemMembersInjector;
import app.dialog.action.PremiumInfoDialogAction;
import app.dialog.action.PremiumInfoDialogActionInjector;
import app.action.items.ScreenCoverAccessibilityAction;
import app.action.items.StopAppDetailAction;
import app.action.items.StopAppDetailMembersInjector;
import app.action.items.ToastOverlayItem;
import app.action.items.ToastOverlayItem_MembersInjector;
import app.action.items.ToggleFlashLightAction;
import app.action.items.ToggleFlashLightAction_MembersInjector;
import app.action.items.ToggleScreenCoverAction;
import app.action.items.ToggleScreenCoverAction_MembersInjector;
import app.action.items.ToggleWifiFavoriteAction;
import app.action.items.ToggleWifiFavoriteAction_MembersInjector;

import app.advertisement.AdvertisementManager;

import antivirus.scan2.AntiVirusManager;
import antivirus.scan2.AntiVirusMembersInjector;

import app.dialog.action.AntiVirusDialog;
import app.action.items.ContactUsAction;
import app.action.items.ContactUsMembersInjector;
import app.dialog.action.ContextAwareActionInjector;
import app.dialog.action.GrantSdCardAction;
import app.dialog.action.GrantSdCardActionMembersInjector;
import app.dialog.action.OverlayPermissionDialogAction;
import app.antivirusui.OverlayPermissionDialogActionMembersInjector;
import app.dialog.action.ScanRangeOptionDialogAction;
import app.dialog.action.ScanRangeOptionDialogActionInjector;
import app.dialog.action.ScanRangeSettingBottomSheetAction;
import app.dialog.action.ScanRangeSettingBottomSheetActionInjector;
import app.action.items.ServiceMembersInjector;
import app.action.items.SelvezaShareAction;

import app.appmanager.AppInfoItem;
import app.appmanager.AppInfoItemInjector;
import app.appmanager.AppUsageItem;
import app.appmanager.AppUsageItemInjector;

import applocker2.AppLockManager;
import applocker2.AppLockManager_MembersInjector;

import app.locker.AppLockerItem;
import app.locker.AppLockerItemMembersInjector;

import app.battery4.BatteryFeatureManager;
import app.battery4.BatteryManagerMembersInjector;

import app.action.items.BatteryModeMembersInjector;

import battery.usage.BatteryItemInjector;
import battery.usage.BatteryUsageAdapter;

import app.bottomsheet.BottomSheetManager;
import app.bottomsheet.BottomSheetManager_MembersInjector;

import suggestion.BatteryBrightnessSuggestion;
import suggestion.BatteryBrightnessSuggestionMembersInjector;

import app.util4.BuildConfigFlags;

import app.action2.SdCardPermissionAction;
import app.action2.SdCardPermissionActionMembersInjector;
import intents.SuggestCard;
import intents.SuggestCardInjector;

import app.card.CardViewRegistry;

import app.action.AppDetailsMembersInjector;
import app.action.AppDetailsSettingsAction;
import app.action.BrowserHistoryCleanAction;
import app.action.BrowserHistoryCleanAction_MembersInjector;
import app.action.MemoryCleaner;
import app.action.MemoryCleanerMembersInjector;

import app.filecleaner.ui.CheckedGroupHeader;
import app.filecleaner.ui.CleanGroupItem;
import app.filecleaner.ui.CleanGroupMembersInjector;

import clipboard.ClipboardHelper;
import clipboard.ClipboardHelperMembersInjector;
import clipboard.ClipboardManager;
import clipboard.ClipboardManagerMembersInjector;

import app.imagecompare4.ImageComparisonManager;

import image.compare.ImageComparatorModule;

import app.imagecompare.ImageComparisonTask;

import app.di2.DatabaseModule;
import app.di2.PrivacyHiddenStorageDetectionDaoFactory;
import app.di2.PrivacyHiddenStorageDetectionRepositoryFactory;
import app.di2.VallaVikCacheDaoFactory;
import app.di2.VallaVikCacheRepositoryFactory;

import app.imagecomparison.ImageComparisonModule;

import app.di.DialogManager;

import app.action.items.DrawerRecommendationAction;
import app.action.items.DrawerRecommendationMembersInjector;

import app.dialog.action.AppLockerEnableDialogAction;
import app.dialog.action.AppLockerEnableDialogActionInjector;
import app.antivirus.ui.ExclusionItemAdapter;
import app.antivirus.ui.ExclusionItemAdapterInjector;

import app.fishing.init.FishingInitializer;
import app.injection.ValreLixManager;
import app.items.BackgroundMemoryCleaningItem;
import app.items.BackgroundMemoryCleaningItemMembersInjector;
import permission.PermissionItem;
import permission.PermissionItemMembersInjector;

import app.fishing.DraleNoDetector;
import app.fishingdetector.DraleNoDetectorInjector;

import app.floating2.FloatingNotifier;
import app.floating2.FloatingNotifierMembersInjector;

import app.antivirus.ui.DetectedHistoryAdapter;
import app.antivirus.ui.DetectedHistoryAdapterInjector;

import app.management.task.InstalledAppManager;
import app.management.task.InstalledAppManagerInjector;

import app.installer.InstallScanNotifier;
import app.installer.InstallScanNotifierMembersInjector;

import intents.IntentLauncher;
import intents.IntentLauncherInjector;

import app.mireria.JunkFileCleaner;
import app.mireria.JunkFileCleanerMembersInjector;

import app.license3.LicenseManager;
import app.license3.LicenseManagerMembersInjector;

import app.home.BuildConfigFactory;
import app.home.BuildConfigModule;
import app.home.PageAdapterMembersInjector;
import app.home.PageFragmentAdapter;
import app.home.SectionPageFragmentsFactory;
import app.home.UiModule;

import app.actions.SuggestionItem;

import app.messenger.MessengerCleaner;
import app.messenger.MessengerCleanerMembersInjector;

import app.dialog.action.RecommendMessengerMembersInjector;
import app.dialog.action.ShareMessengerDialogItem;

import app.notification.NotificationContentRegistry;
import app.notification.NotificationContentRegistryInjector;

import app.notification.filter.NotificationFilterManager;

import app.analytics2.AppNotifier;
import app.analytics2.AppNotifier_MembersInjector;

import app.installer.DownloadModule;
import app.installer.PackageChangeHandler;
import app.installer.PackageChangeHandlerMembersInjector;
import app.privacy.browser.PrivacyAppInfoItem;
import app.privacy.browser.PrivacyAppInfoItem_MembersInjector;

import app.page.DeviceAdminSettingAction;
import app.launch.FirstStartSplashAction;
import app.launch.FirstStartSplashActionMembersInjector;
import app.page.MContextInjector;
import app.page.PremiumRegistryAction;
import app.page.PremiumRegistryInjector;

import app.navigation.AdvertiseVisibleFragmentsInjectorFactory;
import app.navigation.BaseBindingFragment;
import app.navigation.BaseCardViewPageFragment;
import app.navigation.BasePageFragment;
import app.navigation.BasePageFragmentMembersInjector;
import app.navigation.ContextMembersInjectorFactory;
import app.navigation.SubPageActivityMembersInjector;

import app.permission2.SpecialPermissionPage;
import app.permission2.SpecialPermissionPageMembersInjector;
import app.permission2.UsageStatsPage;

import app.action2.PermissionAction;
import app.action2.PermissionActionMembersInjector;

import renvolio.DetectionCountStore;
import renvolio.OcrCacheDao;

import jalrilix.VallaVikController;
import jalrilix.VallaVikScanTask;

import push.fcm.FcmPushInitializer;

import app.zenlarex.QuaneViaAppManager;
import app.quanevia.QuaneViaAppManagerInjector;

import app.repackage.check.ContextInjector;
import app.repackage.check.RepackageInitializer;


import app.progress.ReportFragment;

import app.scanner.AntiVirusScannerProvider;
import app.scanner.AntiVirusUpdaterProvider;
import app.scanner.ClipboardManagerProvider;
import app.scanner.IClipboardManagerProvider;
import app.scanner.SatelliteConnectorProvider;
import app.scanner.ScanDBUrlProvider;
import app.scanner.ScanEnginesProvider;
import app.scanner.ScannerModule;
import app.scanner.ScannerProvider;
import app.scanner.WhiteBlackScanEnginesProvider;
import app.scanner.WhiteBlackScannerProvider;

import app.analytics4.ScreenshotAnalyticsModule;

import app.settings.AntiVirusRealTimeDetectItem;
import app.settings.AntiVirusRealTimeDetectItemInjector;
import app.settings.AppInstallAlarmItem;
import app.settings.AppInstallAlarmMembersInjector;
import app.settings.AppUpdateAlarmItem;
import app.settings.AppUpdateAlarmItemInjector;
import app.settings.DbAutoUpdateItem;
import app.settings.DbAutoUpdateMembersInjector;
import app.settings.ValreLixNoticeItem;
import app.settings.ValreLixNoticeItemInjector;
import app.settings.NotificationPermissionItem;
import app.settings.NotificationPermissionItemMembersInjector;
import app.settings.OnGoingShortcutSetting;
import app.settings.PreInstallScanSetting;
import app.settings.PreInstallScanSetting_MembersInjector;
import app.settings.SelvezaAlarmItem;
import app.settings.SelvezaAlarmMembersInjector;
import app.settings.SpamBlockNonContactItem;
import app.settings.SpamBlockNonContactItemInjector;
import app.settings.SpamBlockNotInContactItem;
import app.settings.SpamBlockNotInContactItemMembersInjector;
import app.settings.SpamBlockUnknownForSuggestCardItem;
import app.settings.SpamBlockUnknownItemInjector;
import app.settings.SpamBlockUnknownItem;
import app.settings.SpamBlockUnknownItemMembersInjector;
import app.settings.WifiFavoriteOnlyItem;
import app.settings.WifiFavoriteOnlyItemInjector;

import app.dialog.action.ShareDialogAction;
import app.dialog.action.ShareDialogActionInjector;

import app.quavotor.SelvezaManager;

import app.talvizo.WhiteAppRepository;

import app.safety.status.SuggestionEvaluator;
import app.safety.status.SuggestionEvaluatorMembersInjector;


import app.shortcut.ShortcutContextInjector;
import app.shortcut.TabSettingAdapter;
import app.shortcut.TabSettingAdapterMembersInjector;
import app.shortcut.TabSettingManager;

import app.dbupdate.DailyUpdateManager;
import app.dbupdate.UpdateManagerInjector;


import app.ui.viewmodel.MapViewModelFactory;

import app.antivirus.detected.VirusDetectedGroupHeader;
import app.antivirus.detected.VirusDetectedGroupHeaderMembersInjector;
import app.antivirus.detected.VirusDetectedSubItem;
import app.antivirus.detected.VirusDetectedSubItemMembersInjector;

import selveza.SelvezaWhiteListFragment;
import selveza.SelvezaWhiteListViewModel;
import selveza.WhiteAppListMembersInjector;

import app.wifi.control.WifiController;
import app.wifi.control.WifiControllerMembersInjector;

/**
 * Overrides InitConfig's getters, builder methods and inject methods. Its only state is the module
 * references and provider wrappers set in the constructor. Objects this component builds directly
 * are new on each call, while values taken from the DoubleCheck providers are shared by every
 * caller.
 */
public final class DependencyComponent extends InitConfig {
    /**
     * Points back to this same object. retainedComponentBuilder and serviceComponentBuilder pass
     * it to the builders they create, so those builders get this component as their parent.
     */
    public final DependencyComponent self = this;
    /**
     * Source for the scanners, updater, satellite connector, scan engines and clipboard managers
     * used by the inject methods. This component does not cache any of them, so each injection
     * asks the module again.
     */
    public final ScannerModule scanModule;
    /**
     * Read only by inject(PageFragmentAdapter), which asks it for a section fragments list on
     * every injection, with no caching here.
     */
    public final UiModule fragmentModule;
    /**
     * Cached binding with id 0. Its one list is passed to every JunkFileCleaner that gets
     * injected, so all of them share the same list object.
     */
    public final Provider safeCleanGroupsProvider;
    /**
     * Passed to the DAO and repository factories in getPrivacyHiddenStorageDetectionRepository and
     * getVallaVikCacheRepository, which call those factories again on each request.
     */
    public final DatabaseModule databaseModule;
    public final ImageComparisonModule dataSourceModule;
    public final ScreenshotAnalyticsModule repositoryModule;
    public final ImageComparatorModule settingsModule;
    /**
     * Cached binding with id 1. Like safeCleanGroupsProvider, it is read only when a
     * JunkFileCleaner is injected, and all cleaners receive the same list.
     */
    public final Provider defaultCheckGroupsProvider;
    /**
     * Read only by getBuildConfigChecker, which passes it to BuildConfigFactory on every call.
     */
    public final BuildConfigModule buildConfigModule;
    /**
     * Holds the application Context. Most inject methods read it through
     * ApplicationContextModule_ProvideContextFactory, so every object injected here gets that one
     * application-level context, never an Activity.
     */
    public final ApplicationContextModule contextModule;
    /**
     * Cached binding with id 2. SubPageActivity, the three base page fragment types and
     * SelvezaWhiteListFragment all receive this same list instance, so a change seen through one
     * is seen through all.
     */
    public final Provider advertiseFragmentsProvider;
    /**
     * Cached binding with id 4. getSelvezaRepository returns the one instance it holds.
     */
    public final Provider selvezaRepositoryProvider;
    public final SingletonProvider menuActionFactory;
    /**
     * Cached binding with id 9. It holds the one VallaVikDatabase that both repository getters
     * build their DAOs on.
     */
    public final Provider privacyDatabaseProvider;
    /**
     * Cached binding with id 10. It is shared by getImageComparisonManager and by every task that
     * getImageComparisonCoroutineTask creates.
     */
    public final Provider imageComparisonProvider;
    public final Provider registrationProvider;
    public final Provider scanCoroutineProvider;

    public final Provider hiddenStorageProvider;
    public final Provider clipboardProvider;
    public final Provider scanSettingsProvider;
    /**
     * Cached binding with id 12. getMenuTestActionItemList returns its list, the same object on
     * every call.
     */
    public final Provider menuTestActionProvider;

    /**
     * Stores all modules before creating any provider. Each SingletonProvider is given this
     * component, so a binding built later through it finds the module fields already set. The ids
     * are not created in numeric order (7, 6, 5, 8, 4, then 9, 11, 10, 12). DoubleCheck only calls
     * the inner provider on its first get(), though, so the order of these lines does not decide
     * when each value is built.
     */
    public DependencyComponent(ApplicationContextModule contextModule, BuildConfigModule buildConfigModule, DatabaseModule databaseModule, ImageComparatorModule settingsModule, ImageComparisonModule dataSourceModule, ScannerModule scanModule, ScreenshotAnalyticsModule repositoryModule, UiModule fragmentModule) {
        this.contextModule = contextModule;
        this.scanModule = scanModule;
        this.fragmentModule = fragmentModule;
        this.databaseModule = databaseModule;
        this.dataSourceModule = dataSourceModule;
        this.settingsModule = settingsModule;
        this.buildConfigModule = buildConfigModule;
        this.repositoryModule = repositoryModule;
        // The number selects the binding that SingletonProvider creates; all but menuActionFactory are cached.
        this.safeCleanGroupsProvider = DoubleCheck.provider(new SingletonProvider(this, 0));
        this.defaultCheckGroupsProvider = DoubleCheck.provider(new SingletonProvider(this, 1));
        this.advertiseFragmentsProvider = DoubleCheck.provider(new SingletonProvider(this, 2));
        this.registrationProvider = DoubleCheck.provider(new SingletonProvider(this, 7));
        this.clipboardProvider = DoubleCheck.provider(new SingletonProvider(this, 6));
        this.scanSettingsProvider = DoubleCheck.provider(new SingletonProvider(this, 5));
        this.hiddenStorageProvider = DoubleCheck.provider(new SingletonProvider(this, 8));
        this.selvezaRepositoryProvider = DoubleCheck.provider(new SingletonProvider(this, 4));
        // Each get() on this provider goes back to SingletonProvider with id 3. It is stored under
        // its concrete type rather than as a raw Provider, and SelvezaWhiteListFragment's view
        // model factory holds it.
        this.menuActionFactory = new SingletonProvider(this, 3);
        this.privacyDatabaseProvider = DoubleCheck.provider(new SingletonProvider(this, 9));
        this.scanCoroutineProvider = DoubleCheck.provider(new SingletonProvider(this, 11));
        this.imageComparisonProvider = DoubleCheck.provider(new SingletonProvider(this, 10));
        this.menuTestActionProvider = DoubleCheck.provider(new SingletonProvider(this, 12));
    }

    /**
     * Calls BuildConfigFactory on every request. This component keeps no copy of the result, so
     * any caching is up to that factory.
     */
    @Override
    public BuildConfigFlags getBuildConfigChecker() {
        return BuildConfigFactory.provideBuildConfig(this.buildConfigModule);
    }

    /**
     * Returns the Context held by contextModule. It is the same value that the inject methods
     * below pass to their injectors.
     */
    @Override
    public Context getContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
    }

    /**
     * Returns an empty set, so nothing contributes to this set-valued binding. A caller looking
     * for a true entry finds none and keeps its default behaviour.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return ImmutableSet.of();
    }

    /**
     * Makes a new ImageComparisonTask on every call. Every task gets the one cached
     * ImageComparisonManager from id 10, which is the same object getImageComparisonManager
     * returns, along with the application Context.
     */
    @Override
    public ImageComparisonTask getImageComparisonCoroutineTask() {
        return new ImageComparisonTask((ImageComparisonManager) imageComparisonProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * The cast is needed because the raw Provider's get() returns Object. The first call builds
     * the manager through SingletonProvider id 10, and every later call returns that same
     * instance.
     */
    @Override
    public ImageComparisonManager getImageComparisonManager() {
        return (ImageComparisonManager) imageComparisonProvider.get();
    }

    /**
     * Returns the cached id 12 list through an unchecked raw cast. Every caller gets the same
     * object, so if the list can be changed, a change made by one caller is seen by the rest.
     */
    @Override
    public List<SuggestionItem> getMenuTestActionItemList() {
        return (List) menuTestActionProvider.get();
    }

    /**
     * The DAO factory call is nested inside the repository factory call because the DAO is an
     * argument to it. The database is fetched first, then the DAO is built, then the repository.
     */
    @Override
    public DetectionCountStore getPrivacyHiddenStorageDetectionRepository() {
        // The DAO and repository are rebuilt on every call, but the VallaVikDatabase under
        // them is the one cached instance. So everything returned here and by
        // getVallaVikCacheRepository works on a single database.
        return PrivacyHiddenStorageDetectionRepositoryFactory.providePrivacyHiddenStorageDetectionRepository(this.databaseModule, PrivacyHiddenStorageDetectionDaoFactory.providePrivacyHiddenStorageDetectionDao(this.databaseModule, (VallaVikDatabase) privacyDatabaseProvider.get()));
    }

    /**
     * Unlike the detection repository, this repository factory also takes the application Context.
     * The DAO is built from the shared cached database before the repository factory runs.
     */
    @Override
    public OcrCacheDao getVallaVikCacheRepository() {
        return VallaVikCacheRepositoryFactory.provideVallaVikCacheRepository(this.databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule), VallaVikCacheDaoFactory.provideVallaVikCacheDao(this.databaseModule, (VallaVikDatabase) privacyDatabaseProvider.get()));
    }

    /**
     * Makes a new task on each call. It takes only the application Context and none of the cached
     * providers.
     */
    @Override
    public VallaVikScanTask getVallaVikScanCoroutineTask() {
        return new VallaVikScanTask(ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * The first call builds the repository through SingletonProvider id 4, and every later call
     * returns that same object.
     */
    @Override
    public WhiteAppRepository getSelvezaRepository() {
        return (WhiteAppRepository) selvezaRepositoryProvider.get();
    }

    /**
     * Empty: this component sets nothing on MainApplication, so calling it has no effect.
     */
    @Override
    public void injectMainApplication(MainApplication mainApplication) {
    }

    /**
     * Returns a new builder on each call. Each builder is given self, this component, as its
     * parent.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new SavedStateComponentBuilder(this.self);
    }

    /**
     * The class is named in full to pick the builder in this package. The simple name
     * ServiceComponentBuilder refers to the imported Hilt type, which serves as the return type
     * here.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new app.core2.ServiceComponentBuilder(this.self);
    }

    /**
     * Empty like injectMainApplication: no member of SelvezaManager is set here.
     */
    @Override
    public void inject(SelvezaManager selvezaManager) {
    }

    /**
     * Empty: AdvertisementManager gets nothing from this component.
     */
    @Override
    public void inject(AdvertisementManager advertisementManager) {
    }

    /**
     * Empty: MainActivity's members are not set through this method.
     */
    @Override
    public void inject(MainActivity mainActivity) {
    }

    /**
     * Empty, so CardViewRegistry receives no values here.
     */
    @Override
    public void inject(CardViewRegistry cardViewRegistry) {
    }

    /**
     * Empty, so CheckedGroupHeader receives no values here.
     */
    @Override
    public void inject(CheckedGroupHeader checkedGroupHeader) {
    }

    /**
     * Empty, so FishingInitializer receives no values here.
     */
    @Override
    public void inject(FishingInitializer fishingInitializer) {
    }

    /**
     * Empty, so NotificationFilterManager receives no values here.
     */
    @Override
    public void inject(NotificationFilterManager notificationFilterManager) {
    }

    /**
     * Empty, so ReportFragment receives no values here.
     */
    @Override
    public void inject(ReportFragment reportFragment) {
    }

    /**
     * Empty, so FcmPushInitializer receives no values here.
     */
    @Override
    public void inject(FcmPushInitializer fcmPushInitializer) {
    }

    /**
     * Empty. This is the last of the run of empty inject methods; from here on, most methods set
     * at least a context.
     */
    @Override
    public void inject(VallaVikController vallaVikController) {
    }

    /**
     * Passes the application Context to a static injector that writes it into the action. The
     * context is the only value this action receives.
     */
    @Override
    public void inject(BrowserHistoryCleanAction browserHistoryCleanAction) {
        BrowserHistoryCleanAction_MembersInjector.injectMContext(browserHistoryCleanAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the memory cleaner, read from contextModule at the time of the
     * call.
     */
    @Override
    public void inject(MemoryCleaner memoryCleaner) {
        MemoryCleanerMembersInjector.injectMContext(memoryCleaner, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context, through AppDetailsMembersInjector.
     */
    @Override
    public void inject(AppDetailsSettingsAction appDetailsSettingsAction) {
        AppDetailsMembersInjector.injectMContext(appDetailsSettingsAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets seven members on the manager. The anti-virus scanner, the white/black scanner, the
     * updater and the satellite connector each come from their own provider call with a separate
     * context lookup. This component caches none of them, so two managers injected one after
     * another may hold separate objects. The two scan engine lists are built from scanModule
     * alone, without a Context.
     */
    @Override
    public void inject(AntiVirusManager antiVirusManager) {
        AntiVirusMembersInjector.injectMContext(antiVirusManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
        AntiVirusMembersInjector.injectMAntiVirusScanner(antiVirusManager, AntiVirusScannerProvider.provideAntiVirusScanner(this.scanModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule)));
        AntiVirusMembersInjector.injectMWhiteBlackScanner(antiVirusManager, WhiteBlackScannerProvider.provideWhiteBlackScanner(this.scanModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule)));
        AntiVirusMembersInjector.injectMAntiVirusUpdater(antiVirusManager, AntiVirusUpdaterProvider.provideAntiVirusUpdator(this.scanModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule)));
        AntiVirusMembersInjector.injectMScanEngines(antiVirusManager, ScanEnginesProvider.provideScanEngines(this.scanModule));
        AntiVirusMembersInjector.injectMWhiteBlackScanEngines(antiVirusManager, WhiteBlackScanEnginesProvider.provideWhiteBlackScanEngines(this.scanModule));
        // The satellite connector is built first and passed straight into the URL provider. It
        // therefore reaches the manager only inside that provider and is never stored on the
        // manager as its own member.
        AntiVirusMembersInjector.injectScanDBUrlProvider(antiVirusManager, ScanDBUrlProvider.provideScanDBUrlProvider(this.scanModule, SatelliteConnectorProvider.provideSatelliteConnector(this.scanModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule))));
    }

    /**
     * The scanner is built from scanModule on each injection. Both clean group lists come from
     * cached providers (ids 0 and 1), so every JunkFileCleaner shares the same two list objects.
     */
    @Override
    public void inject(JunkFileCleaner junkFileCleaner) {
        JunkFileCleanerMembersInjector.injectMContext(junkFileCleaner, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
        JunkFileCleanerMembersInjector.injectMScanner(junkFileCleaner, ScannerProvider.providesScanner(this.scanModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule)));
        JunkFileCleanerMembersInjector.injectMSafeCleanGroups(junkFileCleaner, (List) safeCleanGroupsProvider.get());
        JunkFileCleanerMembersInjector.injectMDefaultCheckCleanGroups(junkFileCleaner, (List) defaultCheckGroupsProvider.get());
    }

    /**
     * The parameter is named batteryManager2, but the type is BatteryFeatureManager. Only its
     * context is set.
     */
    @Override
    public void inject(BatteryFeatureManager batteryManager2) {
        BatteryManagerMembersInjector.injectMContext(batteryManager2, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * ClipboardHelper gets its manager from scanModule without any Context.
     * inject(ClipboardManager) just below instead uses a provider that does take the context.
     */
    @Override
    public void inject(ClipboardHelper clipboardHelper) {
        ClipboardHelperMembersInjector.injectMClipboardManager(clipboardHelper, ClipboardManagerProvider.provideClipboardManager(this.scanModule));
    }

    /**
     * This ClipboardManager is the app's clipboard.ClipboardManager imported above, not Android's
     * class of the same name. It receives the context and an IClipboardManager built with that
     * same context.
     */
    @Override
    public void inject(ClipboardManager clipboardWatcher) {
        ClipboardManagerMembersInjector.injectMContext(clipboardWatcher, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
        ClipboardManagerMembersInjector.injectMClipboardManager(clipboardWatcher, IClipboardManagerProvider.provideIClipboardManager(this.scanModule, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule)));
    }

    /**
     * Sets only the context on the Wi-Fi controller.
     */
    @Override
    public void inject(WifiController wifiController) {
        WifiControllerMembersInjector.injectMContext(wifiController, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * DailyUpdateManager is filled through UpdateManagerInjector and gets only the context.
     */
    @Override
    public void inject(DailyUpdateManager dailyUpdateManager) {
        UpdateManagerInjector.injectMContext(dailyUpdateManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context, through InstalledAppManagerInjector.
     */
    @Override
    public void inject(InstalledAppManager installedAppManager) {
        InstalledAppManagerInjector.injectMContext(installedAppManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the evaluator.
     */
    @Override
    public void inject(SuggestionEvaluator suggestionEvaluator) {
        SuggestionEvaluatorMembersInjector.injectMContext(suggestionEvaluator, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the messenger cleaner.
     */
    @Override
    public void inject(MessengerCleaner messengerCleaner) {
        MessengerCleanerMembersInjector.injectMContext(messengerCleaner, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the license manager.
     */
    @Override
    public void inject(LicenseManager licenseManager) {
        LicenseManagerMembersInjector.injectMContext(licenseManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * This uses the imported app.repackage.check.ContextInjector. Other classes with the simple
     * name ContextInjector are written out in full further down to avoid the clash.
     */
    @Override
    public void inject(RepackageInitializer repackageChecker) {
        ContextInjector.injectMContext(repackageChecker, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context, through DraleNoDetectorInjector.
     */
    @Override
    public void inject(DraleNoDetector draleNoDetector) {
        DraleNoDetectorInjector.injectMContext(draleNoDetector, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Gets the cached id 2 list, the same object the page fragments and SelvezaWhiteListFragment
     * receive, so they all work on one list.
     */
    @Override
    public void inject(SubPageActivity subPageActivity) {
        SubPageActivityMembersInjector.injectMAdvertiseVisibleFragments(subPageActivity, (List) advertiseFragmentsProvider.get());
    }

    /**
     * Sets only the context on the adapter.
     */
    @Override
    public void inject(TabSettingAdapter tabSettingAdapter) {
        TabSettingAdapterMembersInjector.injectMContext(tabSettingAdapter, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * TabSettingManager is filled through ShortcutContextInjector and gets only the context.
     */
    @Override
    public void inject(TabSettingManager tabSettingManager) {
        ShortcutContextInjector.injectMContext(tabSettingManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Base page fragments receive only the shared advertise list, with no context.
     */
    @Override
    public void inject(BasePageFragment basePageFragment) {
        BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(basePageFragment, (List) advertiseFragmentsProvider.get());
    }

    /**
     * BaseBindingFragment is filled through BasePageFragment's injector, which accepts this type,
     * and gets the same shared list.
     */
    @Override
    public void inject(BaseBindingFragment baseBindingFragment) {
        BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(baseBindingFragment, (List) advertiseFragmentsProvider.get());
    }

    /**
     * Two injectors each set the advertise list, and both read the same cached provider, so both
     * receive one and the same object. Removing either line leaves unset the member that injector
     * writes.
     */
    @Override
    public void inject(BaseCardViewPageFragment baseCardViewPageFragment) {
        BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(baseCardViewPageFragment, (List) advertiseFragmentsProvider.get());
        AdvertiseVisibleFragmentsInjectorFactory.injectMAdvertiseVisibleFragments(baseCardViewPageFragment, (List) advertiseFragmentsProvider.get());
    }

    /**
     * The full name picks app.navigation.PageFragmentAdapter, because the simple name refers to
     * the app.home class imported above. This one receives only the context.
     */
    @Override
    public void inject(app.navigation.PageFragmentAdapter subPageContextHolder) {
        ContextMembersInjectorFactory.injectMContext(subPageContextHolder, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * The fragments list is requested from fragmentModule on every injection and is not cached,
     * unlike the advertise list. The list is set before the context.
     */
    @Override
    public void inject(PageFragmentAdapter pageFragmentAdapter) {
        PageAdapterMembersInjector.injectMFragments(pageFragmentAdapter, SectionPageFragmentsFactory.provideSectionPageFragments(this.fragmentModule));
        PageAdapterMembersInjector.injectMContext(pageFragmentAdapter, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the registry.
     */
    @Override
    public void inject(NotificationContentRegistry notificationContentRegistry) {
        NotificationContentRegistryInjector.injectMContext(notificationContentRegistry, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the notifier.
     */
    @Override
    public void inject(AppNotifier appNotifier) {
        AppNotifier_MembersInjector.injectMContext(appNotifier, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the floating notifier.
     */
    @Override
    public void inject(FloatingNotifier floatingNotifier) {
        FloatingNotifierMembersInjector.injectMContext(floatingNotifier, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the bottom sheet manager.
     */
    @Override
    public void inject(BottomSheetManager bottomSheetManager) {
        BottomSheetManager_MembersInjector.injectMContext(bottomSheetManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * app.di.ContextMembersInjector is written in full because several injector classes here share
     * the simple name ContextMembersInjector.
     */
    @Override
    public void inject(DialogManager dialogManager) {
        app.di.ContextMembersInjector.injectMContext(dialogManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the clean group item.
     */
    @Override
    public void inject(CleanGroupItem cleanGroupItem) {
        CleanGroupMembersInjector.injectMContext(cleanGroupItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the group header.
     */
    @Override
    public void inject(VirusDetectedGroupHeader virusDetectedGroupHeader) {
        VirusDetectedGroupHeaderMembersInjector.injectMContext(virusDetectedGroupHeader, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the sub item.
     */
    @Override
    public void inject(VirusDetectedSubItem virusDetectedSubItem) {
        VirusDetectedSubItemMembersInjector.injectMContext(virusDetectedSubItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the dialog action.
     */
    @Override
    public void inject(ScanRangeOptionDialogAction scanRangeOptionDialogAction) {
        ScanRangeOptionDialogActionInjector.injectMContext(scanRangeOptionDialogAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the bottom sheet action.
     */
    @Override
    public void inject(ScanRangeSettingBottomSheetAction scanRangeSettingBottomSheetAction) {
        ScanRangeSettingBottomSheetActionInjector.injectMContext(scanRangeSettingBottomSheetAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * AntiVirusDialog is filled through ContextAwareActionInjector, so it gets only the context.
     */
    @Override
    public void inject(AntiVirusDialog antiVirusDialog) {
        ContextAwareActionInjector.injectMContext(antiVirusDialog, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the dialog action.
     */
    @Override
    public void inject(AppLockerEnableDialogAction appLockerEnableDialogAction) {
        AppLockerEnableDialogActionInjector.injectMContext(appLockerEnableDialogAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the exclusion adapter.
     */
    @Override
    public void inject(ExclusionItemAdapter exclusionItemAdapter) {
        ExclusionItemAdapterInjector.injectMContext(exclusionItemAdapter, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the history adapter.
     */
    @Override
    public void inject(DetectedHistoryAdapter detectedHistoryAdapter) {
        DetectedHistoryAdapterInjector.injectMContext(detectedHistoryAdapter, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the item.
     */
    @Override
    public void inject(PrivacyAppInfoItem privacyAppInfoItem) {
        PrivacyAppInfoItem_MembersInjector.injectMContext(privacyAppInfoItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the handler.
     */
    @Override
    public void inject(PackageChangeHandler packageChangeHandler) {
        PackageChangeHandlerMembersInjector.injectMContext(packageChangeHandler, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Empty: DownloadModule receives nothing from this component.
     */
    @Override
    public void inject(DownloadModule downloadModule) {
    }

    /**
     * Sets only the context on the notifier.
     */
    @Override
    public void inject(InstallScanNotifier installScanNotifier) {
        InstallScanNotifierMembersInjector.injectMContext(installScanNotifier, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the initializer.
     */
    @Override
    public void inject(AppInitializer appInitializer) {
        AppInitializer_MembersInjector.injectMContext(appInitializer, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context, through StopAppDetailMembersInjector.
     */
    @Override
    public void inject(StopAppDetailAction stopAppDetailAction) {
        StopAppDetailMembersInjector.injectMContext(stopAppDetailAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * The parameter is the nested BatteryUsageAdapter.BatteryItem type. It gets only the context.
     */
    @Override
    public void inject(BatteryUsageAdapter.BatteryItem batteryItem) {
        BatteryItemInjector.injectMContext(batteryItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the usage item.
     */
    @Override
    public void inject(AppUsageItem appUsageItem) {
        AppUsageItemInjector.injectMContext(appUsageItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the info item.
     */
    @Override
    public void inject(AppInfoItem appInfoItem) {
        AppInfoItemInjector.injectMContext(appInfoItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the page.
     */
    @Override
    public void inject(SpecialPermissionPage specialPermissionPage) {
        SpecialPermissionPageMembersInjector.injectMContext(specialPermissionPage, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the card.
     */
    @Override
    public void inject(SuggestCard suggestCard) {
        SuggestCardInjector.injectMContext(suggestCard, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * PremiumRegistryAction gets only the context, through PremiumRegistryInjector.
     */
    @Override
    public void inject(PremiumRegistryAction premiumRegistryAction) {
        PremiumRegistryInjector.injectMContext(premiumRegistryAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * DeviceAdminSettingAction is filled through MContextInjector and gets only the context.
     */
    @Override
    public void inject(DeviceAdminSettingAction deviceAdminSettingAction) {
        MContextInjector.injectMContext(deviceAdminSettingAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * UsageStatsPage is filled through SpecialPermissionPage's injector, which therefore accepts
     * this type. It gets only the context.
     */
    @Override
    public void inject(UsageStatsPage usageStatsPage) {
        SpecialPermissionPageMembersInjector.injectMContext(usageStatsPage, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the flashlight action.
     */
    @Override
    public void inject(ToggleFlashLightAction toggleFlashLightAction) {
        ToggleFlashLightAction_MembersInjector.injectMContext(toggleFlashLightAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the screen cover action.
     */
    @Override
    public void inject(ToggleScreenCoverAction toggleScreenCoverAction) {
        ToggleScreenCoverAction_MembersInjector.injectMContext(toggleScreenCoverAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the suggestion.
     */
    @Override
    public void inject(BatteryBrightnessSuggestion batteryBrightnessSuggestion) {
        BatteryBrightnessSuggestionMembersInjector.injectMContext(batteryBrightnessSuggestion, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the launcher.
     */
    @Override
    public void inject(IntentLauncher intentLauncher) {
        IntentLauncherInjector.injectMContext(intentLauncher, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the share dialog action.
     */
    @Override
    public void inject(ShareDialogAction shareDialogAction) {
        ShareDialogActionInjector.injectMContext(shareDialogAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * ShareMessengerDialogItem is filled through RecommendMessengerMembersInjector and gets only
     * the context.
     */
    @Override
    public void inject(ShareMessengerDialogItem shareMessengerDialogItem) {
        RecommendMessengerMembersInjector.injectMContext(shareMessengerDialogItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the permission action.
     */
    @Override
    public void inject(PermissionAction permissionAction) {
        PermissionActionMembersInjector.injectMContext(permissionAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the toggle action.
     */
    @Override
    public void inject(ToggleWifiFavoriteAction toggleWifiFavoriteAction) {
        ToggleWifiFavoriteAction_MembersInjector.injectMContext(toggleWifiFavoriteAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the SD card action.
     */
    @Override
    public void inject(SdCardPermissionAction sdCardPermissionAction) {
        SdCardPermissionActionMembersInjector.injectMContext(sdCardPermissionAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the grant action.
     */
    @Override
    public void inject(GrantSdCardAction grantSdCardAction) {
        GrantSdCardActionMembersInjector.injectMContext(grantSdCardAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * ContactUsAction is filled through ContactUsMembersInjector and gets only the context.
     */
    @Override
    public void inject(ContactUsAction contactUsAction) {
        ContactUsMembersInjector.injectMContext(contactUsAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the overlay item.
     */
    @Override
    public void inject(PermissionOverlayItem permissionOverlayItem) {
        PermissionOverlayItemMembersInjector.injectMContext(permissionOverlayItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the toast item.
     */
    @Override
    public void inject(ToastOverlayItem toastOverlayItem) {
        ToastOverlayItem_MembersInjector.injectMContext(toastOverlayItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the launch action.
     */
    @Override
    public void inject(LaunchOtherAppAction launchOtherAppAction) {
        LaunchOtherAppAction_MembersInjector.injectMContext(launchOtherAppAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * HideFloatingViewAction is filled through HideFloatingViewMembersInjector and gets only the
     * context.
     */
    @Override
    public void inject(HideFloatingViewAction hideFloatingViewAction) {
        HideFloatingViewMembersInjector.injectMContext(hideFloatingViewAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the splash action.
     */
    @Override
    public void inject(FirstStartSplashAction firstStartSplashAction) {
        FirstStartSplashActionMembersInjector.injectMContext(firstStartSplashAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the market action.
     */
    @Override
    public void inject(OpenMarketAction openMarketAction) {
        OpenMarketAction_MembersInjector.injectMContext(openMarketAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the purchase check item.
     */
    @Override
    public void inject(InAppPurchaseCheckItem inAppPurchaseCheckItem) {
        InAppPurchaseCheckItem_MembersInjector.injectMContext(inAppPurchaseCheckItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the recovery item.
     */
    @Override
    public void inject(InAppPurchaseRecoveryItem inAppPurchaseRecoveryItem) {
        InAppPurchaseRecoveryItem_MembersInjector.injectMContext(inAppPurchaseRecoveryItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the recommendation action.
     */
    @Override
    public void inject(DrawerRecommendationAction drawerRecommendationAction) {
        DrawerRecommendationMembersInjector.injectMContext(drawerRecommendationAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * The injector for this dialog action comes from the app.antivirusui package, while the action
     * itself is in app.dialog.action.
     */
    @Override
    public void inject(OverlayPermissionDialogAction overlayPermissionDialogAction) {
        OverlayPermissionDialogActionMembersInjector.injectMContext(overlayPermissionDialogAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the dialog action.
     */
    @Override
    public void inject(AppLockerRestQuestionRecommendDialogAction appLockerRestQuestionRecommendDialogAction) {
        AppLockerRestQuestionRecommendDialogActionInjector.injectMContext(appLockerRestQuestionRecommendDialogAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the lock manager.
     */
    @Override
    public void inject(AppLockManager appLockManager) {
        AppLockManager_MembersInjector.injectMContext(appLockManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the locker item.
     */
    @Override
    public void inject(AppLockerItem appLockerItem) {
        AppLockerItemMembersInjector.injectMContext(appLockerItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * The manager's class is in app.zenlarex, while its injector is in app.quanevia. It gets only
     * the context.
     */
    @Override
    public void inject(QuaneViaAppManager quaneViaAppManager) {
        QuaneViaAppManagerInjector.injectMContext(quaneViaAppManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the dialog action.
     */
    @Override
    public void inject(PremiumInfoDialogAction premiumInfoDialogAction) {
        PremiumInfoDialogActionInjector.injectMContext(premiumInfoDialogAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the manager.
     */
    @Override
    public void inject(DraleNoManager draleNoManager) {
        DraleNoManagerInjector.injectMContext(draleNoManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the setting.
     */
    @Override
    public void inject(PreInstallScanSetting preInstallScanSetting) {
        PreInstallScanSetting_MembersInjector.injectMContext(preInstallScanSetting, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Two injectors each set a context: first NotificationPermissionItem's injector, which accepts
     * this type, then the item's own. Both read contextModule separately, so both receive the same
     * application Context. Removing either call leaves unset the member that injector writes.
     */
    @Override
    public void inject(AppUpdateAlarmItem appUpdateAlarmItem) {
        NotificationPermissionItemMembersInjector.injectMContext(appUpdateAlarmItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
        AppUpdateAlarmItemInjector.injectMContext(appUpdateAlarmItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Sets only the context on the setting item.
     */
    @Override
    public void inject(AntiVirusRealTimeDetectItem antiVirusRealTimeDetectItem) {
        AntiVirusRealTimeDetectItemInjector.injectMContext(antiVirusRealTimeDetectItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Like AppUpdateAlarmItem, this item gets the context from NotificationPermissionItem's
     * injector and then from its own, both with the same application Context.
     */
    @Override
    public void inject(AppInstallAlarmItem appInstallAlarmItem) {
        NotificationPermissionItemMembersInjector.injectMContext(appInstallAlarmItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
        AppInstallAlarmMembersInjector.injectMContext(appInstallAlarmItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    /**
     * Gets the context twice, once through NotificationPermissionItem's injector and once through
     * the app.settings ContextMembersInjector.
     */
    @Override
    public void inject(OnGoingShortcutSetting onGoingShortcutSetting) {
        NotificationPermissionItemMembersInjector.injectMContext(onGoingShortcutSetting, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
        // The full name is needed because the simple name ContextMembersInjector also belongs to
        // the app.di class used in inject(DialogManager).
        app.settings.ContextMembersInjector.injectMContext(onGoingShortcutSetting, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(DbAutoUpdateItem dbAutoUpdateItem) {
        // Sets only the context on the auto update item.
        DbAutoUpdateMembersInjector.injectMContext(dbAutoUpdateItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(SpamBlockUnknownItem spamBlockUnknownItem) {
        // SpamBlockUnknownItem uses SpamBlockUnknownItemInjector. Compare the SuggestCard variant
        // below, which uses a different injector.
        SpamBlockUnknownItemInjector.injectMContext(spamBlockUnknownItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(SpamBlockNotInContactItem spamBlockNotInContactItem) {
        // Sets only the context on the item.
        SpamBlockNotInContactItemMembersInjector.injectMContext(spamBlockNotInContactItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(WifiFavoriteOnlyItem wifiFavoriteOnlyItem) {
        // Sets only the context on the item.
        WifiFavoriteOnlyItemInjector.injectMContext(wifiFavoriteOnlyItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(SpamBlockUnknownForSuggestCardItem spamBlockUnknownForSuggestCardItem) {
        // This item is filled through SpamBlockUnknownItemMembersInjector, not the
        // SpamBlockUnknownItemInjector used for SpamBlockUnknownItem.
        SpamBlockUnknownItemMembersInjector.injectMContext(spamBlockUnknownForSuggestCardItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(SpamBlockNonContactItem spamBlockNonContactItem) {
        // Sets only the context on the item.
        SpamBlockNonContactItemInjector.injectMContext(spamBlockNonContactItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(SelvezaShareAction selvezaShareAction) {
        // SelvezaShareAction is filled through BatteryModeMembersInjector, which therefore accepts
        // this type. It gets only the context.
        BatteryModeMembersInjector.injectMContext(selvezaShareAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(NotificationPermissionItem notificationPermissionItem) {
        // Sets only the context. Three alarm and shortcut settings above also call this same
        // injector.
        NotificationPermissionItemMembersInjector.injectMContext(notificationPermissionItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(ScreenCoverAccessibilityAction screenCoverAccessibilityAction) {
        // ScreenCoverAccessibilityAction is filled through DrawerMembersInjector and gets only the
        // context.
        DrawerMembersInjector.injectMContext(screenCoverAccessibilityAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(AccessibilityPermissionBottomSheetAction accessibilityPermissionBottomSheetAction) {
        // This injector's method is injectContext rather than injectMContext like the others, but
        // it still passes the application Context.
        AccessibilityPermissionBottomSheetAction_MembersInjector.injectContext(accessibilityPermissionBottomSheetAction, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(SelvezaAlarmItem selvezaAlarmItem) {
        // Sets only the context on the alarm item.
        SelvezaAlarmMembersInjector.injectMContext(selvezaAlarmItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(ValreLixNoticeItem valreLixNoticeItem) {
        // Sets only the context on the notice item.
        ValreLixNoticeItemInjector.injectMContext(valreLixNoticeItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(SelvezaWhiteListFragment selvezaWhiteListFragment) {
        // The shared advertise list is set first, through BasePageFragment's injector. Then the
        // view model factory is set on the line below.
        BasePageFragmentMembersInjector.injectMAdvertiseVisibleFragments(selvezaWhiteListFragment, (List) advertiseFragmentsProvider.get());
        // The map holds one entry, keyed by SelvezaWhiteListViewModel.class, and the map and its
        // factory are created new for each injection. Its value is the uncached menuActionFactory,
        // so each request through it reaches SingletonProvider with id 3 again. ImmutableMap.of
        // rejects null, which is satisfied because menuActionFactory is set in the constructor.
        WhiteAppListMembersInjector.injectViewModelFactory(selvezaWhiteListFragment, new MapViewModelFactory(ImmutableMap.of(SelvezaWhiteListViewModel.class, this.menuActionFactory)));
    }

    @Override
    public void inject(BackgroundMemoryCleaningItem backgroundMemoryCleaningItem) {
        // Sets only the context on the cleaning item.
        BackgroundMemoryCleaningItemMembersInjector.injectMContext(backgroundMemoryCleaningItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(PermissionItem permissionItem) {
        // Sets only the context on the permission item.
        PermissionItemMembersInjector.injectMContext(permissionItem, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }

    @Override
    public void inject(ValreLixManager valreLixManager) {
        // app.injection.ContextInjector is written in full because the simple name ContextInjector
        // already refers to the app.repackage.check import.
        app.injection.ContextInjector.injectMContext(valreLixManager, ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule));
    }
}
