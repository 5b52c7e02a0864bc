/*
 * Estimator contract: set up with prepare, tear down with release, and query remaining time
 * through getRemainTimes.
 */
package app.battery5;

import android.content.Context;

public interface TimeEstimator {
    void prepare(Context context);

    void release(Context context);

    long getRemainTimes(Context context, boolean fast, boolean fast1);
}
