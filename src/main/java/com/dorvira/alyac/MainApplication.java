/*
 * Sets up the app once per process as the Android Application: it stops early in isolated or
 * non-main processes, and otherwise registers the DBFlow databases, starts the DI holders,
 * preferences, migrations and notifications, works out what kind of update was installed from
 * stored version codes, and registers itself on the event bus. activityTracker keeps the created
 * and resumed activity lists that the lookup helpers read. nightModeState is set during startup
 * and compared on configuration changes, so the ongoing shortcut notification is redrawn only when
 * night mode flips. The nested action items supply analytics labels and parameters.
 */
package com.dorvira.alyac;

import android.app.Activity;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.notification.NotificationCenter;
import app.actions.ActionItem;
import app.actions.AppInjector;
import analytics.ActionAnnotation;
import analytics.AnalyticsEvents;
import analytics.FirebaseEvent;
import app.security3.VersionUtils;
import board.BoardKey;
import board.PublicBoard;
import app.bottomsheet.BottomSheetManager;
import app.notification.channel.ItemCategory;
import app.analytics2.NotificationChannelHelper;
import com.dorvira.alyac.common_utils.v1x_common.AYCSourceWrapper;
import com.dorvira.alyac.event.Event;
import com.raizlabs.android.dbflow.config.AppGeneratedDatabaseHolder;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import app.core2.ActivityTracker;
import app.core2.ActivityTrackerState;
import app.core2.AppInitializer;
import app.core2.BaseApplication;
import app.core2.ConfigurePolicy;
import app.core2.FirebaseConfigObserver;
import app.core2.FlagHolder;
import app.core2.AppConfig;
import app.core2.UserModeManager;
import app.database.AppDatabaseConfig;
import app.ui.cards.FactoryDispatcher;
import dbinit.DatabaseInitializer;
import app.di3.TaskRegistry;
import app.di.DialogManager;
import app.core.EventBusHolder;
import antivirus.exclusion.SecurityDbConfig;
import app.filecleaner2.FileCleanerConstants;
import app.filecleaner2.StatisticsDatabaseConstants;
import app.notification2.ForegroundNotificationManager;
import app.home.ComponentHolder;
import app.home.FragmentScreenTracker;
import app.zenbeto.ZenbeToInfo;
import app.zenbeto.ZenbeToManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.log.Logger2;
import app.migration.DatabaseMigrator;
import modules.ModuleType;
import app.navigation.PageNavigator;
import app.analytics2.AppNotifier;

import org.apache.commons.lang3.ArrayUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.pages.migration.PageSettings;
import app.notify.AppUpdateChecker;
import app.notify.GuidePromptHelper;
import app.notify.TermsAgreementChecker;
import app.prefs.base.PreferenceDelegator;
import app.prefs.AppSettings;
import app.prefs.AppUpdateType;
import app.prefs.CommonPreferences;
import app.notification3.PromotedIssueNotifier;
import app.inappmessage.PushFacade;
import app.scan.data.AppDatabase;
import app.alrito.SelvezaDatabaseConfig;
import app.spam2.SpamDatabase;
import startup.LateInitializer;
import statisticsdb.StatisticsDatabase;
import sysinfo.db.SysInfoDatabase;
import app.readiness.ReadinessChecker;
import app.wifi.toast.WifiToastNotifier;
import app.event.EventType;
import app.trigger.LocaleMonitor;
import app.trigger.ScreenTrigger;
import app.util4.DeviceUtils;
import app.util4.VersionChecks;
import app.wifi2.WifiDatabaseInfo;

public class MainApplication extends BaseApplication {
    /**
     * Assigned in onCreate before the process checks, so getInstance returns the application in
     * every process, including the ones that return early, but null before onCreate runs.
     */
    public static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    /**
     * A stored legacy version code found in this list marks the update as FROM_V2_BETA. Any other
     * valid legacy code marks it as FROM_V1.
     */
    public static final int[] legacyVersionCodes =
            new int[]{2001, 2002, 2003, 2005, 2006, 2007};

