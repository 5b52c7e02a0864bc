/*
 * Reacts to each finished WorkManager execution by posting a kind-0 DispatchTask to the stored
 * executor. That task cancels the finished work's id in every stored scheduler and then schedules
 * again against the same configuration and database. The four fields are fixed at construction and
 * shared by every callback.
 */
package app.tasks;

import androidx.work.Configuration;
import androidx.work.impl.ExecutionListener;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.List;
import java.util.concurrent.Executor;

public final class RescheduleListener implements ExecutionListener {
    public final Configuration configuration;
    public final Executor executor;
    /**
     * Raw list whose elements DispatchTask casts to Scheduler, so each entry must be a Scheduler.
     */
    public final List schedulers;
    public final WorkDatabase workDatabase;

    public RescheduleListener(Executor executor, List list, Configuration configuration, WorkDatabase workDatabase) {
        this.executor = executor;
        this.schedulers = list;
        this.configuration = configuration;
        this.workDatabase = workDatabase;
    }

    @Override // androidx.work.impl.ExecutionListener
    public final void onExecuted(WorkGenerationalId workGenerationalId, boolean needsReschedule) {
        String gcmScheduler = Schedulers.GCM_SCHEDULER;
        // The cancel and reschedule happen later on the executor, not on the thread that reported
        // the execution.
        this.executor.execute(new DispatchTask(0, this.schedulers, workGenerationalId, this.configuration, this.workDatabase));
    }
}
