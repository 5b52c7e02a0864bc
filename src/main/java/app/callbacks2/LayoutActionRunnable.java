/*
 * Defers a call on an l4_2 instance: kind 0 runs l4_2.b, and any other kind runs l4_2.a.
 */
package app.callbacks2;

import com.applovin.impl.l4_2;

public final class LayoutActionRunnable implements Runnable {
    public final int kind;
    public final l4_2 target;

    public LayoutActionRunnable(l4_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                l4_2.b(target);
                return;
            default:
                l4_2.a(target);
        }
    }
}
