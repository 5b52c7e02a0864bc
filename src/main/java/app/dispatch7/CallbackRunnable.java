/*
 * Wraps a Uk instance as a Runnable that, when run, hands it to one of three static Uk calls
 * selected by the constructor's type.
 */
package app.dispatch7;

import com.inmobi.media.Uk;

public final class CallbackRunnable implements Runnable {
    public final int type;
    public final Uk owner;

    public CallbackRunnable(Uk uk, int n) {
        this.type = n;
        this.owner = uk;
    }

    @Override
    public final void run() {
        // Types 0 and 1 return early; any other value reaches Uk.b.
        switch (this.type) {
            case 0: {
                Uk.a((Uk)this.owner);
                return;
            }
            case 1: {
                Uk.c((Uk)this.owner);
                return;
            }
        }
        Uk.b((Uk)this.owner);
    }
}
