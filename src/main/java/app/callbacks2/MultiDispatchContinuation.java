package app.callbacks2;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Success continuation that hands on a captured value; kind 29 ends the Remote Config fetch chain
 * with the fetch result once its configs are stored.
 */
public final class MultiDispatchContinuation implements SuccessContinuation {
    public final Object value;
    public final int kind;

    public MultiDispatchContinuation(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(this.value);
    }
}
