package app.runnables;

import deferred.impl.CanceledCallback;

/**
 * Runs the queued callback that its index names: 1 hands a canceled task to its CanceledCallback.
 */
public final class IndexedRunnable implements Runnable {

    public final Object target;
    public final int index;

    public IndexedRunnable(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 1:
                CanceledCallback.dispatchCanceled((CanceledCallback) target);
                break;
        }
    }
}
