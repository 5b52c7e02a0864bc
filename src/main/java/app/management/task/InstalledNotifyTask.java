/*
 * Sequential background task registered as "APP_INSTALLED_NOTIFY". requestInstalledNotification
 * fills its map with a package name and a replacing flag, and execute2 passes both back to
 * notifyInstalledNotification on the ThreadExecutors executor.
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

public final class InstalledNotifyTask
extends AbstractBackgroundTask
implements CustomExecutorProvider {

    public final PauseController pauseController = new PauseController();
    public final Canceler canceler = new Canceler();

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
    public boolean couldRunWithoutActivity() {
        return false;
    }

    @Override
    public void execute2(ParamMap param_) {
        if (param_ != null) {
            // Without a PackageName entry the task does nothing; requestInstalledNotification
            // always supplies one, already checked for null and empty.
            if (param_.containsKey(ParamKey.PackageName)) {
                String packageName_ = param_.getString(ParamKey.PackageName);
                // A missing flag defaults to false and is treated as a fresh install.
                boolean replacing_ = param_.getBoolean(ParamKey.AppIsReplacing, false);
                InstalledAppManager.INSTANCE.notifyInstalledNotification(packageName_, replacing_);
            }
        }
    }

    @Override
    public ExecutorService getCustomExecutor(ParamMap param_) {
        return ThreadExecutors.getThreadExecutor();
    }
}
