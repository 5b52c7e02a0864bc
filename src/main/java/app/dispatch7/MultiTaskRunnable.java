package app.dispatch7;








import deferred.impl.CompleteCallback;
import deferred.impl.ContinueWithCallback;




import app.tasks3.Task2;


/**
 * Runs one of many unrelated actions chosen by type. first and second are cast to whatever that
 * case needs, so a mismatched pair fails with ClassCastException only when run.
 */
public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object first;
    public final Object second;

    public MultiTaskRunnable(int n, Object object, Object object2) {
        this.type = n;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Covers every type but 28.
            default: {
                ContinueWithCallback.runContinuation((Task2)this.first, (ContinueWithCallback)this.second);
                return;
            }
            case 28: {
                CompleteCallback.dispatchComplete((CompleteCallback)this.first, (Task2)this.second);
                return;
            }
        }
    }
}
