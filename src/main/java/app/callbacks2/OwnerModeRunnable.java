/*
 * Defers a call on a z1 instance: kinds 0, 1 and 2 call z1.F, z1.D and z1.C, and any other kind
 * calls z1.E.
 */
package app.callbacks2;

import com.applovin.impl.z1;

public final class OwnerModeRunnable implements Runnable {
    public final int kind;
    public final z1 target;

    public OwnerModeRunnable(z1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                z1.F(target);
                return;
            case 1:
                z1.D(target);
                return;
            case 2:
                z1.C(target);
                return;
            default:
                z1.E(target);
        }
    }
}
