/*
 * Serves many small settings and config lookups through one Function0 whose invoke branches on a
 * selector fixed at construction. Depending on the selector, it starts a settings-page action and
 * returns Unit, reads an integer from Firebase Remote Config with a built-in fallback, builds the
 * list of Preparable monitors for the running Android version, or combines preference singletons
 * into a Boolean. The class keeps no state besides the selector, and each result is read fresh
 * from global singletons at call time. Callers must cast the returned Object to the type their
 * selector yields.
 */
package quanevia;

import app.core2.AppConfig;
import app.event.EventType;
import app.log.Logger2;
import app.notification3.PromotedIssueNotifier;
import app.prefs.AppLockerPreferences;
import app.prefs.AppPrefs;
import app.prefs.AppSettings;
import app.prefs.CommonPreferences;
import app.prefs.ScanPreferences;
import app.prefs.SelvezaPref;
import app.scan5.NotificationRecorder;
import app.trigger.AppLaunchMonitor;
import app.trigger.BatteryMonitor;
import app.trigger.LocaleMonitor;
import app.trigger.WifiNetworkTrigger;
import app.trigger.PackageAddedMonitor;
import app.trigger.PackageRemovedMonitor;
import app.trigger.Preparable;
import app.trigger.ScreenTrigger;
import app.trigger.SdCardMonitor;
import app.trigger.TorchTrigger;
import app.trigger.WifiStateMonitor;
import app.util4.VersionChecks;

import board.BoardKey;
import board.PublicBoard;

import com.dorvira.alyac.engine.notification.NotificationModelHolder;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.trigger.monitorable.SystemTimeChangedTrigger;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import intents.ActionType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import permissions.PermissionCheckItem;

import app.readiness.ReadinessChecker;

import safety.issue.IssueStatus;

/**
 * Several selectors return exactly the same expression as another selector, so each copy has to be
 * edited on its own.
 */
public final class FeatureFlagProvider implements Function0 {
    /**
     * Picks the branch of invoke; being final, an instance always yields the same kind of result.
     */
    public final int selector;

