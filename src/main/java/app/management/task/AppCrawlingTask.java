/*
 * Background task that, when run, asks the installed-app manager singleton to start app crawling.
 * It holds its own pause and cancel objects and, unlike the other tasks here, reports Parallel
 * execution.
 */
package app.management.task;

import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import task.Canceler;
import task.PauseController;

public final class AppCrawlingTask
extends AbstractBackgroundTask {

    public final PauseController   pauseController = new PauseController();
    public final Canceler          canceler        = new Canceler();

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
        return ExecutionMode.Parallel;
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
        // Crawling only begins if ReadinessChecker.readyToUse() passes inside requestAppCrawling.
        InstalledAppManager.INSTANCE.requestAppCrawling();
    }
}
