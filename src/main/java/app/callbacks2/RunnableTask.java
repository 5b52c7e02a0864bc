/*
 * Turns a call on the stored c2 target into a Runnable. The index given at construction picks
 * which of seven static c2 methods receives the target: indexes 0 to 5 each map to their own
 * method, and every other index falls back to D.
 */
package app.callbacks2;

import com.applovin.impl.c2;

public final class RunnableTask implements Runnable {

    public final int caseIndex;
    public final c2 target;

    public RunnableTask(c2 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                c2.H(this.target);
                break;
            case 1:
                c2.J(this.target);
                break;
            case 2:
                c2.C(this.target);
                break;
            case 3:
                c2.F(this.target);
                break;
            case 4:
                c2.E(this.target);
                break;
            case 5:
                c2.I(this.target);
                break;
            default:
                c2.D(this.target);
        }
    }
}
