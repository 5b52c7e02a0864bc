/*
 * Sequential background task registered as "APP_UPDATE_INSTALLED_PACKAGE_INFO". It reads whether
 * the network may be used and calls requestSyncInstalledPackage, which syncs installed packages
 * and refreshes the white and black lists once the app is ready.
 */
package app.management.task;

import java.util.concurrent.ExecutorService;

import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import app.task3.CustomExecutorProvider;
import executor.ThreadExecutors;
import task.Canceler;
import task.PauseController;

public final class SyncInstalledPackageTask
extends AbstractBackgroundTask
implements CustomExecutorProvider {

    public final PauseController pauseController = new PauseController();
    public final Canceler canceler = new Canceler();

    @Override
    public boolean couldRunWithoutActivity() {
        return false;
    }

    @Override
    public Canceler getCancelState() {
        return canceler;
    }

    @Override
    public ExecutionMode getExecutionMode() {
        return ExecutionMode.Sequential;
    }

    @Override
    public PauseController getPauseController() {
        return pauseController;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public void execute2(ParamMap param_) {
        // Defaults to true when the key is absent; the daily 1003 alarm passes false explicitly,
        // so scheduled syncs request no network use.
        boolean useNetwork = param_.getBoolean(ParamKey.UseNetwork, true);
        InstalledAppManager.INSTANCE.requestSyncInstalledPackage(useNetwork);
    }

    @Override
    public ExecutorService getCustomExecutor(ParamMap param_) {
        return ThreadExecutors.getThreadExecutor();
    }
}
