/*
 * A Runnable that passes its stored target to one of five static a2_2 methods. The index given at
 * construction picks the method: 0 calls a, 1 calls f, 2 calls d and 3 calls c. Any other value,
 * including negative ones, falls through to b.
 */
package app.dispatch7;

import com.inmobi.media.a2_2;

public final class ActionRunner implements Runnable {
    public final int _switch;
    public final a2_2 target;

    public ActionRunner(a2_2 target, int index) {
        this._switch = index;
        this.target = target;
    }

    @Override
    public final void run() {
        switch(_switch) {
            case 0:
                a2_2.a(target);
                return;
            case 1:
                a2_2.f(target);
                return;
            case 2:
                a2_2.d(target);
                return;
            case 3:
                a2_2.c(target);
                return;
        }
        a2_2.b(target);
    }
}
