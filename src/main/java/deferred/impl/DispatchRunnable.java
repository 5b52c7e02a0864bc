/*
 * Runs one of several deferred callback actions chosen by an integer kind, with target and
 * deferred held as plain Objects and cast in each case.
 */
package deferred.impl;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import app.tasks3.Task2;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object deferred;

    public DispatchRunnable(int kind, Object target, Object deferred) {
        this.kind = kind;
        this.target = target;
        this.deferred = deferred;
    }

    @Override
    public final void run() {
        Object task = this.deferred;
        Object callback = this.target;

        // Kinds 0 to 2 map to ContinueWithDeferredCallback, FailureCallback and SuccessCallback.
        // Any other kind treats target as a JobInfoSchedulerService and the second value as
        // JobParameters, and finishes the job without rescheduling. A kind paired with the wrong
        // object types fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ContinueWithDeferredCallback.runContinuationDeferred(
                        (ContinueWithDeferredCallback) callback,
                        (Task2) task);
                break;
            case 1:
                FailureCallback.dispatchFailure(
                        (FailureCallback) callback,
                        (Task2) task);
                break;
            case 2:
                SuccessCallback.dispatchSuccess(
                        (SuccessCallback) callback,
                        (Task2) task);
                break;
            default:
                ((JobInfoSchedulerService) callback).jobFinished((JobParameters) task, false);
                break;
        }
    }
}
