/*
 * Defers a call on target and action until run(), then forwards both to one of three static
 * methods of y1, chosen by kind.
 */
package app.callbacks2;

import com.applovin.impl.y1;

public final class ActionArgRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.adview.g_2 target;
    public final Runnable action;

    public ActionArgRunnable(com.applovin.impl.adview.g_2 target, Runnable action, int kind) {
        this.kind = kind;
        this.target = target;
        this.action = action;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 pick fixed methods; every other value, including negatives, falls through
        // to the default.
        switch (kind) {
            case 0:
                y1.j(target, action);
                return;
            case 1:
                y1.k(target, action);
                return;
            default:
                y1.d(target, action);
                return;
        }
    }
}
