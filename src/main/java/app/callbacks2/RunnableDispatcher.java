/*
 * Runs one of two actions on the stored r3 target: index 0 passes it to the static r3.d, and every
 * other index calls its instance method h.
 */
package app.callbacks2;

import com.applovin.impl.r3;

public final class RunnableDispatcher implements Runnable {

    public final int caseIndex;
    public final r3 target;

    public RunnableDispatcher(r3 target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                r3.d(this.target);
                break;
            default:
                this.target.h();
        }
    }
}
