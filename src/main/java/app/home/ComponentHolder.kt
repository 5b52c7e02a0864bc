/*
 * Exposes the app's Hilt singleton graph to objects that are not Hilt entry points themselves,
 * such as list items, actions, dialogs, controllers and adapters. init must run once, with a
 * context that Hilt can resolve to its generated component, before anything reads component. The
 * resolved AppComponent is stored in a companion property shared across the whole process. Callers
 * then pass themselves to the matching inject overload, which fills their @Inject members from
 * singleton bindings, or they read the two provision properties directly.
 */
package app.home

import android.content.Context
import app.action.items.AccessibilityPermissionBottomSheetAction
import app.action.items.ContactUsAction
import app.action.items.DrawerRecommendationAction
import app.action.items.HideFloatingViewAction
import app.action.items.InAppPurchaseCheckItem
import app.action.items.InAppPurchaseRecoveryItem
import app.action.items.LaunchOtherAppAction
import app.action.items.OpenMarketAction
import app.action.items.PermissionOverlayItem
import app.action.items.ScreenCoverAccessibilityAction
import app.action.items.SelvezaShareAction
import app.action.items.StopAppDetailAction
import app.action.items.ToastOverlayItem
import app.action.items.ToggleFlashLightAction
import app.action.items.ToggleScreenCoverAction
import app.action.items.ToggleWifiFavoriteAction
import app.action2.PermissionAction
import app.action2.SdCardPermissionAction
import app.actions.SuggestionItem
import app.analytics2.AppNotifier
import app.analytics3.AppInitializer
import app.antivirus.detected.VirusDetectedGroupHeader
import app.antivirus.detected.VirusDetectedSubItem
import app.antivirus.ui.DetectedHistoryAdapter
import app.antivirus.ui.ExclusionItemAdapter
import app.appmanager.AppInfoItem
import app.appmanager.AppUsageItem
import app.bottomsheet.BottomSheetManager
import app.di.DialogManager
import app.dialog.action.AntiVirusDialog
import app.dialog.action.AppLockerEnableDialogAction
import app.dialog.action.AppLockerRestQuestionRecommendDialogAction
import app.dialog.action.GrantSdCardAction
import app.dialog.action.OverlayPermissionDialogAction
import app.dialog.action.PremiumInfoDialogAction
import app.dialog.action.ScanRangeOptionDialogAction
import app.dialog.action.ScanRangeSettingBottomSheetAction
import app.dialog.action.ShareDialogAction
import app.dialog.action.ShareMessengerDialogItem
import app.fishing.init.FishingInitializer
import app.fishing3.DraleNoManager
import app.filecleaner.ui.CheckedGroupHeader
import app.filecleaner.ui.CleanGroupItem
import app.floating2.FloatingNotifier
import app.injection.ValreLixManager
import app.installer.DownloadModule
import app.installer.InstallScanNotifier
import app.installer.PackageChangeHandler
import app.items.BackgroundMemoryCleaningItem
import app.launch.FirstStartSplashAction
import app.locker.AppLockerItem
import app.card.CardViewRegistry
import app.navigation.BaseBindingFragment
import app.navigation.BaseCardViewPageFragment
import app.navigation.BasePageFragment
import app.notification.NotificationContentRegistry
import app.notification.filter.NotificationFilterManager
import app.page.DeviceAdminSettingAction
import app.page.PremiumRegistryAction
import app.permission2.SpecialPermissionPage
import app.permission2.UsageStatsPage
import app.privacy.browser.PrivacyAppInfoItem
import app.progress.ReportFragment
import app.zenlarex.QuaneViaAppManager
import app.settings.AntiVirusRealTimeDetectItem
import app.settings.AppInstallAlarmItem
import app.settings.AppUpdateAlarmItem
import app.settings.DbAutoUpdateItem
import app.settings.ValreLixNoticeItem
import app.settings.NotificationPermissionItem
import app.settings.OnGoingShortcutSetting
import app.settings.PreInstallScanSetting
import app.settings.SelvezaAlarmItem
import app.settings.SpamBlockNonContactItem
import app.settings.SpamBlockNotInContactItem
import app.settings.SpamBlockUnknownForSuggestCardItem
import app.settings.SpamBlockUnknownItem
import app.settings.WifiFavoriteOnlyItem
import app.shortcut.TabSettingAdapter
import app.shortcut.TabSettingManager
import applocker2.AppLockManager
import battery.usage.BatteryUsageAdapter
import com.dorvira.alyac.user_interface.MainActivity
import com.dorvira.alyac.user_interface.pages.SubPageActivity
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import intents.IntentLauncher
import intents.SuggestCard
import permission.PermissionItem
import jalrilix.VallaVikController
import push.fcm.FcmPushInitializer
import suggestion.BatteryBrightnessSuggestion

