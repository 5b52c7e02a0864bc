/*
 * Background task that refreshes stored app hash information through the AppManager data updater.
 * A flag in its parameters chooses between the app's own hash and the installed apps' hashes. It
 * runs sequentially on the executor from ThreadExecutors and, unlike the other tasks here, reports
 * that it may run without an activity.
 */
package app.management.task;

import java.util.concurrent.ExecutorService;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import app.task3.CustomExecutorProvider;
import appmanager.AppManager;
import executor.ThreadExecutors;
import task.Canceler;
import task.PauseController;

public final class AppHashUpdateTask
extends AbstractBackgroundTask
implements CustomExecutorProvider {

    public final PauseController   pauseController = new PauseController();
    public final Canceler canceler = new Canceler();

    @Override
    public Canceler getCancelState() {
        return canceler;
    }

    @Override
    public ExecutionMode getExecutionMode() {
        return ExecutionMode.Sequential;
    }

    @NotNull
    @Override
    public ExecutorService getCustomExecutor(@Nullable ParamMap param_) {
        return ThreadExecutors.getThreadExecutor();
    }

    @Override
    public PauseController getPauseController() {
        return pauseController;
    }

    @Override
    public boolean couldRunWithoutActivity() {
        return true;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public void execute2(ParamMap param_) {
        // A null parameter map makes the task a no-op.
        if (param_ != null) {
            // AppIsReplacing defaults to false, so a map without that key takes the installed-apps
            // branch.
            if (param_.getBoolean(ParamKey.AppIsReplacing, false)) {
                // Update my Hash
                AppManager.INSTANCE.getAppManagementDataUpdater().updateMyAppHashInfo();
            } else {
                // Update Installed app Hash
                AppManager.INSTANCE.getAppManagementDataUpdater().updateInstalledAppHashInfo();
            }
        }
    }
}
