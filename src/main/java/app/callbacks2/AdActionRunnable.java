/*
 * Wraps an n4_2 instance so that one of its eleven static operations can run later as a Runnable;
 * kind picks the operation.
 */
package app.callbacks2;

import com.applovin.impl.n4_2;

public final class AdActionRunnable implements Runnable {
    /**
     * Fixed at construction, so a given instance always runs the same operation.
     */
    public final int kind;
    public final n4_2 target;

    public AdActionRunnable(n4_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Kinds 0 through 9 each map to a distinct method; any other value, such as 10 or -1, runs
        // n4_2.p.
        switch (kind) {
            case 0:
                n4_2.t(target);
                return;
            case 1:
                n4_2.j(target);
                return;
            case 2:
                n4_2.u(target);
                return;
            case 3:
                n4_2.k(target);
                return;
            case 4:
                n4_2.m(target);
                return;
            case 5:
                n4_2.n(target);
                return;
            case 6:
                n4_2.o(target);
                return;
            case 7:
                n4_2.i(target);
                return;
            case 8:
                n4_2.s(target);
                return;
            case 9:
                n4_2.l(target);
                return;
            default:
                n4_2.p(target);
        }
    }
}
