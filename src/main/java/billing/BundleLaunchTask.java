/*
 * Captures a client, a Bundle, an Activity and a ResultReceiver so that a_2.zzv can run later on
 * an executor thread. call forwards all four unchanged and returns null, so its Future carries no
 * result.
 */
package billing;

import android.app.Activity;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.concurrent.Callable;

public final class BundleLaunchTask implements Callable {
    public final ResultReceiver resultReceiver;
    public final Bundle bundle;
    public final Activity activity;
    public final com.android.billingclient.api.a_2 billingClient;

    public BundleLaunchTask(com.android.billingclient.api.a_2 billingClient, Bundle bundle, Activity activity, ResultReceiver resultReceiver) {
        this.billingClient = billingClient;
        this.bundle = bundle;
        this.activity = activity;
        this.resultReceiver = resultReceiver;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        com.android.billingclient.api.a_2.zzv(this.billingClient, this.bundle, this.activity, this.resultReceiver);
        return null;
    }
}
