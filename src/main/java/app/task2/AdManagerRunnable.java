/*
 * Defers one of three static calls on the stored m instance to whichever thread runs it. Mode 0
 * calls m.a, mode 1 calls m.e, and any other mode calls m.c.
 */
package app.task2;

import com.applovin.impl.sdk.m;

public final class AdManagerRunnable implements Runnable {
    public final int mode;
    public final m manager;

    public AdManagerRunnable(final m manager, final int mode) {
        this.mode = mode;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                m.a(this.manager);
                return;
            }
            case 1: {
                m.e(this.manager);
                return;
            }
            default: {
                m.c(this.manager);
                return;
            }
        }
    }
}
