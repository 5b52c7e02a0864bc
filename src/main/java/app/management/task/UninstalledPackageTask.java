package app.management.task;

import java.util.concurrent.ExecutorService;

import app.event.ParamKey;
import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import app.task3.CustomExecutorProvider;
import executor.ThreadExecutors;
import task.Canceler;
import task.PauseController;

/**
 * Records a removed package (PackageName) on the shared thread executor.
 */
public final class UninstalledPackageTask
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
        if (param_ != null) {
            if (param_.containsKey(ParamKey.PackageName)) {
                String packageName_ = param_.getString(ParamKey.PackageName);
                InstalledAppManager.INSTANCE.updateUninstalledPackage(packageName_);
            }
        }
    }

    @Override
    public ExecutorService getCustomExecutor(ParamMap param_) {
        return ThreadExecutors.getThreadExecutor();
    }
}
