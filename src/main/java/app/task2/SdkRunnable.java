/*
 * Defers a static call on the stored e_2 instance to whichever thread runs it. Mode 0 calls e_2.b,
 * and every other mode calls e_2.c.
 */
package app.task2;

import com.applovin.impl.sdk.e_2;

public final class SdkRunnable implements Runnable {
    public final int mode;
    public final e_2 sdk;

    public SdkRunnable(final e_2 sdk, final int mode) {
        this.mode = mode;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                e_2.b(this.sdk);
                return;
            }
            default: {
                e_2.c(this.sdk);
                return;
            }
        }
    }
}
