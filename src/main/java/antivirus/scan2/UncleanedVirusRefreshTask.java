/*
 * Background task that rechecks the recorded uncleaned viruses through AntiVirusManager and asks
 * the antivirus page to refresh only when a record changed. It runs in parallel mode with a new
 * pause controller and canceler on each call, and it may run without an activity.
 */
package antivirus.scan2;

import app.event.ParamMap;
import app.task3.AbstractBackgroundTask;
import event.bus.PageFragmentType;
import task.Canceler;
import task.PauseController;

import com.dorvira.alyac.event.event_bus.EventTaxiHub;

public final class UncleanedVirusRefreshTask extends AbstractBackgroundTask {
    @Override // app.task3.AbstractBackgroundTask
    public final AbstractBackgroundTask.ExecutionMode getExecutionMode() {
        return AbstractBackgroundTask.ExecutionMode.Parallel;
    }

    @Override // app.task3.AbstractBackgroundTask
    public final PauseController getPauseController() {
        return new PauseController();
    }

    @Override // app.task3.AbstractBackgroundTask
    public final Canceler getCancelState() {
        return new Canceler();
    }

    @Override // app.task3.AbstractBackgroundTask
    public boolean couldRunWithoutActivity() {
        return true;
    }

    @Override // app.task3.AbstractBackgroundTask
    public final void execute2(ParamMap params) {
        AntiVirusManager antiVirusManager = AntiVirusManager.INSTANCE;
        // False means either that no uncleaned virus was recorded or that none of the records
        // changed; in both cases no refresh is posted.
        if (!antiVirusManager.checkUncleanedVirusItem()) {
            return;
        }
        EventTaxiHub.postRefresh(PageFragmentType.AntiVirusPageFragment);
    }
}
