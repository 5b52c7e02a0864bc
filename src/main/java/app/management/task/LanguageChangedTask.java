/*
 * Sequential background task started by the LocaleMonitor handler in InstalledAppManager. Its run
 * calls updateLanguageChanged, which hands the work to AppManager's data updater, on the executor
 * from ThreadExecutors.
 */
package app.management.task;

import java.util.concurrent.ExecutorService;

import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import app.task3.CustomExecutorProvider;
import executor.ThreadExecutors;
import task.Canceler;
import task.PauseController;

public final class LanguageChangedTask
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
        // The parameter map, always empty when it comes from the locale handler, is not read.
        InstalledAppManager.INSTANCE.updateLanguageChanged();
    }

    @Override
    public ExecutorService getCustomExecutor(ParamMap param_) {
        return ThreadExecutors.getThreadExecutor();
    }
}
