/*
 * Defers one of three static calls on the payload and listener to a later run(), so the pair can
 * be posted as a Runnable; the constructor's int chooses which call runs.
 */
package app.dispatch7;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.oh_2;
import com.inmobi.media.sh_2;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Function1 listener;
    public final sh_2 payload;

    public ActionRunnable(int n, sh_2 sh_22, Function1 function1) {
        this.type = n;
        this.listener = function1;
        this.payload = sh_22;
    }

    @Override
    public final void run() {
        // Types 0 and 1 each return after their own call; every other value, negative ones
        // included, falls through to sh_2.b.
        switch (this.type) {
            case 0: {
                oh_2.a(this.listener, this.payload);
                return;
            }
            case 1: {
                sh_2.a(this.listener, this.payload);
                return;
            }
        }
        sh_2.b(this.listener, this.payload);
    }
}
