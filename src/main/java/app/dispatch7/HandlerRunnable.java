/*
 * A Runnable that calls l1.c with the stored target when built with index 0, and calls l1.b for
 * any other index.
 */
package app.dispatch7;

import com.inmobi.media.l1;

public final class HandlerRunnable implements Runnable {
    public final int _switch;
    public final l1 target;

    public HandlerRunnable(l1 target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(_switch) {
            case 0:
                l1.c(target);
                return;
        }
        l1.b(target);
    }
}
