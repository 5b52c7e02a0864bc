package app.callbacks2;

import com.applovin.impl.f1_2;

/**
 * kind 0 and 1 call specific static methods on host. Any other value runs the default one.
 */
public final class TaskRunnable implements Runnable {

    public final int kind;
    public final f1_2 host;

    public TaskRunnable(f1_2 host, int i) {
        kind = i;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                f1_2.i(host);
                return;
            case 1:
                f1_2.d(host);
                return;
            default:
                f1_2.e(host);
        }
    }

}