    /**
     * Handed to the ActivityTracker registered as lifecycle callbacks in onCreate. The lookup
     * helpers cast its createdActivities and resumedActivities to CopyOnWriteArrayList, which
     * iterates over a snapshot, so changes made during a loop don't throw.
     */
    public final ActivityTrackerState activityTracker = new ActivityTrackerState(this);
    /**
     * Stays null in isolated and secondary processes, because onCreate returns before creating it.
     */
    public FragmentScreenTracker fragmentScreenTracker;

    /**
     * Starts false in the constructor. onCreate sets it from the current configuration only on API
     * 30 and above, where isNightModeActive exists.
     */
    public final FlagHolder nightModeState;

    public MainApplication() {
        FlagHolder holder = new FlagHolder();
        holder.enabled = false;
        nightModeState = holder;
    }

    @Override
    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/dorvira/alyac/MainApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
        instance = this;

        // Isolated processes have per-user UIDs of 90000 and above
        boolean isIsolatedProcess = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? android.os.Process.isIsolated()
                : android.os.Process.myUid() % 100000 >= 90000;
        // The modulo removes the user part of the UID. For example, 1099005 % 100000 = 99005,
        // which is at least 90000, so that process is treated as isolated and does no setup.
        if (isIsolatedProcess) {
            return;
        }

