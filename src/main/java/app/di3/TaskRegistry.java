package app.di3;

import app.wifi.control.WifiController;
import antivirus.scan2.AntiVirusManager;
import app.battery4.BatteryFeatureManager;
import app.dbupdate.DailyUpdateManager;
import app.fishing.DraleNoDetector;
import app.license3.LicenseManager;
import app.management.task.InstalledAppManager;
import app.messenger.MessengerCleaner;
import app.mireria.JunkFileCleaner;
import app.quavotor.SelvezaManager;
import app.repackage.check.RepackageInitializer;
import app.task3.BackgroundTask;
import app.task3.CoroutineTask;
import app.task3.HasTaskProvider;
import app.task3.Initializable;
import app.task3.Startable;
import app.task3.TaskProvider;

/**
 * The task groups: each constant binds the manager whose task provider holds the group's tasks by
 * name. init() initializes the managers in declaration order, which builds their task providers;
 * the getters look a task up in the manager's provider.
 */
public enum TaskRegistry {
    AntiVirus(AntiVirusManager.INSTANCE, true),
    DBUpdater(DailyUpdateManager.INSTANCE, true),
    MessengerCleaning(MessengerCleaner.INSTANCE, true),
    FileCleaning(JunkFileCleaner.INSTANCE, true),
    Selveza(SelvezaManager.INSTANCE, true),
    Battery(BatteryFeatureManager.INSTANCE, true),
    DraleNo(DraleNoDetector.INSTANCE, true),
    License(LicenseManager.INSTANCE, true),
    AppManage(InstalledAppManager.INSTANCE, true),
    Common(RepackageInitializer.INSTANCE, true),
    Wifi(WifiController.INSTANCE, true);

    public static final Companion Companion = new Companion();

    private final Initializable mManager;
    private final boolean mIsEnable;

    TaskRegistry(Initializable manager, boolean isEnable) {
        mManager = manager;
        mIsEnable = isEnable;
    }

    public TaskProvider getTaskProvider() {
        return ((HasTaskProvider) mManager).getTaskProvider();
    }

    public Startable getTask(String name, boolean isBackgroundTask) {
        return getTaskProvider().getTask(name, isBackgroundTask);
    }

    public BackgroundTask getBackgroundTask(String name) {
        return getTaskProvider().getBackgroundTask(name);
    }

    public CoroutineTask getCoroutineTask(String name) {
        return getTaskProvider().getCoroutineTask(name);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Initializes the managers of the enabled groups, or of every group with includeDisabled.
         */
        public final void init(boolean includeDisabled) {
            for (TaskRegistry registry : values()) {
                if (includeDisabled || registry.mIsEnable) {
                    registry.mManager.initialize();
                }
            }
        }
    }
}
