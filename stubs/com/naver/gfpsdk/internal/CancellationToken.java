// Stand-in for the NAVER GFP SDK, which Maven Central doesn't serve: a token that tells running work it was cancelled (a name the in-tree copy lacks).
package com.naver.gfpsdk.internal;

import java.util.ArrayList;
import java.util.List;

public class CancellationToken {
    private final List<Runnable> callbacks = new ArrayList<>();
    private boolean cancellationRequested;

    public synchronized boolean isCancellationRequested() {
        return cancellationRequested;
    }

    /** Runs the callback when the token is cancelled; at once if it already is. */
    public void register(Runnable callback) {
        synchronized (this) {
            if (!cancellationRequested) {
                callbacks.add(callback);
                return;
            }
        }
        callback.run();
    }

    /** Cancels the token (its source calls this) and runs the registered callbacks once. */
    public void cancel() {
        List<Runnable> toRun;
        synchronized (this) {
            if (cancellationRequested) {
                return;
            }
            cancellationRequested = true;
            toRun = new ArrayList<>(callbacks);
            callbacks.clear();
        }
        for (Runnable callback : toRun) {
            callback.run();
        }
    }
}
