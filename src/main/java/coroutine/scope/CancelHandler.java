package coroutine.scope;

import org.jetbrains.annotations.Nullable;

/**
 * A handler run when a job is cancelled; getOnCancelling tells whether it runs as cancelling
 * starts rather than once the job has completed.
 */
public abstract class CancelHandler {

    public abstract void invoke(@Nullable Throwable cause);

    public abstract boolean getOnCancelling();
}
