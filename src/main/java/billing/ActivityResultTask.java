/*
 * Captures a client, an Activity and a ResultReceiver so that a_2.zzA can run later on an executor
 * thread. The null second argument is passed as written.
 */
package billing;

import android.app.Activity;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;

public final class ActivityResultTask implements Callable {
    public final ResultReceiver resultReceiver;
    public ResultCallback callback;
    public final Activity activity;
    public final com.android.billingclient.api.a_2 billingClient;

    public ActivityResultTask(com.android.billingclient.api.a_2 billingClient, ResultCallback resultCallback, Activity activity, ResultReceiver resultReceiver) {
        this.billingClient = billingClient;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Returning null means a Future wrapping this task completes with no value; its completion
        // only marks that zzA has returned.
        com.android.billingclient.api.a_2.zzA(this.billingClient, null, this.activity, this.resultReceiver);
        return null;
    }
}
