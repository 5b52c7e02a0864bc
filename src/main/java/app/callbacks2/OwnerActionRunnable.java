/*
 * Defers a call on a y1 instance until run(): kind 0 calls y1.h, and every other kind calls y1.l.
 */
package app.callbacks2;

import com.applovin.impl.y1;

public final class OwnerActionRunnable implements Runnable {
    public final int kind;
    public final y1 target;

    public OwnerActionRunnable(y1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                y1.h(target);
                return;
            default:
                y1.l(target);
        }
    }
}