        String currentProcName;
        // Before API 28 the name comes from the first line of /proc/self/cmdline. trim() strips
        // its trailing NUL padding because it removes every edge character at or below U+0020. A
        // read failure leaves the name null, and a null name falls through to full setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            currentProcName = Application.getProcessName();
        } else {
            try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
                String line = reader.readLine();
                currentProcName = line == null ? null : line.trim();
            } catch (IOException e) {
                currentProcName = null;
            }
        }

        // Only the main process initializes the app
        if (currentProcName != null && !currentProcName.equals(MainApplication.this.getApplicationInfo().processName)) {
            return;
        }

        // These two databases get open helpers from FactoryDispatcher. The nine in the array below
        // use DBFlow's default helper.
        DatabaseConfig databaseZenbeToInfo = new DatabaseConfig.Builder(ZenbeToInfo.class).openHelper(new FactoryDispatcher(26)).build();
        DatabaseConfig databaseFileCleaner = new DatabaseConfig.Builder(FileCleanerConstants.class).openHelper(new FactoryDispatcher(27)).build();

        DatabaseConfig[] databaseConfigs = new DatabaseConfig[]{
                new DatabaseConfig.Builder(SpamDatabase.class).build(),
                new DatabaseConfig.Builder(SelvezaDatabaseConfig.class).build(),
                new DatabaseConfig.Builder(SecurityDbConfig.class).build(),
                new DatabaseConfig.Builder(SysInfoDatabase.class).build(),
                new DatabaseConfig.Builder(AppDatabaseConfig.class).build(),
                new DatabaseConfig.Builder(AppDatabase.class).build(),
                new DatabaseConfig.Builder(StatisticsDatabaseConstants.class).build(),
                new DatabaseConfig.Builder(StatisticsDatabase.class).build(),
                new DatabaseConfig.Builder(WifiDatabaseInfo.class).build()
        };

        FlowConfig.Builder flowBuilder = new FlowConfig.Builder(getApplicationContext());

        flowBuilder.addDatabaseConfig(databaseZenbeToInfo);
        flowBuilder.addDatabaseConfig(databaseFileCleaner);
        for (DatabaseConfig databaseConfig: databaseConfigs) {
            flowBuilder.addDatabaseConfig(databaseConfig);
        }

        // init takes the built configuration, and initModule then loads the generated database
        // holder. Both must run before DatabaseInitializer and the migrator below use these
        // databases.
        FlowManager.init(flowBuilder.build());
        FlowManager.initModule(AppGeneratedDatabaseHolder.class);

        DatabaseInitializer.databaseInitialize();

        // Two different ComponentHolder classes, from app.home and app.di3, each get the
        // application context.
        ComponentHolder.Companion.init(getApplicationContext());
        app.di3.ComponentHolder.Companion.init(getApplicationContext());

        AppInjector.Companion.init(getApplicationContext());
        AYCSourceWrapper.init(getApplicationContext(), false);

        fragmentScreenTracker = new FragmentScreenTracker(this);

        registerActivityLifecycleCallbacks(new ActivityTracker(activityTracker));
        EventBusHolder.setApplicationContext(this);
        PreferenceDelegator.INSTANCE.init(this);
        PublicBoard publicBoard = PublicBoard.INSTANCE;
        publicBoard.initialize(this);
        // publicBoard.initialize must run before the permit is requested. onScreenOnOff reads the
        // same IsActivityOnTop key.
        activityTracker.foregroundPermit = publicBoard.requestPermit(BoardKey.IsActivityOnTop);

        ReadinessChecker.initTermOfServiceChecker(new TermsAgreementChecker(getApplicationContext()));
        TaskRegistry.Companion.init(false);

        ModuleType.init();

        ProcessLifecycleOwner.get().getLifecycle().addObserver(new FirebaseConfigObserver());

        // 마이그레이션
        DatabaseMigrator migrator = new DatabaseMigrator(getApplicationContext());
        // Only IllegalAccessError is caught here. Any other exception from databaseMigration,
        // preferenceMigration or selvezaMigration ends onCreate, while tokenMigration failures of
        // any kind are only logged.
        try {
            migrator.databaseMigration();
        } catch (IllegalAccessError e) {
            Logger2.exception(e);
        }
        migrator.preferenceMigration();
        migrator.selvezaMigration();
        try {
            migrator.tokenMigration();
        } catch (Exception e) {
            Logger2.exception(e);
        }

        // Page-setting migrations run after the migrator's steps, and only if none of those steps
        // threw past its catch.
        PageSettings pageSettingsPref = PageSettings.INSTANCE;
        pageSettingsPref.onGoingShortcutListMigration();
        pageSettingsPref.fragmentNameMigration();

        PromotedIssueNotifier issueNotifier = PromotedIssueNotifier.INSTANCE;
        issueNotifier.initialize(this);

        AppNotifier.INSTANCE.initialize();
        NotificationCenter.INSTANCE.initialize();

        WifiToastNotifier.INSTANCE.initialize(this);

        // Read before anything below writes the version code. setAppUpdate is true whenever any
        // code was stored, even when it equals the current one. For example, stored 320 with
        // current 320 gives an update flag of true but no safe ongoing start.
        int lastVersionCode = AppSettings.INSTANCE.getLastVersionCode();
        AppSettings.INSTANCE.setAppUpdate(lastVersionCode != AppSettings.INVALID_VERSION_CODE);

        int currentVersionCode = VersionUtils.getVersionCode(getApplicationContext());
        // Needs both a stored code and a version change. For example, stored 310 with current 320
        // gives true, while a first install (INVALID) gives false.
        ForegroundNotificationManager.INSTANCE.setSafeOngoingStartNeeded(
                (lastVersionCode != AppSettings.INVALID_VERSION_CODE)
                        && (lastVersionCode != currentVersionCode)
        );

        // Also runs on a first install, because INVALID differs from any real version code. Legacy
        // CommonPreferences are checked before AppSettings.
        if (lastVersionCode != currentVersionCode) {

            int lastLegacyVersionCode = CommonPreferences.INSTANCE.getLastVersionCode();
            int appUpdateType;

            if (lastLegacyVersionCode != CommonPreferences.INVALID_VERSION_CODE) {
                if (ArrayUtils.contains(legacyVersionCodes, lastLegacyVersionCode)) {
                    appUpdateType = AppUpdateType.FROM_V2_BETA.ordinal();
                } else {
                    appUpdateType = AppUpdateType.FROM_V1.ordinal();
                }
            } else {
                // Rereads the AppSettings code read above. Inside this block it differs from the
                // current code, so INVALID means first install and a lower code means a public v2
                // update. For example, 305 against 310 gives FROM_V2_PUBLIC. A higher code, as
                // after a downgrade, gives NOT_UPDATE.
                int lastVersionCodeFromSettings = AppSettings.INSTANCE.getLastVersionCode();

                if (lastVersionCodeFromSettings == AppSettings.INVALID_VERSION_CODE) {
                    // 이전 버전 정보 없음 (최초 설치)
                    appUpdateType = AppUpdateType.NOT_UPDATE.ordinal();
                } else if (lastVersionCodeFromSettings < VersionUtils.getVersionCode(
                        MainApplication.getInstance().getApplicationContext())) {
                    appUpdateType = AppUpdateType.FROM_V2_PUBLIC.ordinal();
                } else {
                    appUpdateType = AppUpdateType.NOT_UPDATE.ordinal();
                }
            }   // end if~else

            // Stored as an ordinal, so reordering the AppUpdateType constants would change what
            // saved values mean.
            AppSettings.INSTANCE.setAppUpdateType(appUpdateType);

            // The current code is written only here, so this block runs once per version change
            // until the version changes again.
            AppSettings.INSTANCE.setLastVersionCode(
                    VersionUtils.getVersionCode(getApplicationContext())
            );

            GuidePromptHelper.invalidateAppEvaluationPolicy(false);
            AppSettings.INSTANCE.setProductUpdateImprovements("");

            // The store-label action starts for every real update type (V1, V2 beta or V2 public),
            // with no event attached.
            if (appUpdateType != AppUpdateType.NOT_UPDATE.ordinal()) {
                new GooglePlayLabelProvider().startAction(null);
            }

            // Only licensed users coming from the v2 beta skip the first-run process.
            if (appUpdateType == AppUpdateType.FROM_V2_BETA.ordinal()
                    && CommonPreferences.INSTANCE.getLicence()
            ) {
                // V2 베타 유저에 대해 해당 상태변수 true로 업데이트
                AppSettings.INSTANCE.setFinishFirstProcess(true);
            }

        }   // end if

        DialogManager.INSTANCE.initialize();
        BottomSheetManager.INSTANCE.initialize();
        PageNavigator.INSTANCE.initialize(this);

        // Below Oreo the foreground service starts directly. On Oreo and above the
        // shortcut-notification flag is set before the channel check, so the guide and its
        // analytics event get exactly one chance, on the first start after the flag was unset.
        if (!VersionChecks.isOverO()) {
            ForegroundNotificationManager.INSTANCE.startService(getBaseContext());
        } else {
            if (!CommonPreferences.INSTANCE.getShortcutsNotification()) {
                CommonPreferences.INSTANCE.setShortcutsNotification(true);
                if (NotificationChannelHelper.isEnabledChannel(this, ItemCategory.QuickLaunchBar.getId())) {
                    PageSettings.INSTANCE.setShowOreoShortcutsNotificationGuide(true);

                    new OreoQuickbarParameterProvider().startAction(new Event(EventType.SendAnalytics));
                }
            }

            // The ongoing shortcut notification is cancelled and then rebuilt from the current
            // settings.
            PromotedIssueNotifier.INSTANCE.requestCancelNotification(app.scan3.EventType.ONGOING_SHORTCUT);
            PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
        }

        ConfigurePolicy.INSTANCE.initialize(getApplicationContext());
        AppConfig.INSTANCE.initialize();
        ZenbeToManager.INSTANCE.initialize(this);
        AppInitializer.INSTANCE.initialize();
        EventBusHolder.event.register(this);

        AppSettings.INSTANCE.setAppStoreName(AppUpdateChecker.getAppStoreType().name());

        // Below API 30 the flag stays false, and onConfigurationChanged skips its comparison as
        // well.
        if (VersionChecks.isOverR()) {
            nightModeState.enabled = getResources().getConfiguration().isNightModeActive();
        }

        // Runs after nightModeState is set, so the notification matches the current theme. On Oreo
        // and above this is the second refresh in onCreate.
        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();

        // Notifies the user only when the readiness checker reports that newer terms of service
        // need agreement.
        if (ReadinessChecker.needUpdateTermsOfService()) {
            PromotedIssueNotifier.INSTANCE.requestNotifyNotification(app.scan3.EventType.TERM_OF_SERVICE_UPDATE);
        }

        // A task was posted here 2 s after start; its code is not in these sources, so nothing is posted.

        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(DeviceUtils.getDeviceOsName());

        AYApp.getInstance();  // the older screens' start: their settings and analytics, before they can send
        // Push setup and LateInitializer come last, after preferences, migrations and the
        // event-bus registration are done.
        PushFacade.init(this, false);
        LateInitializer.init(this);
    }   // end onCreate

    /**
     * Returns the first match in creation order, which is the oldest instance. isInstance also
     * matches subclasses. Returns null when no created activity matches.
     */
    @Nullable
    public Activity getContainsActivity(Class<? extends Activity> activityClazz) {
        for (Activity activity : (CopyOnWriteArrayList<Activity>) this.activityTracker.createdActivities) {
            if (activityClazz.isInstance(activity)) {
                return activity;
            }
        }

        return null;
    }   // end getContainsActivity

    @Nullable
    public Activity getCurrentActivity() {
        // The last element is the most recently added created activity. An empty list gives null.
        CopyOnWriteArrayList<Activity> activityStack = (CopyOnWriteArrayList<Activity>) this.activityTracker.createdActivities;
        return !activityStack.isEmpty() ? activityStack.get(activityStack.size() - 1) : null;
    }   // end getCurrentActivity

    @Nullable
    public FragmentScreenTracker getFragmentLifecycleState() {
        // Null in processes where onCreate returned early.
        return fragmentScreenTracker;
    }

    /**
     * Gives the most recently resumed activity, or null when none is resumed.
     */
    public Activity getResumedActivity() {
        if (isExistResumedActivity()) {
            CopyOnWriteArrayList<Activity> resumedActivityStack =
                    (CopyOnWriteArrayList<Activity>) this.activityTracker.resumedActivities;
            return resumedActivityStack.get(resumedActivityStack.size() - 1);
        } else {
            return null;
        }
    }   // end getResumedActivity

    /**
     * Uses the same subclass-aware scan as getContainsActivity, but returns only whether a match
     * exists.
     */
    public boolean isContainsInActivityStack(Class<? extends Activity> activityClazz) {
        for (Activity activity : (CopyOnWriteArrayList<Activity>) this.activityTracker.createdActivities) {
            if (activityClazz.isInstance(activity)) {
                return true;
            }
        }

        return false;
    }   // end isContainsInActivityStack(Class<? extends Activity> activityClazz)

    public boolean isExistResumedActivity() {
        return !((CopyOnWriteArrayList<Activity>) this.activityTracker.resumedActivities).isEmpty();
    }   // end isExistResumedActivity

    /**
     * Checks only the resumed list, so an activity that was created but is paused or stopped
     * doesn't count.
     */
    public boolean isResumeActivity(Class<? extends Activity> activityClazz) {
        for (Activity activity : (CopyOnWriteArrayList<Activity>) this.activityTracker.resumedActivities) {
            if (activityClazz.isInstance(activity)) {
                return true;
            }
        }

        return false;
    }   // end isResumeActivity

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Acts only when night mode actually flips. For example, stored false with a new dark
        // configuration stores true and refreshes the notification, while a change of locale or
        // orientation alone does nothing here.
        if (VersionChecks.isOverR() && (nightModeState.enabled != newConfig.isNightModeActive())) {
            nightModeState.enabled = newConfig.isNightModeActive();
            PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();
        }
    }

    /**
     * Uses the event bus's default thread mode, so it runs on the thread that posts the
     * ScreenTrigger.
     */
    @Subscribe
    public void onScreenOnOff(ScreenTrigger trigger) {
        if (!trigger.isScreenOn()) {
            // An unset board value is read as false, meaning no activity is on top, which allows
            // the update.
            if (!PublicBoard.INSTANCE.read(BoardKey.IsActivityOnTop, Boolean.FALSE).booleanValue()) {
                long lastCheckedTime = AppSettings.INSTANCE.getLastCheckUpdatedZenbeToDBTime();
                // -1 means the database was never checked. Otherwise it updates at most once a
                // day. For example, a check 25 hours ago passes because 25 h is at least 24 h, and
                // one 23 hours ago is skipped.
                if (lastCheckedTime == -1 ||
                        (System.currentTimeMillis() - lastCheckedTime >= TimeUnit.DAYS.toMillis(1))) {
                    ZenbeToManager.INSTANCE.updateDB(getApplicationContext());
                    // The timestamp is written after updateDB returns, so an exception from
                    // updateDB leaves the old time and the next screen-off tries again.
                    AppSettings.INSTANCE.setLastCheckUpdatedZenbeToDBTime(System.currentTimeMillis());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onTrigger(LocaleMonitor localeMonitor) {
        UserModeManager monitor = UserModeManager.INSTANCE;
        monitor.getLanguageCountry();

        // The push service's language tag is updated to the current language-country value.
        PushFacade.setTag(this, PushFacade.DeviceTagKey.TAG_KEY_LANGUAGE,
                monitor.getLanguageCountry());

        // Bound explicitly to the main looper because this method does not run on the main thread.
        // The ongoing shortcut notification is redrawn in the new language, as after a night-mode change.
        new Handler(Looper.getMainLooper()).postDelayed(PromotedIssueNotifier.INSTANCE::refreshOnGoingShortCutNotification, 500L);
    }


    /**
     * Finishes the top created activity together with the activities below it in the task that
     * share its affinity. Does nothing when no activity is tracked.
     */
    public void requestFinishActivity() {
        if (getCurrentActivity() == null) {
            return;
        }

        ActivityCompat.finishAffinity(getCurrentActivity());
    }   // end requestFinishActivity

    /**
     * Refreshes the notification, finishes the task's activities, and then starts the package's
     * launch activity from the application context.
     */
    public void requestRestartActivity() {
        PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();

        Intent restartIntent;

        if (getCurrentActivity() != null) {
            ActivityCompat.finishAffinity(getCurrentActivity());
        }

        restartIntent = getApplicationContext()
                .getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(this, restartIntent);
    }   // end requestRestartActivity

    /**
     * Logs the call, then starts the activity unless the intent is null. A package with no launch
     * activity therefore ends a restart with its activities finished and nothing started.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Inner class, so each instance holds the application. It supplies the Oreo_Quickbar analytics
     * parameters when given a FirebaseEvent annotation, and returns null for any other annotation.
     */
    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    public class OreoQuickbarParameterProvider extends ActionItem {
        @Override
        public Bundle getParameter(Event event, Annotation annotation) {
            if (annotation instanceof FirebaseEvent) {
                return AnalyticsEvents.INSTANCE.getParam("Oreo_Quickbar");
            }
            return null;
        }
    }

    public enum StackCreationPolicy {
        CreateIfStackIsEmpty,
        CreateIfMainIsNotExist;

        /**
         * Case-sensitive exact match on the constant name. An unknown or null name falls back to
         * CreateIfStackIsEmpty, because name().equals(null) is false.
         */
        public static StackCreationPolicy fromName(String name) {
            for (StackCreationPolicy policy : StackCreationPolicy.values()) {
                if (policy.name().equals(name)) {
                    return policy;
                }
            }
            return CreateIfStackIsEmpty;
        }
    }


    /**
     * Labels the update event by store: EX08_GooglePlay for Google and EX09_OneStore for every
     * other store type. It returns null when the annotation is neither an ActionAnnotation nor a
     * FirebaseEvent.
     */
    @FirebaseEvent
    @ActionAnnotation
    public class GooglePlayLabelProvider extends ActionItem {
        @Override
        public String getCustomLabel(Event event, Annotation annotation) {
            if (annotation instanceof ActionAnnotation ||
                    annotation instanceof FirebaseEvent) {

                if (AppUpdateChecker.getAppStoreType() == AppUpdateChecker.AppStoreType.GOOGLE) {
                    return "EX08_GooglePlay";
                } else {
                    return "EX09_OneStore";
                }
            }

            return null;
        }
    }
}
