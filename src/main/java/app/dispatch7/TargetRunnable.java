/*
 * A Runnable that calls Ca.b with the target for index 0 and Ca.a for index 1. Any other index
 * calls Ca.c.
 */
package app.dispatch7;

import com.inmobi.media.Ca;

public final class TargetRunnable implements Runnable {
    public final int _switch;
    public final Ca target;

    public TargetRunnable(Ca target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (_switch) {
            case 0:
                Ca.b(target);
                return;
            case 1:
                Ca.a(target);
                return;
        }
        Ca.c(target);
    }
}