    public FeatureFlagProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Fires the settings group page action as though from a button click; the Unit
                // returned carries no data.
                ActionType.ShowQuaneViaSettingGroupPage.getItem().startAction(new Event(EventType.OnBtnClicked));
                return Unit.INSTANCE;
            case 1: {
                // Fallback kept when the key cannot be used. For example, a remote value of "14"
                // yields 14, while "abc" makes parseInt throw, so the catch logs it and 7 is
                // returned.
                int re = 7;
                try {
                    FirebaseRemoteConfig firebaseRemoteConfig = AppConfig.mFirbaseRemoteConfig;
                    if (firebaseRemoteConfig == null) {
                        // This call throws an UninitializedPropertyAccessException, a
                        // RuntimeException, so the catch below handles it. An unset config object
                        // therefore also ends in the default rather than a crash.
                        Intrinsics.throwUninitializedPropertyAccessException("mFirbaseRemoteConfig");
                    }
                    String string = firebaseRemoteConfig.getString("show_exact_alarm_permission_days");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // parseInt accepts only a whole decimal number such as "30" or "-2"; a value
                    // like "3.5" falls back to the default.
                    re = Integer.parseInt(string);
                }
                catch (Exception e) {
                    Logger2.exception(e);
                }
                return re;
            }
            case 2: {
                // Fallback when the revision key cannot be read or parsed, through the same
                // throw-and-catch path as case 1.
                int re = 250203;
                try {
                    FirebaseRemoteConfig firebaseRemoteConfig = AppConfig.mFirbaseRemoteConfig;
                    if (firebaseRemoteConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirbaseRemoteConfig");
                    }
                    String string = firebaseRemoteConfig.getString("eula_revision");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    re = Integer.parseInt(string);
                }
                catch (Exception e) {
                    Logger2.exception(e);
                }
                return re;
            }
            case 3: {
                int re = 3;
                try {
                    FirebaseRemoteConfig firebaseRemoteConfig = AppConfig.mFirbaseRemoteConfig;
                    if (firebaseRemoteConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirbaseRemoteConfig");
                    }
                    String string = firebaseRemoteConfig.getString("interval_show_full_ad");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    re = Integer.parseInt(string);
                }
                catch (Exception e) {
                    Logger2.exception(e);
                }
                return re;
            }
            case 4: {
                // Same pattern as case 1 but with its own key; both default to 7, so one key
                // failing does not affect the other.
                int re = 7;
                try {
                    FirebaseRemoteConfig firebaseRemoteConfig = AppConfig.mFirbaseRemoteConfig;
                    if (firebaseRemoteConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mFirbaseRemoteConfig");
                    }
                    String string = firebaseRemoteConfig.getString("show_post_notification_permission_days");
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    re = Integer.parseInt(string);
                }
                catch (Exception e) {
                    Logger2.exception(e);
                }
                return re;
            }
            case 5:
                // Nine monitors are always included in this fixed order. The checks below append
                // one Wi-Fi monitor and possibly the app-launch monitor, giving 10 entries, or 11
                // when isOverLollipopMR1 is false. The list must be mutable for those appends.
                List list = (List) CollectionsKt.mutableListOf((Preparable) ScreenTrigger.getInstance(), (Preparable) PackageAddedMonitor.getInstance(),
                        (Preparable) PackageRemovedMonitor.getInstance(), (Preparable) SdCardMonitor.getInstance(), (Preparable) LocaleMonitor.getInstance(),
                        (Preparable) TorchTrigger.getInstance(), (Preparable) BatteryMonitor.getInstance(),
                        (Preparable) NotificationModelHolder.Companion.getInstance(), (Preparable) SystemTimeChangedTrigger.INSTANCE);
                // On S and later WifiNetworkTrigger is added; below S, WifiStateMonitor is added
                // instead. Exactly one of the two is always present.
                if (VersionChecks.isOverS()) {
                    Object networkEvent2 = WifiNetworkTrigger.INSTANCE;
                    // Throws a NullPointerException instead of adding a null entry when the
                    // singleton is absent.
                    Intrinsics.checkNotNull(networkEvent2);
                    list.add(networkEvent2);
                }
                else {
                    Object wifiStateMonitor = WifiStateMonitor.getInstance();
                    Intrinsics.checkNotNull(wifiStateMonitor);
                    list.add(wifiStateMonitor);
                }
                // Appended last, after the Wi-Fi monitor, and only when isOverLollipopMR1 returns
                // false.
                if (!VersionChecks.isOverLollipopMR1()) {
                    Object appLaunchMonitor = AppLaunchMonitor.getInstance();
                    Intrinsics.checkNotNullExpressionValue(appLaunchMonitor, "getInstance(...)");
                    list.add(appLaunchMonitor);
                }
                return list;
            case 6:
                // Cases 6 and 7 and the default branch all return this same alarm setting.
                return SelvezaPref.INSTANCE.getUseAnalysisResultSelvezaAlarm();
            case 7:
                return SelvezaPref.INSTANCE.getUseAnalysisResultSelvezaAlarm();
            case 8:
                // Cases 8 and 12 both return the marketing notice setting, which case 26 also
                // requires.
                return AppSettings.INSTANCE.getMarketingNotice();
            case 9:
                // Cases 9, 23, 27 and 28 return this scan preference; case 15 reads a similarly
                // named value from AppPrefs instead.
                return ScanPreferences.INSTANCE.getShowRecommendNotify();
            case 10:
                return CommonPreferences.INSTANCE.getShowRecommendFileClean();
            case 11:
                // True only when the selveza notification-access hint is enabled and that
                // permission's status is more serious than Normal.
                return (!AppSettings.INSTANCE.getShowSelvezaNotificationAccess() || !PermissionCheckItem.NotiSelvezaPermissionDenied.getStatus().moreSeriousThan(IssueStatus.Normal)) ? false : true;
            case 12:
                return AppSettings.INSTANCE.getMarketingNotice();
            case 13:
                // True only when the app locker is enabled and recommending newly installed apps
                // is on; the second preference is read only if the first is true.
                return !AppLockerPreferences.INSTANCE.getAppLockerEnable() || !AppLockerPreferences.INSTANCE.getAppLockerRecommendNewInstalledApp() ? false : true;
            case 14:
                // Readiness is checked first, so the shortcut preference is read only once the app
                // reports it is ready to use.
                return !ReadinessChecker.readyToUse() || !CommonPreferences.INSTANCE.getShortcutsNotification() ? false : true;
            case 15:
                return AppPrefs.INSTANCE.getShowRecommendNotify();
            case 16:
                // Cases 16 to 20 are identical and require both package-install preferences to be
                // true.
                return !CommonPreferences.INSTANCE.getPackInstallInfo() || !CommonPreferences.INSTANCE.getPackageInstallNotify() ? false : true;
            case 17:
                return !CommonPreferences.INSTANCE.getPackInstallInfo() || !CommonPreferences.INSTANCE.getPackageInstallNotify() ? false : true;
            case 18:
                return !CommonPreferences.INSTANCE.getPackInstallInfo() || !CommonPreferences.INSTANCE.getPackageInstallNotify() ? false : true;
            case 19:
                return !CommonPreferences.INSTANCE.getPackInstallInfo() || !CommonPreferences.INSTANCE.getPackageInstallNotify() ? false : true;
            case 20:
                return !CommonPreferences.INSTANCE.getPackInstallInfo() || !CommonPreferences.INSTANCE.getPackageInstallNotify() ? false : true;
            case 21:
                return CommonPreferences.INSTANCE.getNewPackageNotiy();
            case 22:
                return CommonPreferences.INSTANCE.getSpamNotify();
            case 23:
                return ScanPreferences.INSTANCE.getShowRecommendNotify();
            case 24:
                return CommonPreferences.INSTANCE.getShowRecommendStorageNotEnough();
            case 25:
                return CommonPreferences.INSTANCE.getShowRecommendStorageNotEnough();
            case 26:
                PromotedIssueNotifier.INSTANCE.getClass();
                // With marketing notices off, the stored notice content is never read.
                if (!AppSettings.INSTANCE.getMarketingNotice()) {
                    return false;
                }
                // The stored content is parsed as JSON. Content that is not a JSON object, or one
                // without a "force_visible" boolean, throws JSONException, which leaves
                // forceVisible false.
                String read = PublicBoard.INSTANCE.read(BoardKey.MarketingNoticeContent, "");
                boolean forceVisible = false;
                try {
                    forceVisible = new JSONObject(read).getBoolean("force_visible");
                } catch (JSONException e) {}
                // Shown when forced, otherwise at most once a day
                return forceVisible || !NotificationRecorder.INSTANCE.isTodayRecorded();
            case 27:
                return ScanPreferences.INSTANCE.getShowRecommendNotify();
            case 28:
                return ScanPreferences.INSTANCE.getShowRecommendNotify();
            // Any selector not listed above, including negative ones, falls back to the selveza
            // alarm setting.
            default:
                return SelvezaPref.INSTANCE.getUseAnalysisResultSelvezaAlarm();
        }
    }
}