/**
 * Holds no instance state; all access goes through the companion object.
 */
class ComponentHolder {
  companion object {
    /**
     * Only init writes this, through the private setter. Reading it before init has run throws
     * UninitializedPropertyAccessException, and calling init again replaces the stored component.
     */
    lateinit var component: AppComponent
      private set

    /** The component, for Kotlin callers that read it as getComponent(). */
    @JvmName("requireComponent")
    fun getComponent(): AppComponent = component

    /**
     * Must be called before the first read of component or getComponent. The context must be one
     * that EntryPoints.get can map to a Hilt generated component, such as the Hilt application;
     * otherwise that call throws.
     */
    fun init(context: Context) {
      // Looks the entry point up on the existing component behind the context instead of building
      // a new graph, so every inject call shares the same singleton-scoped instances.
      component = EntryPoints.get(context, AppComponent::class.java)
    }
  }

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface AppComponent {
    fun inject(mainActivity: PageFragmentAdapter)
    /**
     * Provision property: each read asks the singleton component for the bound
     * List<SuggestionItem>. Whether the same list comes back each time depends on how that binding
     * is scoped.
     */
    val menuTestActionItemList: List<SuggestionItem>
    fun inject(abstractItemRequestPermission: PermissionItem)

    /**
     * The overloads differ only by parameter type. A subclass passed in without its own overload
     * gets only the members declared on the most specific listed supertype.
     */
    fun inject(itemFirstStartSplashActivity: FirstStartSplashAction)
    fun inject(dialogCenter: DialogManager)
    fun inject(bottomSheetCenter: BottomSheetManager)
    fun inject(mainActivity: MainActivity)
    fun inject(subPageActivity: SubPageActivity)
    fun inject(itemBatteryBrightnessOptimize: BatteryBrightnessSuggestion)
    fun inject(item: VirusDetectedSubItem)
    fun inject(item: VirusDetectedGroupHeader)
    fun inject(item: ExclusionItemAdapter)
    fun inject(headerItem: DetectedHistoryAdapter)
    fun inject(floatingController: FloatingNotifier)
    fun inject(viewsForItemAction: CardViewRegistry)
    fun inject(headerItem: CheckedGroupHeader)
    fun inject(subItem: CleanGroupItem)
    fun inject(appLockerItem: AppLockerItem)
    fun inject(notificationController: AppNotifier)
    fun inject(analyticsController: AppInitializer)
    fun inject(controller: InstallScanNotifier)
    fun inject(controller: DownloadModule)
    fun inject(packageEventController: PackageChangeHandler)
    fun inject(abstractAppUsageListItem: AppUsageItem)
    fun inject(appInfoItem: AppInfoItem)
    fun inject(appLockerController: AppLockManager)
    fun inject(item: PrivacyAppInfoItem)
    fun inject(vallaVikController: VallaVikController)
    fun inject(draleNoListController: DraleNoManager)
    fun inject(valreLixController: ValreLixManager)
    fun inject(baseSuggestionItemAction: SuggestCard)
    fun inject(item: IntentLauncher)
    fun inject(pushController: FcmPushInitializer)
    /**
     * Takes the nested BatteryItem type, so callers pass that item and not the enclosing adapter.
     */
    fun inject(batteryUsingRunningAppListItem: BatteryUsageAdapter.BatteryItem)
    fun inject(item: ContactUsAction)
    fun inject(itemShowScreenCoverAccessibilitySetting: ScreenCoverAccessibilityAction)
    fun inject(itemDrawerRecommendation: DrawerRecommendationAction)
    fun inject(showSystemAppDetailWithFloatingInfo: StopAppDetailAction)
    fun inject(itemShareSelvezaMessage: SelvezaShareAction)
    fun inject(hideFloatingView: HideFloatingViewAction)
    fun inject(itemRequestValreLixAccessibilitySetting: AccessibilityPermissionBottomSheetAction)
    fun inject(item: InAppPurchaseCheckItem)
    fun inject(itemToggleFlashLight: ToggleFlashLightAction)
    fun inject(item: InAppPurchaseRecoveryItem)
    fun inject(itemShowCustomToastOverlayPage: ToastOverlayItem)
    fun inject(item: ToggleScreenCoverAction)
    fun inject(item: LaunchOtherAppAction)
    fun inject(item: ToggleWifiFavoriteAction)
    fun inject(item: OpenMarketAction)
    fun inject(itemShowPermissionOverlayPage: PermissionOverlayItem)
    fun inject(quaneViaController: QuaneViaAppManager)
    fun inject(item: BackgroundMemoryCleaningItem)
    fun inject(baseReportingFragment: ReportFragment)
    fun inject(item: SpamBlockNotInContactItem)
    fun inject(baseItemAlarmSetting: NotificationPermissionItem)
    fun inject(item: SpamBlockUnknownItem)
    fun inject(itemSpamBlockUnknownSettingForSuggestCard: SpamBlockUnknownForSuggestCardItem)
    fun inject(item: ValreLixNoticeItem)
    fun inject(item: AppUpdateAlarmItem)
    fun inject(itemNotInContactListBlockSettingForSuggestCard: SpamBlockNonContactItem)
    fun inject(itemWifiConnectFavoriteOnly: WifiFavoriteOnlyItem)
    fun inject(item: AntiVirusRealTimeDetectItem)
    fun inject(item: PreInstallScanSetting)
    fun inject(item: OnGoingShortcutSetting)
    fun inject(item: DbAutoUpdateItem)
    fun inject(item: AppInstallAlarmItem)
    fun inject(item: SelvezaAlarmItem)
    fun inject(notificationEventController: NotificationFilterManager)
    fun inject(notificationContentContainer: NotificationContentRegistry)
    fun inject(uiIssuesController: FishingInitializer)
    fun inject(abstractItemRequestPermissionBottomSheet: PermissionAction)
    fun inject(item: SdCardPermissionAction)
    fun inject(item: AntiVirusDialog)
    fun inject(itemShowAntivirusScanRangeSettingBottomSheet: ScanRangeSettingBottomSheetAction)
    fun inject(itemShowOverlayPermissionDialog: OverlayPermissionDialogAction)
    fun inject(itemShowAppLockerEnableDialog: AppLockerEnableDialogAction)
    fun inject(item: PremiumInfoDialogAction)
    fun inject(item: AppLockerRestQuestionRecommendDialogAction)
    fun inject(itemShowScanRangeDialog: ScanRangeOptionDialogAction)
    fun inject(item: ShareDialogAction)
    fun inject(item: ShareMessengerDialogItem)
    fun inject(item: GrantSdCardAction)
    /**
     * These three base fragment overloads fill only members declared on the base classes; members
     * added by a concrete subclass are not injected through them.
     */
    fun inject(fragment: BaseBindingFragment<*>)
    fun inject(fragment: BaseCardViewPageFragment)
    fun inject(fragment: BasePageFragment)
    /**
     * Fully qualified to keep it apart from the same-named class in this package used by the first
     * inject overload.
     */
    fun inject(childViewPagerAdapter: app.navigation.PageFragmentAdapter)
    fun inject(showDeviceAdminSettingPage: DeviceAdminSettingAction)
    fun inject(item: PremiumRegistryAction)
    fun inject(ongoingShortcutListAdapter: TabSettingAdapter)
    fun inject(ongoingShortcutSettingManager: TabSettingManager)
    fun inject(baseSuggestionFragment: SpecialPermissionPage)
    fun inject(showUsageStatsPermission: UsageStatsPage)
    /**
     * Requires an unqualified Context binding in the singleton graph. The value comes from that
     * binding, not from the context passed to init.
     */
    val context: Context
  }
}
