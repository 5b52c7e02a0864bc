/*
 * Defers a call on a j0_2 instance chosen by kind: 0 runs l, 1 runs j, 2 runs m, and any other
 * value, such as 3 or -1, runs k.
 */
package app.callbacks2;

public final class TargetModeRunnable implements Runnable {
    public final int kind;
    public final com.applovin.impl.j0_2 target;

    public TargetModeRunnable(com.applovin.impl.j0_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                com.applovin.impl.j0_2.l(target);
                return;
            case 1:
                com.applovin.impl.j0_2.j(target);
                return;
            case 2:
                com.applovin.impl.j0_2.m(target);
                return;
            default:
                com.applovin.impl.j0_2.k(target);
        }
    }
}
